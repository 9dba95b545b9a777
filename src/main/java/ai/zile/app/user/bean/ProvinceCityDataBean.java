/*
 * Three nested levels the area picker walks: provinces, then their cities, then each city's
 * districts as plain strings.
 */
package ai.zile.app.user.bean;

import java.util.List;

/** The area picker's three levels: {"data": [{"name", "city": [{"name", "area": [...]}]}]}. */
public class ProvinceCityDataBean {
    /**
     * Null if the JSON has no "data" key; the same holds for each level's list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private List<CityBean> city;

        public String getName() { return name; }

        public List<CityBean> getCity() { return city; }

        public static class CityBean {
            private String name;
            private List<String> area;

            public String getName() { return name; }

            /**
             * The districts are bare names, with no further level below them.
             */
            public List<String> getArea() { return area; }
        }
    }
}

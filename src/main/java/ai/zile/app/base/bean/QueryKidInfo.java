/*
 * Read-only holder of the server's kid list; the class sets no field itself and its getters only
 * read.
 */
package ai.zile.app.base.bean;

import java.util.List;

/** The user's kids, as the server lists them. */
public class QueryKidInfo {
    /**
     * Nothing here initialises the list, so getKids returns null unless it is filled from outside
     * the class.
     */
    private List<KidsBean> kids;

    public List<KidsBean> getKids() { return kids; }

    /** gender: 1 boy, 2 girl; birthday "yyyy-MM-dd". */
    public static class KidsBean {
        private String kidId;
        private String uid;
        private String name;
        /**
         * An unset gender reads 0, which is neither 1 nor 2.
         */
        private int gender;
        private String birthday;
        private String relation;
        private String avatarUrl;

        public String getKidId() { return kidId; }
        public String getUid() { return uid; }
        public String getName() { return name; }
        public int getGender() { return gender; }
        public String getBirthday() { return birthday; }
        public String getRelation() { return relation; }
        public String getAvatarUrl() { return avatarUrl; }
    }
}

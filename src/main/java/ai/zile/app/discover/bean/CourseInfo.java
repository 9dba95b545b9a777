/*
 * One course as shown in a discover row: its name, description and cover image URL, exposed
 * through getters only.
 */
package ai.zile.app.discover.bean;

public class CourseInfo {

    private String name;
    private String description;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

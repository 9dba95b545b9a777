/*
 * Bundles the three strings shown at the top of a level's lesson list. All three are set once in
 * the constructor and kept in final fields, so a changed title means building a new header.
 */
package ai.zile.app.course.bean;

/** The header row of a theme-course level's lesson list. */
public class ThemeClassDetailCourseHeaderBean {
    private final String title;
    private final String subTitle;
    private final String displayLevelName;

    public ThemeClassDetailCourseHeaderBean(String title, String subTitle, String displayLevelName) {
        this.title = title;
        this.subTitle = subTitle;
        this.displayLevelName = displayLevelName;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDisplayLevelName() {
        return displayLevelName;
    }
}

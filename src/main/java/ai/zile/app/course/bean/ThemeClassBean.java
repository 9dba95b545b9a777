/*
 * Carries one level of the theme course as read-only values: a numeric id, an icon address, a raw
 * and a display name, and the number of lessons the level holds.
 */
package ai.zile.app.course.bean;

/** A level of the theme course. */
public class ThemeClassBean {
    private int id;
    private String iconUrl;
    private String levelName;
    private int lessonCount;
    private String displayLevelName;

    public int getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public String getDisplayLevelName() {
        return displayLevelName;
    }
}

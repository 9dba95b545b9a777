package ai.zile.app.discover.bean;

import java.util.List;

/**
 * One section of the discover list: its title row, then its courses.
 */
public class CourseCategory {

    private String title;
    private List<CourseInfo> courses;

    public String getTitle() {
        return title;
    }

    public List<CourseInfo> getCourses() {
        return courses;
    }
}

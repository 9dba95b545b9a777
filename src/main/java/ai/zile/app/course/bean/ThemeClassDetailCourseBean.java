package ai.zile.app.course.bean;

import androidx.databinding.ObservableBoolean;

/** A lesson of a theme-course level; recentStudy marks the one last opened (local state, not sent). */
public class ThemeClassDetailCourseBean {
    private int id;
    private String name;
    private final transient ObservableBoolean recentStudy = new ObservableBoolean();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ObservableBoolean getRecentStudy() {
        return recentStudy;
    }
}

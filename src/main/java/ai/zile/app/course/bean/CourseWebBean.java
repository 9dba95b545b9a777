package ai.zile.app.course.bean;

/** A level that is a web page. */
public class CourseWebBean extends BaseLevelBean {
    public static final Creator<CourseWebBean> CREATOR = creator(CourseWebBean.class);

    private String url;

    public String getUrl() {
        return url;
    }
}

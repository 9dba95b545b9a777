package ai.zile.app.course.bean;

/** The video of a theme lesson. */
public class ThemeDetailDetailVideo {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}

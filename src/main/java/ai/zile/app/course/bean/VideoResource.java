package ai.zile.app.course.bean;

/** A video's playable address. */
public class VideoResource {
    private String previewUrl;

    public String getPreviewUrl() {
        return previewUrl;
    }
}

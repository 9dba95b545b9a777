package ai.zile.app.course.bean;

/** A HaiNiMan section's playable address. */
public class HaiNiManSectionPreviewBean {
    private String previewUrl;

    public String getPreviewUrl() {
        return previewUrl;
    }
}

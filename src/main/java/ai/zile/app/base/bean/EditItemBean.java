package ai.zile.app.base.bean;

import java.io.Serializable;

/**
 * One block of a punch card section: a text, an image, or a video (its poster in imageUrl). width and height are the
 * image's or poster's pixels.
 */
public class EditItemBean implements Serializable {
    public static final String TEXT = "text", IMAGE = "image", VIDEO = "video";

    private String type;
    private String text;
    private String imageUrl;
    private String videoUrl;
    private int width;
    private int height;

    public EditItemBean() {
    }

    public EditItemBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return type + "|" + text + "|" + imageUrl + "|" + videoUrl + "|" + width + "x" + height;
    }
}

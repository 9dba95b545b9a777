package ai.zile.app.schedule.bean;

import java.io.Serializable;

/** The reading section's uploads. */
public class ReadingParamsBean implements Serializable {

    /** A photo, or a clipped video (imageUrl ends in mp4) with its cover (poster); shareImg is the picture a share shows. */
    public static class ReadParamsBean implements Serializable {
        private String imageUrl;
        private int imageWidth;
        private int imageHeight;
        private String poster;
        private String shareImg;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public String getShareImg() {
            return shareImg;
        }

        public boolean isVideo() {
            return imageUrl != null && imageUrl.toLowerCase().endsWith("mp4");
        }

        /** The content, so that the screen's fingerprint of the edits stays the same across a restore. */
        @Override
        public String toString() {
            return "{imageUrl=" + imageUrl + ", poster=" + poster + ", " + imageWidth + "x" + imageHeight + "}";
        }
    }
}

package ai.zile.app.schedule.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Where to PUT a file in the object storage (uploadUrl, with headers to send), and where it is read from once
 * there: fileUrl, or avatarUrl for an avatar; ossKey names the stored object.
 */
public class UploadUrlBean {
    private String uploadUrl;
    private String fileUrl;
    private String avatarUrl;
    private String ossKey;
    private Headers headers;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getOssKey() {
        return ossKey;
    }

    public Headers getHeaders() {
        return headers;
    }

    public static class Headers {
        @SerializedName("x-oss-meta-author")
        private String xossmetaauthor;
        @SerializedName("Content-Type")
        private String contentType;

        public String getXossmetaauthor() {
            return xossmetaauthor;
        }

        public String getContentType() {
            return contentType;
        }
    }
}

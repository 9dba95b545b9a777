package ai.zile.app.base.bean;

/** Where to put a file in the object storage: the signed address (PUT the bytes there) and the file's key. */
public class UploadUrlBean {
    private String ossKey;
    private String uploadUrl;

    public String getOssKey() {
        return ossKey;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
}

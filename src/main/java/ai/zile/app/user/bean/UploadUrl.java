package ai.zile.app.user.bean;

/** Where to PUT an avatar (uploadUrl) and the address it is shown from once there (avatarUrl). */
public class UploadUrl {
    private String uploadUrl;
    private String avatarUrl;

    public String getUploadUrl() { return uploadUrl; }

    public String getAvatarUrl() { return avatarUrl; }
}

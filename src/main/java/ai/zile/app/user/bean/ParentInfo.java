package ai.zile.app.user.bean;

import java.io.Serializable;

/** The parent's account profile. */
public class ParentInfo implements Serializable {
    private String nickName;
    private String phone;
    private String avatarUrl;

    public String getNickName() { return nickName; }

    public String getPhone() { return phone; }

    public String getAvatarUrl() { return avatarUrl; }
}

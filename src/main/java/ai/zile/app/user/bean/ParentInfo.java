/*
 * Holds the parent's profile as the server sends and takes it, with plain getters and setters.
 */
package ai.zile.app.user.bean;

import java.io.Serializable;

/** The parent's account profile. relation: the parent to the kid (爸爸, 妈妈...). */
public class ParentInfo implements Serializable {
    private String nickName;
    private String phone;
    private String avatarUrl;
    private String relation;
    /**
     * Defaults to false when the response omits it.
     */
    private boolean isBindWechat;

    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }

    /**
     * No setter here, so code outside this class can't change the phone number after the object is
     * built.
     */
    public String getPhone() { return phone; }

    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

    public String getRelation() { return relation; }
    public void setRelation(String relation) { this.relation = relation; }

    public boolean isIsBindWechat() { return isBindWechat; }
    public void setIsBindWechat(boolean isBindWechat) { this.isBindWechat = isBindWechat; }
}

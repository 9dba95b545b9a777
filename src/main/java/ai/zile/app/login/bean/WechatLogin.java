package ai.zile.app.login.bean;

/** A sign-in's answer: the session, or for a WeChat account without a phone the code to bind one. */
public class WechatLogin {
    private boolean bind;
    private String accessToken;
    private String familyId;
    private String kidId;
    private String uid;
    private String phone;
    private String bindCode;

    public boolean isBind() {
        return bind;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getKidId() {
        return kidId;
    }

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getBindCode() {
        return bindCode;
    }
}

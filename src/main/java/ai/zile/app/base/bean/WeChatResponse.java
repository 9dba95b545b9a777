package ai.zile.app.base.bean;

import com.google.gson.annotations.SerializedName;

/** A WeChat Pay order prepared by the server, as a web page hands it over. */
public class WeChatResponse {
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}

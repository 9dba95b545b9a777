// WeChat sign-in: the stand-in's WeChat hands out an account's openid as its auth code. A user of state "users" with
// that "openid" gets a session; an unknown openid is parked in state "wechatBinds" {bindCode: openid} until a phone
// is bound to it with the bind code.
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public class WechatEndpoints {

    public static void register(StubServer s) {
        s.on("POST", "login/api/v1/wechat", r -> {
            String openid = r.param("code");
            if (openid == null || openid.isEmpty()) throw new StubServer.Fail(400, "code missing");
            JsonArray users = s.data.getAsJsonArray("users");
            if (users != null) {
                for (JsonElement u : users) {
                    JsonObject user = u.getAsJsonObject();
                    if (user.has("openid") && openid.equals(user.get("openid").getAsString())) return session(user);
                }
            }
            if (!s.data.has("wechatBinds")) s.data.add("wechatBinds", new JsonObject());
            String bindCode = UUID.randomUUID().toString();
            s.data.getAsJsonObject("wechatBinds").addProperty(bindCode, openid);
            JsonObject answer = new JsonObject();
            answer.addProperty("bind", false);
            answer.addProperty("bindCode", bindCode);
            return answer;
        });
    }

    /** The answer of a sign-in: the user's session, with a new token when the user has none. */
    static JsonObject session(JsonObject user) {
        if (!user.has("token") || user.get("token").isJsonNull()) user.addProperty("token", UUID.randomUUID().toString());
        JsonObject answer = new JsonObject();
        answer.addProperty("bind", true);
        answer.add("accessToken", user.get("token"));
        answer.add("uid", user.get("uid"));
        answer.add("familyId", user.get("uid"));
        answer.add("phone", user.get("phone"));
        JsonArray kids = user.getAsJsonArray("kids");
        if (kids != null && kids.size() > 0) answer.add("kidId", kids.get(0).getAsJsonObject().get("kidId"));
        return answer;
    }
}

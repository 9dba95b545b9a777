// The baby and parent profile screens: saving a kid into the user's "kids", saving the parent's nickName, avatarUrl
// and relation, and binding a WeChat account (its openid, which the stand-in's WeChat gives as the auth code).
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public class UserInfoEndpoints {
    static final int WECHAT_TAKEN = 10010;

    public static void register(StubServer s) {
        s.on("POST", "user/api/v1/kid", r -> {
            JsonObject user = UserEndpoints.user(s, r), kid = r.json();
            if (!kid.has("name") || kid.get("name").getAsString().isEmpty()) throw new StubServer.Fail(400, "name missing");
            if (!user.has("kids")) user.add("kids", new JsonArray());
            JsonArray kids = user.getAsJsonArray("kids");
            JsonObject saved = null;
            for (JsonElement k : kids) {
                if (kid.has("kidId") && k.getAsJsonObject().get("kidId").equals(kid.get("kidId"))) saved = k.getAsJsonObject();
            }
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("kidId", kid.has("kidId") ? kid.get("kidId").getAsString() : nextKidId(s));
                kids.add(saved);
            }
            for (String key : kid.keySet()) if (!key.equals("kidId")) saved.add(key, kid.get(key));
            saved.add("uid", user.get("uid"));
            return saved;
        });
        s.on("POST", "user/api/v1/parent", r -> {
            JsonObject user = UserEndpoints.user(s, r), parent = r.json();
            if (!parent.has("nickName") || parent.get("nickName").getAsString().isEmpty()) {
                throw new StubServer.Fail(400, "nickName missing");
            }
            for (String key : new String[]{"nickName", "avatarUrl", "relation"}) {
                if (parent.has(key)) user.add(key, parent.get(key));
            }
            return parent;
        });
        s.on("POST", "user/api/v1/wechat/bind", r -> {
            JsonObject user = UserEndpoints.user(s, r), answer = new JsonObject();
            String openid = r.param("code");
            if (openid == null || openid.isEmpty()) throw new StubServer.Fail(400, "code missing");
            for (JsonElement u : s.data.getAsJsonArray("users")) {
                JsonObject other = u.getAsJsonObject();
                if (other != user && other.has("openid") && openid.equals(other.get("openid").getAsString())) {
                    throw new StubServer.Fail(WECHAT_TAKEN, "该微信已绑定其他账号");
                }
            }
            user.addProperty("openid", openid);
            user.addProperty("isBindWechat", true);
            user.addProperty("token", UUID.randomUUID().toString());
            answer.add("accessToken", user.get("token"));
            return answer;
        });
    }

    /** Kid ids are numbers, counted in state "nextKidId". */
    static String nextKidId(StubServer s) {
        int id = s.data.has("nextKidId") ? s.data.get("nextKidId").getAsInt() : 1001;
        s.data.addProperty("nextKidId", id + 1);
        return String.valueOf(id);
    }
}

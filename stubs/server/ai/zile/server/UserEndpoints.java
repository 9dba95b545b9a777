// The user module's endpoints: the signed-in user's profile, kids and speaker, from state "users", a list of
// {uid, token, phone, nickName, avatarUrl, deviceId, kids: [{kidId, uid, name, gender, birthday, relation, avatarUrl}]}.
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UserEndpoints {
    static final int TOKEN_INVALID = 10001;

    public static void register(StubServer s) {
        s.on("GET", "user/api/v1/parent", r -> {
            JsonObject user = user(s, r), parent = new JsonObject();
            for (String key : new String[]{"nickName", "phone", "avatarUrl"}) parent.add(key, user.get(key));
            return parent;
        });
        s.on("GET", "user/api/v1/kids", r -> {
            JsonObject user = user(s, r), answer = new JsonObject();
            if (!user.get("uid").getAsString().equals(r.param("uid"))) throw new StubServer.Fail(403, "not your kids");
            answer.add("kids", user.has("kids") ? user.get("kids") : new JsonArray());
            return answer;
        });
        s.on("GET", "user/api/v1/device/status", r -> {
            JsonObject user = user(s, r), answer = new JsonObject();
            JsonElement deviceId = user.get("deviceId");
            boolean bound = deviceId != null && !deviceId.isJsonNull();
            answer.add("deviceId", deviceId);
            answer.addProperty("status", bound ? "BIND" : "UNBIND");
            return answer;
        });
    }

    /** The user whose token the request carries. */
    static JsonObject user(StubServer s, StubServer.Request r) {
        JsonArray users = s.data.getAsJsonArray("users");
        if (users != null && r.token() != null) {
            for (JsonElement u : users) {
                if (r.token().equals(u.getAsJsonObject().get("token").getAsString())) return u.getAsJsonObject();
            }
        }
        throw new StubServer.Fail(TOKEN_INVALID, "token invalid");
    }
}

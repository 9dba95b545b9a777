// The object storage: the server hands out a one-time address for a new avatar, and keeps in state "storage"
// {key: size} what was PUT there; a PUT to an address not handed out, or used already, is refused.
package ai.zile.server;

import com.google.gson.JsonObject;

import java.util.UUID;

public class UploadEndpoints {

    public static void register(StubServer s) {
        s.on("GET", "user/api/v1/avatar/upload_url", r -> {
            JsonObject user = UserEndpoints.user(s, r), answer = new JsonObject();
            String key = "avatar-" + user.get("uid").getAsString() + "-" + UUID.randomUUID() + ".jpg";
            state(s, "uploads").addProperty(key, true);
            answer.addProperty("uploadUrl", s.baseUrl() + "storage/" + key);
            answer.addProperty("avatarUrl", s.baseUrl() + "storage/" + key);
            return answer;
        });
        s.on("PUT", "storage/{key}", r -> {
            String key = r.param("key");
            if (state(s, "uploads").remove(key) == null) throw new StubServer.Fail(404, "NoSuchUpload");
            if (r.body.isEmpty()) throw new StubServer.Fail(400, "empty object");
            state(s, "storage").addProperty(key, r.body.length());
            return null;
        });
    }

    static JsonObject state(StubServer s, String name) {
        if (!s.data.has(name)) s.data.add(name, new JsonObject());
        return s.data.getAsJsonObject(name);
    }
}

// The user module's endpoints: the signed-in user's profile, kids and speaker, from state "users", a list of
// {uid, token, phone, nickName, avatarUrl, deviceId, kids: [{kidId, uid, name, fullName, gender, birthday, relation, avatarUrl}],
// favorites: [{audioId, albumId, audioName, imageUrl, type (1 songs, 2 stories)}] in the kid's order}.
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UserEndpoints {
    static final int TOKEN_INVALID = 10001;

    public static void register(StubServer s) {
        s.on("GET", "user/api/v1/parent", r -> {
            JsonObject user = user(s, r), parent = new JsonObject();
            for (String key : new String[]{"nickName", "phone", "avatarUrl", "relation"}) parent.add(key, user.get(key));
            parent.addProperty("isBindWechat", user.has("openid") && !user.get("openid").isJsonNull());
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
            // the speaker's serial number, and its admin: the account that bound it
            for (JsonElement e : DeviceEndpoints.array(s, "speakers")) {
                if (bound && e.getAsJsonObject().get("deviceId").equals(deviceId)) answer.add("sn", e.getAsJsonObject().get("sn"));
            }
            if (bound) answer.add("adminName", user.get("nickName"));
            return answer;
        });
        s.on("POST", "user/api/v1/logout", r -> {
            user(s, r).remove("token");
            return null;
        });
        s.on("GET", "favourite/api/v1/favorites", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement f : favorites(user(s, r))) {
                if (f.getAsJsonObject().get("type").getAsInt() == r.intParam("type", 1)) list.add(f);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        s.on("GET", "favourite/api/v1/kid/{kidId}/like/{audioId}", r -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("isFavorite", find(user(s, r), Integer.parseInt(r.param("audioId"))) == null ? 0 : 1);
            return answer;
        });
        s.on("POST", "favourite/api/v1/like", r -> {
            JsonObject user = user(s, r), bean = r.json();
            if (!bean.has("audioId")) throw new StubServer.Fail(400, "audioId missing");
            // the like turns the favourite on or off, and its message says which (the player reads "添加" there)
            JsonElement found = find(user, bean.get("audioId").getAsInt());
            if (found != null) {
                favorites(user).remove(found);
                return new StubServer.Said("取消收藏成功", false);
            }
            if (!bean.has("type")) bean.addProperty("type", 1);
            favorites(user).add(bean);
            return new StubServer.Said("添加收藏成功", true);
        });
        s.on("POST", "favourite/api/v1/dislike", r -> {
            JsonObject user = user(s, r);
            JsonElement found = find(user, r.json().get("audioId").getAsInt());
            if (found == null) throw new StubServer.Fail(404, "not a favourite");
            favorites(user).remove(found);
            return favorites(user).size();
        });
        s.on("POST", "favourite/api/v1/dislike/batch", r -> {
            JsonObject user = user(s, r);
            for (JsonElement id : r.json().getAsJsonArray("audioIds")) favorites(user).remove(find(user, id.getAsInt()));
            return favorites(user).size();
        });
        // the body maps audio ids to their new positions (1 first); they change places among the slots they hold
        s.on("POST", "favourite/api/v1/resort", r -> {
            JsonObject order = r.json();
            JsonArray list = favorites(user(s, r));
            java.util.List<Integer> slots = new java.util.ArrayList<>();
            java.util.List<JsonElement> named = new java.util.ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (order.has(list.get(i).getAsJsonObject().get("audioId").getAsString())) {
                    slots.add(i);
                    named.add(list.get(i));
                }
            }
            named.sort(java.util.Comparator.comparingInt(f -> order.get(f.getAsJsonObject().get("audioId").getAsString()).getAsInt()));
            for (int i = 0; i < slots.size(); i++) list.set(slots.get(i), named.get(i));
            return null;
        });
    }

    static JsonArray favorites(JsonObject user) {
        if (!user.has("favorites")) user.add("favorites", new JsonArray());
        return user.getAsJsonArray("favorites");
    }

    static JsonElement find(JsonObject user, int audioId) {
        for (JsonElement f : favorites(user)) {
            if (f.getAsJsonObject().get("audioId").getAsInt() == audioId) return f;
        }
        return null;
    }

    /** The user whose token the request carries. */
    static JsonObject user(StubServer s, StubServer.Request r) {
        JsonArray users = s.data.getAsJsonArray("users");
        if (users != null && r.token() != null) {
            for (JsonElement u : users) {
                JsonElement token = u.getAsJsonObject().get("token");
                if (token != null && r.token().equals(token.getAsString())) return u.getAsJsonObject();
            }
        }
        throw new StubServer.Fail(TOKEN_INVALID, "token invalid");
    }
}

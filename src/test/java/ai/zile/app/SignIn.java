package ai.zile.app;

import ai.zile.app.base.utils.SpUtils;
import ai.zile.host.Host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Signs a user in for a test, before the boot, as the login leaves it: the user among the server's, the session its. */
public final class SignIn {
    private SignIn() {
    }

    /** user: one user in the shape of the server's "users"; the session takes its token, uid and first kid. */
    public static JsonObject as(Host host, String user) {
        JsonObject added = JsonParser.parseString(user).getAsJsonObject();
        if (!host.server.data.has("users")) {
            host.server.data.add("users", new JsonArray());
        }
        host.server.data.getAsJsonArray("users").add(added);
        SpUtils.setAccessToken(added.get("token").getAsString());
        SpUtils.setUid(added.get("uid").getAsString());
        SpUtils.setKidId(added.getAsJsonArray("kids").get(0).getAsJsonObject().get("kidId").getAsString());
        SpUtils.setLoggedIn(true);
        return added;
    }
}

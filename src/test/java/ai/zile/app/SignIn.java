package ai.zile.app;

import ai.zile.app.base.utils.SpUtils;
import ai.zile.host.Host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Signs a user in for a test, before the boot, as the login leaves it: the user among the server's, the session its. */
public final class SignIn {
    /** A parent with kid 7, Tom, and no speaker. */
    public static final String TOM = "{uid:'u1', token:'t1', phone:'13800000000', nickName:'小明爸爸', avatarUrl:'', deviceId:null,"
            + " kids:[{kidId:'7', uid:'u1', name:'小明', fullName:'Tom', gender:1, birthday:'2020-01-01'}]}";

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

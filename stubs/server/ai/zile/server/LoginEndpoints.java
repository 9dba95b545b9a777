// Phone sign-in. The SMS gateway is played here: each requested code is random, printed on stderr and kept in state
// "smsCodes" {"+areaCode phone": code} until it is used. Signing in finds the user of state "users" by phone or adds one,
// who owns one kid from the start (a kidId, no name yet).
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

public class LoginEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(StubServer s) {
        s.on("POST", "login/api/v1/sms/code", r -> {
            String key = phoneKey(r);
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            state(s, "smsCodes").addProperty(key, code);
            System.err.println("stub server: SMS to " + key + ": " + code);
            JsonObject answer = new JsonObject();
            answer.addProperty("phone", r.param("phone"));
            return answer;
        });
        s.on("POST", "login/api/v1/phone", r -> WechatEndpoints.session(userOf(s, checkCode(s, r), r.param("phone"))));
        s.on("POST", "login/api/v1/phone/bind", r -> {
            String key = checkCode(s, r);
            JsonElement openid = state(s, "wechatBinds").remove(String.valueOf(r.param("bindCode")));
            if (openid == null) throw new StubServer.Fail(400, "绑定已失效，请重新微信登录");
            JsonObject user = userOf(s, key, r.param("phone"));
            user.add("openid", openid);
            return WechatEndpoints.session(user);
        });
    }

    private static JsonObject state(StubServer s, String name) {
        if (!s.data.has(name)) s.data.add(name, new JsonObject());
        return s.data.getAsJsonObject(name);
    }

    private static String phoneKey(StubServer.Request r) {
        String phone = r.param("phone"), area = r.param("areaCode");
        if (phone == null || !phone.matches("\\d{5,15}") || area == null || !area.matches("\\d{1,4}")) {
            throw new StubServer.Fail(400, "手机号格式不正确");
        }
        return "+" + area + " " + phone;
    }

    /** The phone's key once the code sent matches the one texted to it; the code is then used up. */
    private static String checkCode(StubServer s, StubServer.Request r) {
        String key = phoneKey(r);
        JsonElement sent = state(s, "smsCodes").get(key);
        if (sent == null || !sent.getAsString().equals(r.param("code"))) throw new StubServer.Fail(400, "验证码错误");
        state(s, "smsCodes").remove(key);
        return key;
    }

    /** The user with this phone (key "+area phone", or the bare number for the mainland), added when new. */
    private static JsonObject userOf(StubServer s, String key, String phone) {
        if (!s.data.has("users")) s.data.add("users", new JsonArray());
        JsonArray users = s.data.getAsJsonArray("users");
        String stored = key.startsWith("+86 ") ? phone : key;
        int lastUid = 0;
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("phone") && stored.equals(user.get("phone").getAsString())) return user;
            String uid = user.get("uid").getAsString();
            if (uid.matches("\\d{1,9}")) lastUid = Math.max(lastUid, Integer.parseInt(uid));
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(lastUid + 1));
        user.addProperty("phone", stored);
        user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        JsonObject kid = new JsonObject();
        kid.addProperty("kidId", UserInfoEndpoints.nextKidId(s));
        kid.add("uid", user.get("uid"));
        user.add("kids", new JsonArray());
        user.getAsJsonArray("kids").add(kid);
        users.add(user);
        return user;
    }
}

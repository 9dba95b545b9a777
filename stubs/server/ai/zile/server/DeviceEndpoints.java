// The speaker's endpoints (DeviceService, the bind by QR code). deviceB: the shadow store is here, use shadow(s, r, id)
// and the two shadow endpoints. State: "speakers", a list of {deviceId, sn, bindCode, shadow: {deviceId, wifi, battery,
// firmwareVer, appVersion, sleepModeTime, ...}}; a user (UserEndpoints' "users") holds the bound deviceId, its
// "sku" {status, isBilingual} and "plan" {id, currentLevel, levelId, levelName, daysToLearn, createDate}; "terms"
// lists the class terms a kid can join; a kid keeps its semesterNo and studentNo.
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;

public final class DeviceEndpoints {
    private static final String API = "wxapp/api/v1/";
    static final int BIND_FAILED = 20001;

    private DeviceEndpoints() {
    }

    public static void register(StubServer s) {
        // the bind code the speaker shows in its QR code binds that speaker to the user
        s.on("POST", API + "device/bind", r -> {
            JsonObject user = UserEndpoints.user(s, r);
            String code = r.json().has("bindCode") ? r.json().get("bindCode").getAsString() : r.param("bindCode");
            for (JsonElement e : array(s, "speakers")) {
                JsonObject speaker = e.getAsJsonObject();
                if (!speaker.get("bindCode").getAsString().equals(code)) continue;
                String id = speaker.get("deviceId").getAsString();
                for (JsonElement u : array(s, "users")) {
                    JsonElement other = u.getAsJsonObject().get("deviceId");
                    if (u != user && other != null && !other.isJsonNull() && other.getAsString().equals(id)) {
                        throw new StubServer.Fail(BIND_FAILED, "bound to another user");
                    }
                }
                user.addProperty("deviceId", id);
                JsonObject answer = new JsonObject();
                answer.addProperty("deviceId", id);
                return answer;
            }
            throw new StubServer.Fail(BIND_FAILED, "no speaker with this bind code");
        });
        s.on("GET", API + "sku/status", r -> {
            JsonObject user = own(s, r), sku = new JsonObject();
            sku.addProperty("status", 0);
            sku.addProperty("isBilingual", false);
            return user.has("sku") ? user.get("sku") : sku;
        });
        // the plan's level, with the days learnt counted from its start to the asked date
        s.on("GET", API + "task/status", r -> {
            JsonObject user = own(s, r);
            if (!user.has("plan")) return null;
            JsonObject plan = user.getAsJsonObject("plan").deepCopy();
            long days = ChronoUnit.DAYS.between(LocalDate.parse(plan.get("createDate").getAsString()), LocalDate.parse(r.param("date")));
            plan.addProperty("learningDays", Math.max(0, Math.min(days, plan.get("daysToLearn").getAsInt())));
            return plan;
        });
        s.on("GET", API + "kid/term", r -> {
            JsonObject answer = new JsonObject();
            answer.add("terms", array(s, "terms"));
            return answer;
        });
        s.on("GET", API + "kid/info", r -> babyInfo(kid(s, r, r.param("kidId"))));
        s.on("POST", API + "kid/info", r -> {
            JsonObject sent = r.json();
            JsonObject kid = kid(s, r, sent.has("kidId") ? sent.get("kidId").getAsString() : null);
            for (String key : new String[]{"semesterNo", "studentNo"}) {
                if (!sent.has(key) || sent.get(key).getAsString().trim().isEmpty()) throw new StubServer.Fail(400, key + " missing");
            }
            if (!array(s, "terms").contains(sent.get("semesterNo"))) throw new StubServer.Fail(400, "no such term");
            kid.add("semesterNo", sent.get("semesterNo"));
            kid.add("studentNo", sent.get("studentNo"));
            return babyInfo(kid);
        });
        s.on("GET", API + "device/{deviceId}/shadow", r -> shadow(s, r, r.param("deviceId")));
        // the speaker takes the sent settings into its shadow; the answer is the whole shadow
        s.on("POST", API + "device/{deviceId}/shadow", r -> {
            JsonObject shadow = shadow(s, r, r.param("deviceId"));
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) shadow.add(e.getKey(), e.getValue());
            return shadow;
        });
    }

    /** The shadow of the speaker the request's user has bound; 404 for another speaker. */
    static JsonObject shadow(StubServer s, StubServer.Request r, String deviceId) {
        JsonElement bound = UserEndpoints.user(s, r).get("deviceId");
        for (JsonElement e : array(s, "speakers")) {
            JsonObject speaker = e.getAsJsonObject();
            if (bound != null && !bound.isJsonNull() && speaker.get("deviceId").getAsString().equals(deviceId)
                    && bound.getAsString().equals(deviceId)) {
                if (!speaker.has("shadow")) speaker.add("shadow", new JsonObject());
                speaker.getAsJsonObject("shadow").addProperty("deviceId", deviceId);
                return speaker.getAsJsonObject("shadow");
            }
        }
        throw new StubServer.Fail(404, "no speaker " + deviceId + " bound");
    }

    /** The token's user, who must be the uid asked about. */
    private static JsonObject own(StubServer s, StubServer.Request r) {
        JsonObject user = UserEndpoints.user(s, r);
        if (!user.get("uid").getAsString().equals(r.param("uid"))) throw new StubServer.Fail(403, "not your account");
        return user;
    }

    private static JsonObject kid(StubServer s, StubServer.Request r, String kidId) {
        JsonObject user = UserEndpoints.user(s, r);
        if (user.has("kids")) {
            for (JsonElement k : user.getAsJsonArray("kids")) {
                if (k.getAsJsonObject().get("kidId").getAsString().equals(kidId)) return k.getAsJsonObject();
            }
        }
        throw new StubServer.Fail(404, "no kid " + kidId);
    }

    private static JsonObject babyInfo(JsonObject kid) {
        JsonObject info = new JsonObject();
        info.add("kidId", kid.get("kidId"));
        info.add("fullName", kid.get("fullName"));
        info.add("avatarUrl", kid.get("avatarUrl"));
        info.add("semesterNo", kid.get("semesterNo"));
        info.add("studentNo", kid.get("studentNo"));
        return info;
    }

    static JsonArray array(StubServer s, String key) {
        if (!s.data.has(key)) s.data.add(key, new JsonArray());
        return s.data.getAsJsonArray(key);
    }
}

// The speaker settings that are not plain shadow fields: the parent password setting kept by kind in the shadow
// (DeviceEndpoints' store), and unbinding, which clears the user's deviceId and the speaker's shadow.
package ai.zile.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class DeviceSettingEndpoints {
    private DeviceSettingEndpoints() {
    }

    public static void register(StubServer s) {
        // a body with the setting's kind saves it; without, reads it; the answer is the setting's JSON as a string
        s.on("POST", "wxapp/api/v1/device/setting", r -> {
            JsonObject sent = r.json();
            String kind = r.param("shadowType");
            if (kind == null || !sent.has("deviceId")) throw new StubServer.Fail(400, "shadowType and deviceId needed");
            JsonObject shadow = DeviceEndpoints.shadow(s, r, sent.get("deviceId").getAsString());
            if (sent.has(kind)) shadow.add(kind, sent.get(kind));
            JsonObject answer = new JsonObject();
            JsonElement setting = shadow.get(kind);
            answer.addProperty("beanString", setting == null ? null : setting.toString());
            return answer;
        });
        s.on("POST", "wxapp/api/v1/device/{deviceId}/unbind", r -> {
            String id = r.param("deviceId");
            DeviceEndpoints.shadow(s, r, id);
            for (JsonElement e : DeviceEndpoints.array(s, "speakers")) {
                if (e.getAsJsonObject().get("deviceId").getAsString().equals(id)) e.getAsJsonObject().remove("shadow");
            }
            UserEndpoints.user(s, r).add("deviceId", null);
            JsonObject answer = new JsonObject();
            answer.addProperty("deviceId", id);
            return answer;
        });
    }
}

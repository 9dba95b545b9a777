// A kid's own schedule events: create, change, switch on or off and delete. The events live in the state's
// "scheduleEvents", each with the kidId it belongs to; the schedule lists read them from there.
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class ScheduleChangeEndpoints {
    static final int BAD_EVENT = 40001, NO_EVENT = 40004;

    private ScheduleChangeEndpoints() {
    }

    public static void register(StubServer s) {
        s.on("POST", "schedule/api/v2/schedule/event", r -> {
            String kidId = kid(s, r);
            JsonObject event = r.json();
            check(event);
            event.addProperty("id", nextId(s));
            event.addProperty("kidId", kidId);
            event.addProperty("switchOn", true);
            events(s).add(event);
            return event;
        });
        s.on("PUT", "schedule/api/v2/schedule/event/{eventId}", r -> {
            JsonObject event = event(s, r);
            JsonObject sent = r.json();
            check(sent);
            for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                if (!field.getKey().equals("id") && !field.getKey().equals("kidId")) event.add(field.getKey(), field.getValue());
            }
            return event;
        });
        s.on("PUT", "schedule/api/v2/schedule/event/{eventId}/switch", r -> {
            JsonObject event = event(s, r);
            JsonObject sent = r.json();
            if (!sent.has("switchOn")) throw new StubServer.Fail(BAD_EVENT, "switchOn needed");
            event.add("switchOn", sent.get("switchOn"));
            return event;
        });
        s.on("DELETE", "schedule/api/v2/schedule/event/{eventId}", r -> {
            JsonObject event = event(s, r);
            events(s).remove(event);
            return null;
        });
    }

    public static JsonArray events(StubServer s) {
        if (!s.data.has("scheduleEvents")) s.data.add("scheduleEvents", new JsonArray());
        return s.data.getAsJsonArray("scheduleEvents");
    }

    /** An id no event has: one above the highest. */
    public static String nextId(StubServer s) {
        int last = 0;
        for (JsonElement e : events(s)) last = Math.max(last, e.getAsJsonObject().get("id").getAsInt());
        return String.valueOf(last + 1);
    }

    /** The kidId of the request, which must be one of the signed-in user's kids. */
    private static String kid(StubServer s, StubServer.Request r) {
        JsonObject user = UserEndpoints.user(s, r);
        String kidId = r.param("kidId");
        JsonArray kids = user.getAsJsonArray("kids");
        if (kids != null && kidId != null) {
            for (JsonElement k : kids) if (kidId.equals(k.getAsJsonObject().get("kidId").getAsString())) return kidId;
        }
        throw new StubServer.Fail(BAD_EVENT, "no such kid");
    }

    private static JsonObject event(StubServer s, StubServer.Request r) {
        String kidId = kid(s, r);
        for (JsonElement e : events(s)) {
            JsonObject event = e.getAsJsonObject();
            if (event.get("id").getAsString().equals(r.param("eventId")) && kidId.equals(event.get("kidId").getAsString())) return event;
        }
        throw new StubServer.Fail(NO_EVENT, "日程不存在");
    }

    /** What the speaker needs to run an event: a name, a start time, and a repeat or a date. */
    private static void check(JsonObject event) {
        if (empty(event, "name") || empty(event, "startAt") || empty(event, "repeat") && empty(event, "date")) {
            throw new StubServer.Fail(BAD_EVENT, "日程信息不完整");
        }
    }

    private static boolean empty(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull() || o.get(key).getAsString().isEmpty();
    }
}

// The kid's schedule as the speaker runs it: the events of a date (from ScheduleChangeEndpoints' store, by their
// repeat), the user's own events, the schedule proposed at first login (seed "sysSchedule") and saving it, pushing
// an event of today to the speaker (kept in its shadow as "pushedEventId"), and the day's bilingual tasks: the
// content lists (seed "bilingualLists") the kid's bilingual events of that day play, with the days done before
// the kid's day in each list (state "bilingualProgress", as BilingualEndpoints keeps it).
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ScheduleEndpoints {
    static final int BAD_PLAN = 40001, NOT_TODAY = 40003, NO_EVENT = 40004;

    private ScheduleEndpoints() {
    }

    public static void register(StubServer s) {
        s.on("GET", "schedule/api/v2/schedule/event", r -> {
            String kidId = kid(s, r);
            LocalDate date = LocalDate.parse(r.param("date"));
            return eventList(s, kidId, r.param("creator"), e -> runsOn(e, date));
        });
        s.on("GET", "wxapp/api/v1/schedule/event", r -> eventList(s, kid(s, r), r.param("creator"), e -> true));
        s.on("GET", "wxapp/api/v1/schedule/event/sys", r -> {
            kid(s, r);
            JsonObject answer = new JsonObject();
            answer.add("scheduleEventList", s.data.has("sysSchedule") ? s.data.getAsJsonArray("sysSchedule").deepCopy() : new JsonArray());
            return answer;
        });
        // the sent events become the kid's whole schedule
        s.on("POST", "wxapp/api/v1/schedule/study-plan", r -> {
            String kidId = kid(s, r);
            JsonElement sent = r.json().get("scheduleEventList");
            if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) throw new StubServer.Fail(BAD_PLAN, "日程为空");
            JsonArray events = ScheduleChangeEndpoints.events(s);
            for (int i = events.size() - 1; i >= 0; i--) {
                if (kidId.equals(events.get(i).getAsJsonObject().get("kidId").getAsString())) events.remove(i);
            }
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject event = e.getAsJsonObject().deepCopy();
                if (!event.has("name") || !event.has("startAt")) throw new StubServer.Fail(BAD_PLAN, "日程信息不完整");
                event.addProperty("id", ScheduleChangeEndpoints.nextId(s));
                event.addProperty("kidId", kidId);
                events.add(event);
            }
            return null;
        });
        // the speaker runs the event now: only one of the kid's events that runs today
        s.on("POST", "wxapp/api/v1/device/{deviceId}/control", r -> {
            String kidId = kid(s, r);
            JsonObject shadow = DeviceEndpoints.shadow(s, r, r.param("deviceId"));
            String eventId = r.json().has("eventId") ? r.json().get("eventId").getAsString() : null;
            for (JsonElement e : ScheduleChangeEndpoints.events(s)) {
                JsonObject event = e.getAsJsonObject();
                if (!event.get("id").getAsString().equals(eventId) || !kidId.equals(event.get("kidId").getAsString())) continue;
                if (!runsOn(event, LocalDate.now())) throw new StubServer.Fail(NOT_TODAY, "只能推送今天的日程");
                shadow.addProperty("pushedEventId", eventId);
                return shadow;
            }
            throw new StubServer.Fail(NO_EVENT, "日程不存在");
        });
        s.on("GET", "content/api/v1/bilingual/plan/task", r -> {
            String kidId = kid(s, r);
            LocalDate date = LocalDate.parse(r.param("date"));
            List<String> listIds = new ArrayList<>();
            for (JsonElement e : ScheduleChangeEndpoints.events(s)) {
                JsonObject event = e.getAsJsonObject();
                String funcType = event.has("funcType") ? event.get("funcType").getAsString() : "";
                if (!kidId.equals(event.get("kidId").getAsString()) || !funcType.startsWith("bilingual-") || !runsOn(event, date)) continue;
                JsonObject params = JsonParser.parseString(event.get("params").getAsString()).getAsJsonObject();
                if (params.has("contentListId") && !listIds.contains(params.get("contentListId").getAsString())) {
                    listIds.add(params.get("contentListId").getAsString());
                }
            }
            JsonArray lists = new JsonArray();
            for (JsonElement e : s.data.has("bilingualLists") ? s.data.getAsJsonArray("bilingualLists") : new JsonArray()) {
                JsonObject list = e.getAsJsonObject();
                if (listIds.contains(list.get("id").getAsString())) lists.add(taskDetail(s, kidId, list, date));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("date", date.toString());
            answer.add("contentLists", lists);
            return answer;
        });
    }

    private interface Filter {
        boolean keep(JsonObject event);
    }

    /** The kid's events kept by the filter, by start time; creator "user" keeps the user's own, "system" the proposed. */
    private static JsonObject eventList(StubServer s, String kidId, String creator, Filter filter) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : ScheduleChangeEndpoints.events(s)) {
            JsonObject event = e.getAsJsonObject();
            boolean sys = event.has("sysSchedule") && event.get("sysSchedule").getAsBoolean();
            if (!kidId.equals(event.get("kidId").getAsString()) || "user".equals(creator) && sys || "system".equals(creator) && !sys) continue;
            if (filter.keep(event)) kept.add(event);
        }
        kept.sort(Comparator.comparing(e -> e.get("startAt").getAsString()));
        JsonArray list = new JsonArray();
        kept.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("scheduleEventList", list);
        return answer;
    }

    /** repeat: "no-repeat" (on its date), "repeat-everyday", "repeat-workday", or weekdays 1 (Monday) to 7 joined by ",". */
    static boolean runsOn(JsonObject event, LocalDate date) {
        String repeat = event.has("repeat") && !event.get("repeat").isJsonNull() ? event.get("repeat").getAsString() : "no-repeat";
        int weekday = date.getDayOfWeek().getValue();
        switch (repeat) {
            case "repeat-everyday":
                return true;
            case "repeat-workday":
                return weekday <= 5;
            case "no-repeat":
                return event.has("date") && !event.get("date").isJsonNull() && date.toString().equals(event.get("date").getAsString());
            default:
                return Arrays.asList(repeat.split(",")).contains(String.valueOf(weekday));
        }
    }

    /** A content list as the day's task: its items, those before the kid's day of the list done. */
    private static JsonObject taskDetail(StubServer s, String kidId, JsonObject list, LocalDate date) {
        JsonObject progress = s.data.has("bilingualProgress") && s.data.getAsJsonObject("bilingualProgress").has(kidId)
                ? s.data.getAsJsonObject("bilingualProgress").getAsJsonObject(kidId) : new JsonObject();
        int day = progress.has(list.get("id").getAsString()) ? progress.get(list.get("id").getAsString()).getAsInt() : 1;
        JsonArray tasks = new JsonArray();
        for (JsonElement e : list.getAsJsonArray("items")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            int dayNo = task.get("dayNo").getAsInt();
            task.addProperty("completeAt", dayNo < day ? date.minusDays(day - dayNo).toString() : null);
            tasks.add(task);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("contentListId", list.get("id").getAsString());
        detail.add("contentListName", list.get("title"));
        detail.add("contentListType", list.get("type"));
        detail.add("contentListCoverUrl", list.get("coverUrl"));
        detail.add("taskInfo", tasks);
        return detail;
    }

    /** The request's kidId, which must be one of the signed-in user's kids. */
    private static String kid(StubServer s, StubServer.Request r) {
        String kidId = r.param("kidId");
        JsonArray kids = UserEndpoints.user(s, r).getAsJsonArray("kids");
        if (kids != null && kidId != null) {
            for (JsonElement k : kids) if (kidId.equals(k.getAsJsonObject().get("kidId").getAsString())) return kidId;
        }
        throw new StubServer.Fail(BAD_PLAN, "no such kid");
    }
}

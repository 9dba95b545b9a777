// The bilingual content lists (seed "bilingualLists": [{id, title, coverUrl, type, description, items: [{id, contentId,
// dayNo, contentName, albumName, albumId, imageUrl}]}]), each kid's day in each list (state "bilingualProgress":
// {kidId: {listId: dayNo}}, day 1 unless moved; the days before it count as done) and the bilingual study plan: the
// proposal (seed "bilingualPlan", events) and applying it, which replaces the kid's schedule events
// (ScheduleChangeEndpoints' store) and marks the kid as on a plan (state "bilingualPlans": {kidId: date}).
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

public final class BilingualEndpoints {
    static final int NO_LIST = 40404, BAD_PLAN = 40001;
    private static final String CONTENT = "content/api/v1/bilingual/";

    private BilingualEndpoints() {
    }

    public static void register(StubServer s) {
        s.on("GET", CONTENT + "content/lists", r -> {
            String ids = r.param("contentListIds");
            List<String> wanted = ids == null || ids.isEmpty() ? null : Arrays.asList(ids.split(","));
            JsonArray lists = new JsonArray();
            for (JsonElement e : lists(s)) {
                JsonObject list = e.getAsJsonObject().deepCopy();
                if (wanted != null && !wanted.contains(list.get("id").getAsString())) continue;
                list.remove("items");
                lists.add(list);
            }
            JsonObject answer = new JsonObject();
            answer.add("bilingualContentLists", lists);
            return answer;
        });
        s.on("GET", CONTENT + "content/first-item", r -> firstItems(s, r.param("contentListIds"), list -> 1));
        s.on("GET", CONTENT + "content/first-item-by-date", r -> {
            String kidId = kid(s, r, r.param("kidId"));
            long offset = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(r.param("date")));
            return firstItems(s, r.param("contentListIds"), list -> day(s, kidId, list) + (int) offset);
        });
        s.on("GET", CONTENT + "content/list/items", r -> {
            String kidId = kid(s, r, r.param("kidId"));
            JsonObject list = list(s, r.param("contentListId"));
            int day = day(s, kidId, list);
            JsonArray items = new JsonArray();
            for (JsonElement e : list.getAsJsonArray("items")) items.add(item(e.getAsJsonObject(), day));
            JsonObject answer = new JsonObject();
            answer.addProperty("currentProgress", day);
            answer.add("contentListItems", items);
            return answer;
        });
        s.on("GET", CONTENT + "plan/schedule/task", r -> {
            String kidId = kid(s, r, r.param("kidId"));
            JsonObject list = list(s, r.param("contentListId"));
            int day = day(s, kidId, list);
            JsonArray tasks = new JsonArray();
            for (JsonElement e : list.getAsJsonArray("items")) tasks.add(item(e.getAsJsonObject(), day));
            JsonObject answer = new JsonObject();
            answer.add("contentListType", list.get("type"));
            answer.add("scheduleTasks", tasks);
            return answer;
        });
        s.on("POST", CONTENT + "content/list/progress", r -> {
            JsonObject sent = r.json();
            String kidId = kid(s, r, sent.has("kidId") ? sent.get("kidId").getAsString() : null);
            JsonObject list = list(s, sent.has("contentListId") ? sent.get("contentListId").getAsString() : null);
            int dayNo = sent.has("dayNo") ? sent.get("dayNo").getAsInt() : 0;
            if (dayNo < 1 || dayNo > list.getAsJsonArray("items").size()) throw new StubServer.Fail(NO_LIST, "没有这一天");
            state(s, "bilingualProgress", kidId).addProperty(list.get("id").getAsString(), dayNo);
            return null;
        });
        s.on("GET", "schedule/api/v2/schedule/check-plan", r -> {
            String kidId = kid(s, r, r.param("kidId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("checkResult", state(s, "bilingualPlans", null).has(kidId));
            return answer;
        });
        s.on("GET", "schedule/api/v2/schedule/bilingual-study-plan", r -> {
            JsonObject answer = new JsonObject();
            answer.add("scheduleEventList", s.data.has("bilingualPlan") ? s.data.getAsJsonArray("bilingualPlan").deepCopy() : new JsonArray());
            return answer;
        });
        s.on("POST", "schedule/api/v2/schedule/bilingual-study-plan", r -> {
            String kidId = kid(s, r, r.param("kidId"));
            JsonElement sent = r.json().get("scheduleEventList");
            if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) throw new StubServer.Fail(BAD_PLAN, "计划为空");
            for (JsonElement e : sent.getAsJsonArray()) {
                if (!e.getAsJsonObject().has("name") || !e.getAsJsonObject().has("startAt")) throw new StubServer.Fail(BAD_PLAN, "日程信息不完整");
            }
            JsonArray events = ScheduleChangeEndpoints.events(s);
            for (int i = events.size() - 1; i >= 0; i--) {
                if (kidId.equals(events.get(i).getAsJsonObject().get("kidId").getAsString())) events.remove(i);
            }
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject event = e.getAsJsonObject().deepCopy();
                event.addProperty("id", ScheduleChangeEndpoints.nextId(s));
                event.addProperty("kidId", kidId);
                event.remove("contentListItemsBean");
                events.add(event);
            }
            state(s, "bilingualPlans", null).addProperty(kidId, LocalDate.now().toString());
            return null;
        });
    }

    private interface Day {
        int of(JsonObject list);
    }

    /** Each asked list with its item of the given day; firstItem is null when the list has no such day. */
    private static JsonObject firstItems(StubServer s, String ids, Day day) {
        JsonArray items = new JsonArray();
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            JsonObject list = list(s, id.trim()), entry = new JsonObject();
            int dayNo = day.of(list);
            entry.addProperty("contentListId", list.get("id").getAsInt());
            JsonArray all = list.getAsJsonArray("items");
            entry.add("firstItem", dayNo >= 1 && dayNo <= all.size() ? all.get(dayNo - 1) : null);
            items.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("firstItems", items);
        return answer;
    }

    /** A list's item as the kid sees it: done (completeAt, the day it was done) when before the kid's day. */
    private static JsonObject item(JsonObject item, int day) {
        JsonObject shown = item.deepCopy();
        int dayNo = item.get("dayNo").getAsInt();
        shown.addProperty("completeAt", dayNo < day ? LocalDate.now().minusDays(day - dayNo).toString() : null);
        shown.addProperty("play", false);
        return shown;
    }

    private static int day(StubServer s, String kidId, JsonObject list) {
        JsonElement day = state(s, "bilingualProgress", kidId).get(list.get("id").getAsString());
        return day == null ? 1 : day.getAsInt();
    }

    private static JsonArray lists(StubServer s) {
        return s.data.has("bilingualLists") ? s.data.getAsJsonArray("bilingualLists") : new JsonArray();
    }

    private static JsonObject list(StubServer s, String id) {
        for (JsonElement e : lists(s)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.Fail(NO_LIST, "内容不存在");
    }

    /** The state object under key, or its member for kidId; made when missing. */
    private static JsonObject state(StubServer s, String key, String kidId) {
        if (!s.data.has(key)) s.data.add(key, new JsonObject());
        JsonObject all = s.data.getAsJsonObject(key);
        if (kidId == null) return all;
        if (!all.has(kidId)) all.add(kidId, new JsonObject());
        return all.getAsJsonObject(kidId);
    }

    /** The kidId of the request, which must be one of the signed-in user's kids. */
    private static String kid(StubServer s, StubServer.Request r, String kidId) {
        JsonArray kids = UserEndpoints.user(s, r).getAsJsonArray("kids");
        if (kids != null && kidId != null) {
            for (JsonElement k : kids) if (kidId.equals(k.getAsJsonObject().get("kidId").getAsString())) return kidId;
        }
        throw new StubServer.Fail(BAD_PLAN, "no such kid");
    }
}

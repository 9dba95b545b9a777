// The daily check-in (punch card): a user's check-ins by date in state "checkIns" {uid: {date: check-in}}, what the
// speaker played that day from the seed's "checkInHistory" (records with a date and a kind: audio, video or reading),
// and upload addresses for the check-in's photos and clips (the PUT itself is UploadEndpoints' storage).
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PunchCardEndpoints {
    static final String API = "content/api/v1/";
    static final String[] ARRAYS = {"listenParamsArray", "videoParamsArray", "familyFunParamsArray", "fieldTripParamsArray"};
    static final String[] TEXTS = {"listenParams", "videoParams", "familyFunParams", "fieldTripParams"};

    public static void register(StubServer s) {
        s.on("GET", API + "check_in/detail", r -> detail(s, r, checkIn(s, r, date(r))));
        s.on("POST", API + "check_in/save", r -> detail(s, r, store(s, r, false)));
        s.on("POST", API + "check_in/submit", r -> detail(s, r, store(s, r, true)));
        s.on("GET", API + "check_in/share/{checkId}", r -> {
            JsonObject checkIn = byId(s, r, Integer.parseInt(r.param("checkId")));
            if (checkIn == null) throw new StubServer.Fail(404, "no such check-in");
            if (!"PUBLISHED".equals(checkIn.get("status").getAsString())) throw new StubServer.Fail(400, "check-in not published");
            JsonObject share = new JsonObject();
            share.addProperty("title", "打卡第" + dayNo(s, r, checkIn) + "天");
            return share;
        });
        s.on("GET", API + "oss/user_upload/check/auth", r -> {
            int checkId = r.intParam("checkId", -1);
            if (checkId != -1 && byId(s, r, checkId) == null) throw new StubServer.Fail(404, "no such check-in");
            String suffix = String.valueOf(r.param("suffix"));
            if (!suffix.matches("jpe?g|png|mp4")) throw new StubServer.Fail(400, "suffix not allowed: " + suffix);
            String key = "checkin-" + checkId + "-" + UUID.randomUUID() + "." + suffix;
            UploadEndpoints.state(s, "uploads").addProperty(key, true);
            JsonObject headers = new JsonObject(), auth = new JsonObject();
            headers.addProperty("x-oss-meta-author", UserEndpoints.user(s, r).get("uid").getAsString());
            headers.addProperty("Content-Type", suffix.equals("mp4") ? "video/mp4" : "image/" + suffix);
            auth.addProperty("uploadUrl", s.baseUrl() + "storage/" + key);
            auth.addProperty("fileUrl", s.baseUrl() + "storage/" + key);
            auth.addProperty("ossKey", key);
            auth.add("headers", headers);
            return auth;
        });
    }

    static String date(StubServer.Request r) {
        String date = r.param("date");
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new StubServer.Fail(400, "date must be yyyy-MM-dd");
        return date;
    }

    /** The user's check-ins by date. */
    static JsonObject checkIns(StubServer s, StubServer.Request r) {
        JsonObject all = UploadEndpoints.state(s, "checkIns");
        String uid = UserEndpoints.user(s, r).get("uid").getAsString();
        if (!all.has(uid)) all.add(uid, new JsonObject());
        return all.getAsJsonObject(uid);
    }

    /** The day's check-in, made empty (status "") on first sight so that uploads have its id. */
    static JsonObject checkIn(StubServer s, StubServer.Request r, String date) {
        JsonObject mine = checkIns(s, r);
        if (!mine.has(date)) {
            JsonObject checkIn = new JsonObject();
            int id = s.data.has("nextCheckId") ? s.data.get("nextCheckId").getAsInt() : 1;
            s.data.addProperty("nextCheckId", id + 1);
            checkIn.addProperty("checkId", id);
            checkIn.addProperty("date", date);
            checkIn.addProperty("status", "");
            checkIn.addProperty("readingParams", "[]");
            mine.add(date, checkIn);
        }
        return mine.getAsJsonObject(date);
    }

    static JsonObject byId(StubServer s, StubServer.Request r, int checkId) {
        for (Map.Entry<String, JsonElement> e : checkIns(s, r).entrySet()) {
            if (e.getValue().getAsJsonObject().get("checkId").getAsInt() == checkId) return e.getValue().getAsJsonObject();
        }
        return null;
    }

    /** A save keeps a published check-in published; a submit publishes it. */
    static JsonObject store(StubServer s, StubServer.Request r, boolean publish) {
        JsonObject checkIn = checkIn(s, r, date(r));
        for (int i = 0; i < ARRAYS.length; i++) {
            if (r.param(TEXTS[i]) != null) checkIn.addProperty(TEXTS[i], r.param(TEXTS[i]));
            if (r.param(ARRAYS[i]) != null) checkIn.add(ARRAYS[i], JsonParser.parseString(r.param(ARRAYS[i])).getAsJsonArray());
        }
        if (r.param("readingParams") != null) {
            JsonArray reading = JsonParser.parseString(r.param("readingParams")).getAsJsonArray();
            for (JsonElement e : reading) {
                JsonObject item = e.getAsJsonObject();
                JsonElement picture = item.has("poster") ? item.get("poster") : item.get("imageUrl");
                if (!item.has("shareImg") && picture != null) item.add("shareImg", picture);
            }
            checkIn.addProperty("readingParams", reading.toString());
        }
        if (publish || !"PUBLISHED".equals(checkIn.get("status").getAsString())) {
            checkIn.addProperty("status", publish ? "PUBLISHED" : "SAVED");
        }
        return checkIn;
    }

    /** The day's number: the place of its date among the user's published check-ins. */
    static int dayNo(StubServer s, StubServer.Request r, JsonObject checkIn) {
        List<String> published = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : checkIns(s, r).entrySet()) {
            if ("PUBLISHED".equals(e.getValue().getAsJsonObject().get("status").getAsString())) published.add(e.getKey());
        }
        published.sort(null);
        return published.indexOf(checkIn.get("date").getAsString()) + 1;
    }

    /** The check-in with its day number (published only) and what was played that day. */
    static JsonObject detail(StubServer s, StubServer.Request r, JsonObject checkIn) {
        JsonObject answer = checkIn.deepCopy();
        boolean published = "PUBLISHED".equals(checkIn.get("status").getAsString());
        answer.addProperty("dayNo", published ? String.valueOf(dayNo(s, r, checkIn)) : "");
        String date = checkIn.get("date").getAsString();
        JsonArray audio = new JsonArray(), video = new JsonArray(), reading = new JsonArray();
        JsonArray history = s.data.has("checkInHistory") ? s.data.getAsJsonArray("checkInHistory") : new JsonArray();
        for (JsonElement e : history) {
            JsonObject record = e.getAsJsonObject();
            if (!date.equals(record.get("date").getAsString())) continue;
            String kind = record.get("kind").getAsString();
            (kind.equals("audio") ? audio : kind.equals("video") ? video : reading).add(record);
        }
        answer.add("audioHistory", audio);
        answer.add("videoHistory", video);
        answer.add("readingHistory", reading);
        return answer;
    }
}

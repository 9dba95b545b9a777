// The course module's endpoints (CourseService, the show-time upload, the rewards): the catalogue comes from the
// seed's "course" part, what each kid did is kept in the state's "courseState" part.
package ai.zile.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class CourseEndpoints {
    private static final String API = "aienglish-course/api/v1/";
    private static final String OAPI = "aienglish-course/oapi/v1/course/user/";
    private static final String THEME = "aienglish-course//api/v1/bilingual/theme/course/";

    private CourseEndpoints() {
    }

    public static void register(StubServer s) {
        // course kinds of the kid, each with its courses
        s.on("GET", API + "course/type/list", r -> {
            JsonArray types = new JsonArray();
            for (JsonElement t : catalogue(s, "types")) {
                JsonObject type = new JsonObject();
                type.addProperty("type", t.getAsJsonObject().get("type").getAsInt());
                JsonArray courses = new JsonArray();
                for (JsonElement id : array(t.getAsJsonObject(), "courses")) {
                    JsonObject course = new JsonObject();
                    course.addProperty("id", id.getAsInt());
                    courses.add(course);
                }
                type.add("userCoursesList", courses);
                types.add(type);
            }
            return types;
        });
        // the course tab's badge: how many courses the kid's course kinds hold
        s.on("GET", API + "course/count", r -> {
            int count = 0;
            for (JsonElement t : catalogue(s, "types")) count += array(t.getAsJsonObject(), "courses").size();
            return count;
        });
        // parent-course seasons: the courses of a type, a page of them
        s.on("GET", OAPI + "course/list", r -> {
            int type = r.intParam("type", 1), offset = r.intParam("offset", 0), limit = r.intParam("limit", 20);
            JsonArray page = new JsonArray();
            int at = 0;
            for (JsonElement c : catalogue(s, "courses")) {
                JsonObject course = c.getAsJsonObject();
                if (course.get("type").getAsInt() != type || at++ < offset || page.size() >= limit) continue;
                JsonObject season = course.deepCopy();
                season.addProperty("lessonCount", lessonsOf(s, course.get("id").getAsInt()).size());
                season.addProperty("iconUrl", url(s, course.get("iconUrl").getAsString()));
                page.add(season);
            }
            return page;
        });
        // a course's lessons (parent course and HaiNiMan alike), with the kid's score summed over their sections
        s.on("GET", OAPI + "lesson/list", r -> {
            int courseId = r.intParam("courseId", 0);
            JsonObject course = find(catalogue(s, "courses"), courseId);
            if (course == null) throw new StubServer.Fail(404, "no course " + courseId);
            JsonArray lessons = new JsonArray();
            for (JsonObject lesson : lessonsOf(s, courseId)) {
                JsonObject item = lesson.deepCopy();
                int sum = 0, count = 0;
                for (JsonObject section : sectionsOf(s, lesson.get("id").getAsInt())) {
                    sum += score(s, r, section.get("id").getAsInt());
                    count++;
                }
                item.addProperty("sumScore", sum);
                item.addProperty("sectionCount", count);
                item.addProperty("courseName", course.get("name").getAsString());
                item.addProperty("iconUrl", url(s, lesson.get("iconUrl").getAsString()));
                lessons.add(item);
            }
            return lessons;
        });
        s.on("GET", OAPI + "lesson/section/list", r -> {
            JsonArray sections = new JsonArray();
            for (JsonObject section : sectionsOf(s, r.intParam("lessonId", 0))) {
                sections.add(section(s, r, section));
            }
            return sections;
        });
        // both shapes in one answer: previewUrl in scriptJson (parent course) and at the top (HaiNiMan)
        s.on("GET", OAPI + "lesson/section/preview", r -> {
            int id = r.intParam("sectionId", 0);
            JsonObject section = find(catalogue(s, "sections"), id);
            if (section == null) throw new StubServer.Fail(404, "no section " + id);
            JsonObject answer = section(s, r, section);
            answer.addProperty("previewUrl", url(s, section.getAsJsonObject("script").get("previewUrl").getAsString()));
            return answer;
        });
        // a watched section: its score is kept, the answer is its video
        s.on("POST", OAPI + "lesson/section/report", r -> {
            JsonObject body = r.json();
            int id = body.get("sectionId").getAsInt();
            JsonObject section = find(catalogue(s, "sections"), id);
            if (section == null) throw new StubServer.Fail(404, "no section " + id);
            int score = body.has("reportJson")
                    ? JsonParser.parseString(body.get("reportJson").getAsString()).getAsJsonObject().get("score").getAsInt()
                    : 0;
            JsonObject scores = state(s, learner(s, r), "scores");
            scores.addProperty(String.valueOf(id), Math.max(score, score(s, r, id)));
            JsonObject video = new JsonObject();
            video.addProperty("previewUrl", url(s, section.getAsJsonObject("script").get("previewUrl").getAsString()));
            return video;
        });
        registerTheme(s);
        registerLesson(s);
    }

    private static void registerTheme(StubServer s) {
        s.on("GET", THEME + "level/list", r -> {
            JsonArray levels = new JsonArray();
            for (JsonElement l : catalogue(s, "themeLevels")) {
                JsonObject level = l.getAsJsonObject().deepCopy();
                level.addProperty("lessonCount", level.remove("lessons").getAsJsonArray().size());
                level.addProperty("iconUrl", url(s, level.get("iconUrl").getAsString()));
                levels.add(level);
            }
            return levels;
        });
        s.on("GET", THEME + "{levelId}/lesson/list", r -> {
            JsonObject level = find(catalogue(s, "themeLevels"), r.intParam("levelId", 0));
            if (level == null) throw new StubServer.Fail(404, "no level " + r.param("levelId"));
            JsonArray lessons = new JsonArray();
            for (JsonElement l : level.getAsJsonArray("lessons")) {
                JsonObject lesson = new JsonObject();
                lesson.add("id", l.getAsJsonObject().get("id"));
                lesson.add("name", l.getAsJsonObject().get("name"));
                lessons.add(lesson);
            }
            return lessons;
        });
        s.on("GET", THEME + "lesson/{lessonId}/video", r -> {
            JsonObject video = new JsonObject();
            video.addProperty("videoUrl", url(s, themeLesson(s, r).get("videoUrl").getAsString()));
            return video;
        });
        s.on("GET", THEME + "lesson/{lessonId}/ppt", r -> {
            JsonArray pages = new JsonArray();
            for (JsonElement title : themeLesson(s, r).getAsJsonArray("ppt")) {
                JsonObject page = new JsonObject();
                page.add("title", title);
                pages.add(page);
            }
            JsonObject pptData = new JsonObject();
            pptData.add("pageList", pages);
            JsonObject ppt = new JsonObject();
            ppt.add("pptData", pptData);
            return ppt;
        });
        s.on("POST", THEME + "lesson/watched", r -> {
            themeLesson(s, r);
            JsonObject watched = state(s, learner(s, r), "watched");
            watched.addProperty(r.param("lessonId"), watched.has(r.param("lessonId"))
                    ? watched.get(r.param("lessonId")).getAsInt() + 1 : 1);
            return null;
        });
    }

    private static void registerLesson(StubServer s) {
        // the lesson flow's section events; a completed section's stars go to the kid
        s.on("POST", API + "report/section", r -> {
            JsonObject body = r.json();
            String event = body.get("eventType").getAsString();
            JsonObject report = new JsonObject();
            report.addProperty("eventType", event);
            if (body.has("reportJson")) {
                report.add("report", JsonParser.parseString(body.get("reportJson").getAsString()));
            }
            state(s, learner(s, r), "sectionEvents").add(body.get("sectionId").getAsString() + ":" + event, report);
            if ("section_complete".equals(event) && report.has("report") && report.getAsJsonObject("report").has("stars")) {
                addStars(s, r, report.getAsJsonObject("report").get("stars").getAsInt());
            }
            return null;
        });
        // a show-time work: its stars, how often the child spoke, its recordings; it waits to be published
        s.on("POST", API + "work/submit/kid", r -> {
            JsonObject body = r.json();
            JsonObject work = new JsonObject();
            for (String key : new String[]{"courseId", "lessonId", "levelId", "uid", "stars", "speakCount", "userReportAudio"}) {
                work.add(key, body.get(key));
            }
            JsonObject works = state(s, "kid:" + body.get("kidId").getAsString(), "works");
            work.addProperty("reportTime", System.currentTimeMillis());
            work.addProperty("first", true);
            work.addProperty("publish", false);
            works.add(body.get("lessonId").getAsString(), work);
            return new JsonObject();
        });
        s.on("POST", API + "work/publish/kid", r -> {
            JsonObject body = r.json();
            JsonObject work = work(s, body.get("kidId").getAsString(), body.get("lessonId").getAsString());
            if (work == null || work.get("reportTime").getAsLong() != body.get("reportTime").getAsLong()) {
                throw new StubServer.Fail(40001, "no such work to publish");
            }
            work.addProperty("publish", true);
            return null;
        });
        s.on("GET", API + "report/detail", r -> {
            if (r.param("kidId") == null || !r.param("kidId").matches("\\d+")) throw new StubServer.Fail(40003, "no kid");
            return report(s, r.param("kidId"), r.intParam("lessonId", 0));
        });
        s.on("PUT", API + "work/shared", r -> {
            JsonObject body = r.json();
            JsonObject work = work(s, body.get("kidId").getAsString(), body.get("lessonId").getAsString());
            if (work == null) throw new StubServer.Fail(40001, "no such work to share");
            work.addProperty("sharedBefore", true);
            return String.valueOf(body.get("reportTime").getAsLong());
        });
        s.on("PUT", API + "dubbing/shared", r -> {
            JsonObject body = r.json();
            JsonObject shared = state(s, "kid:" + body.get("kidId").getAsString(), "dubbingShared");
            shared.addProperty(body.get("sectionId").getAsString(), body.get("dubbingId").getAsString());
            return body.get("dubbingId").getAsString();
        });
        // to the speaker of deviceId, through the server
        s.on("POST", API + "content/push/{deviceId}", r -> {
            String device = r.param("deviceId");
            boolean known = false;
            for (JsonElement user : array(s.data, "users")) {
                JsonElement id = user.getAsJsonObject().get("deviceId");
                known |= id != null && !id.isJsonNull() && id.getAsString().equals(device);
            }
            if (!known) throw new StubServer.Fail(40002, "设备离线");
            state(s, "device:" + device, "pushed").add(String.valueOf(System.nanoTime()), r.json());
            return null;
        });
        // the object storage: a signed address on this server, for a signed-in user, where the file is then put
        s.on("GET", API + "oss/upload/auth", r -> {
            UserEndpoints.user(s, r);
            String key = "course/" + UUID.randomUUID() + "." + (r.param("suffix") == null ? "bin" : r.param("suffix"));
            JsonObject auth = new JsonObject();
            auth.addProperty("ossKey", key);
            auth.addProperty("uploadUrl", s.baseUrl() + "stub/storage/" + key);
            return auth;
        });
        s.on("PUT", "stub/storage/course/{name}", r -> {
            state(s, "storage", "files").addProperty("course/" + r.param("name"), r.bytes.length);
            return null;
        });
        // a lesson file that the data names: its bytes are its name
        s.on("GET", "media/{name}", r -> {
            String file = "media/" + r.param("name");
            if (!s.data.toString().contains("\"" + file + "\"")) throw new StubServer.Fail(404, "no file " + file);
            return file.getBytes(StandardCharsets.UTF_8);
        });
        s.on("GET", API + "incentive/star", r -> stars(s, r));
        s.on("POST", API + "incentive/record", r -> {
            state(s, learner(s, r), "records").add(String.valueOf(System.nanoTime()), r.json());
            return addStars(s, r, 1);
        });
    }

    private static JsonObject report(StubServer s, String kidId, int lessonId) {
        JsonObject lesson = find(catalogue(s, "lessons"), lessonId);
        JsonObject work = work(s, kidId, String.valueOf(lessonId));
        JsonObject detail = new JsonObject();
        detail.addProperty("kidId", Integer.parseInt(kidId));
        detail.addProperty("lessonId", lessonId);
        JsonObject kid = kid(s, kidId);
        detail.addProperty("kidName", kid == null || !kid.has("name") ? "" : kid.get("name").getAsString());
        detail.addProperty("kidAvatar", kid == null || !kid.has("avatarUrl") ? "" : kid.get("avatarUrl").getAsString());
        if (lesson != null) {
            detail.addProperty("lessonType", lesson.get("type").getAsInt());
            detail.addProperty("lessonIconUrl", url(s, lesson.get("iconUrl").getAsString()));
        }
        int speak = 0;
        JsonObject works = state(s, "kid:" + kidId, "works");
        for (String key : works.keySet()) {
            speak += works.getAsJsonObject(key).get("speakCount").getAsInt();
        }
        detail.addProperty("cumuLessonCount", works.size());
        detail.addProperty("cumuSpeakCount", speak);
        if (work != null) {
            detail.addProperty("sectionId", work.get("levelId").getAsInt());
            detail.addProperty("stars", work.get("stars").getAsInt());
            detail.addProperty("reportTime", work.get("reportTime").getAsLong());
            detail.addProperty("publish", work.get("publish").getAsBoolean());
            detail.addProperty("first", work.get("first").getAsBoolean());
            work.addProperty("first", false);
            detail.addProperty("sharedBefore", work.has("sharedBefore"));
            detail.addProperty("cumuLessonSpeakCount", work.get("speakCount").getAsInt());
            detail.addProperty("shareH5Url", s.baseUrl() + "h5/work?lessonId=" + lessonId + "&kidId=" + kidId);
        }
        return detail;
    }

    private static JsonObject work(StubServer s, String kidId, String lessonId) {
        JsonObject works = state(s, "kid:" + kidId, "works");
        return works.has(lessonId) ? works.getAsJsonObject(lessonId) : null;
    }

    /** The kid's entry among the users' kids (UserEndpoints' state), or null. */
    private static JsonObject kid(StubServer s, String kidId) {
        for (JsonElement user : array(s.data, "users")) {
            for (JsonElement kid : array(user.getAsJsonObject(), "kids")) {
                JsonElement id = kid.getAsJsonObject().get("kidId");
                if (id != null && kidId.equals(id.getAsString())) return kid.getAsJsonObject();
            }
        }
        return null;
    }

    private static int stars(StubServer s, StubServer.Request r) {
        JsonObject kid = state(s, learner(s, r), "incentive");
        return kid.has("stars") ? kid.get("stars").getAsInt() : 0;
    }

    private static int addStars(StubServer s, StubServer.Request r, int more) {
        int stars = stars(s, r) + more;
        state(s, learner(s, r), "incentive").addProperty("stars", stars);
        return stars;
    }

    private static JsonObject section(StubServer s, StubServer.Request r, JsonObject section) {
        JsonObject item = section.deepCopy();
        JsonObject script = item.remove("script").getAsJsonObject();
        for (String key : new String[]{"url", "previewUrl"}) {
            script.addProperty(key, url(s, script.get(key).getAsString()));
        }
        item.addProperty("scriptJson", script.toString());
        item.addProperty("iconUrl", url(s, section.get("iconUrl").getAsString()));
        item.addProperty("score", score(s, r, section.get("id").getAsInt()));
        return item;
    }

    private static JsonObject themeLesson(StubServer s, StubServer.Request r) {
        int id = r.intParam("lessonId", 0);
        for (JsonElement level : catalogue(s, "themeLevels")) {
            JsonObject lesson = find(level.getAsJsonObject().getAsJsonArray("lessons"), id);
            if (lesson != null) return lesson;
        }
        throw new StubServer.Fail(404, "no theme lesson " + id);
    }

    private static int score(StubServer s, StubServer.Request r, int sectionId) {
        JsonObject scores = state(s, learner(s, r), "scores");
        return scores.has(String.valueOf(sectionId)) ? scores.get(String.valueOf(sectionId)).getAsInt() : 0;
    }

    private static java.util.List<JsonObject> lessonsOf(StubServer s, int courseId) {
        return childrenOf(catalogue(s, "lessons"), "courseId", courseId);
    }

    private static java.util.List<JsonObject> sectionsOf(StubServer s, int lessonId) {
        return childrenOf(catalogue(s, "sections"), "lessonId", lessonId);
    }

    private static java.util.List<JsonObject> childrenOf(JsonArray all, String parent, int id) {
        java.util.List<JsonObject> children = new java.util.ArrayList<>();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(parent).getAsInt() == id) children.add(e.getAsJsonObject());
        }
        return children;
    }

    private static JsonObject find(JsonArray all, int id) {
        for (JsonElement e : all) {
            JsonElement key = e.getAsJsonObject().get("id");
            if (key != null && key.getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray catalogue(StubServer s, String part) {
        JsonObject course = s.data.has("course") ? s.data.getAsJsonObject("course") : new JsonObject();
        return array(course, part);
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** Who learns: the kid the request names, else the first kid of the token's user, else the token. */
    private static String learner(StubServer s, StubServer.Request r) {
        String kidId = r.param("kidId");
        if (kidId == null && r.body.startsWith("{") && r.json().has("kidId")) kidId = r.json().get("kidId").getAsString();
        if (kidId == null) {
            try {
                JsonArray kids = array(UserEndpoints.user(s, r), "kids");
                if (kids.size() > 0) kidId = kids.get(0).getAsJsonObject().get("kidId").getAsString();
            } catch (StubServer.Fail unknownToken) {
                // a learner without an account
            }
        }
        return kidId != null ? "kid:" + kidId : "token:" + r.token();
    }

    /** A part of one learner's state, made empty on first use. */
    private static synchronized JsonObject state(StubServer s, String learner, String part) {
        if (!s.data.has("courseState")) s.data.add("courseState", new JsonObject());
        JsonObject all = s.data.getAsJsonObject("courseState");
        if (!all.has(learner)) all.add(learner, new JsonObject());
        JsonObject mine = all.getAsJsonObject(learner);
        if (!mine.has(part)) mine.add(part, new JsonObject());
        return mine.getAsJsonObject(part);
    }

    /** Seed addresses are relative to this server; absolute ones stay. */
    private static String url(StubServer s, String address) {
        return address.contains("://") ? address : s.baseUrl() + address;
    }
}

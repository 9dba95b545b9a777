/*
 * Turns app events into Sensors analytics events. Nearly every method names an event and passes
 * its properties as key, value pairs to track, which packs them into a JSONObject and hands it to
 * the SDK's shared instance. report is the one method that takes a ready JSONObject. The five
 * static getters all return the same instance, so callers may use any of them, and no state is
 * kept between calls.
 */
package ai.zile.app.base.tracking;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics events of the app, sent through the Sensors SDK. Until the SDK is started,
 * SensorsDataAPI.sharedInstance() is its disabled form and every event is dropped.
 */
public class TrackingManager {
    private static final TrackingManager INSTANCE = new TrackingManager();

    public static TrackingManager getInstance() {
        return INSTANCE;
    }

    /**
     * user, device, getTracker and getScheduleTracker only group callers by area; each returns the
     * same object as getInstance.
     */
    public static TrackingManager user() {
        return INSTANCE;
    }

    public static TrackingManager device() {
        return INSTANCE;
    }

    public static TrackingManager getTracker() {
        return INSTANCE;
    }

    public static TrackingManager getScheduleTracker() {
        return INSTANCE;
    }

    /** An event with its properties given as key, value, key, value… */
    public void track(String event, Object... keyValues) {
        JSONObject props = new JSONObject();
        // Steps two at a time while a value follows the key, so an odd trailing item is dropped:
        // ("a", 1, "b") sends {"a":1}, and no arguments send an empty object. Keys are cast to
        // String, so a key of any other type throws ClassCastException, which is not caught.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            try {
                // A repeated key keeps the later value, and a null value removes the key, as
                // org.json's put does.
                props.put((String) keyValues[i], keyValues[i + 1]);
            } catch (JSONException ignored) {
                // a value JSON cannot hold (NaN) is left out
            }
        }
        SensorsDataAPI.sharedInstance().track(event, props);
    }

    /**
     * Asks the SDK to send its queued events now rather than wait for its own timing.
     */
    public void flush() { SensorsDataAPI.sharedInstance().flush(); }

    /**
     * The type number, and value in the two-argument form, are sent as given and tell apart the
     * cases of one shared event.
     */
    public void trackEvent(int type) { track("track_event", "type", type); }

    public void track(int type, int value) { track("track", "type", type, "value", value); }

    /**
     * Sends the same event with the same properties as logScheduleEvent.
     */
    public void track(boolean switchOn, String name) { track("schedule_event", "switch_on", switchOn, "name", name); }

    /**
     * Unlike track, this writes into the caller's object: params is changed, and a scene already
     * in it is replaced. A null params throws NullPointerException.
     */
    public void report(int scene, String eventName, JSONObject params) {
        try {
            params.put("scene", scene);
        } catch (JSONException ignored) {
            // scene is an int, put cannot fail
        }
        SensorsDataAPI.sharedInstance().track(eventName, params);
    }

    // main tabs
    public void trackDiscoverTab() { track("discover_tab"); }
    /**
     * The tab index is sent as given; the other tab events carry no properties.
     */
    public void trackCourseTab(int index) { track("course_tab", "index", index); }
    public void trackScheduleTab() { track("schedule_tab"); }
    public void trackUserTab() { track("user_tab"); }
    public void onTabChanged() { track("tab_changed"); }
    public void trackTabSwitch() { track("tab_switch"); }

    // user
    public void trackSettingClick() { track("setting_click"); }
    public void trackLogoutClick() { track("logout_click"); }
    public void trackParentInfoClick() { track("parent_info_click"); }
    public void trackFavoriteClick() { track("favorite_click"); }
    public void trackAboutClick() { track("about_click"); }
    /**
     * gender and source are sent as raw numbers, with no check of their range.
     */
    public void setGender(int gender) { track("set_gender", "gender", gender); }
    public void setEntrySource(int source) { track("set_entry_source", "source", source); }
    public void trackSaveClick() { track("save_click"); }

    // device
    public void trackDeviceClick() { track("device_click"); }
    public void trackDeviceStatusClick() { track("device_status_click"); }
    public void trackDeviceInfoClick() { track("device_info_click"); }
    public void trackSleepTimeClick() { track("sleep_time_click"); }
    public void trackUnbindEntryClick() { track("unbind_entry_click"); }
    public void trackUnbindClick() { track("unbind_click"); }
    /**
     * Both reminder settings send their state number unchanged.
     */
    public void setDistanceReminder(int state) { track("set_distance_reminder", "state", state); }
    public void setBlueRay(int state) { track("set_blue_ray", "state", state); }

    // schedule
    public void logAddCustomEvent() { track("add_custom_event"); }
    public void logScheduleEvent(boolean switchOn, String name) { track("schedule_event", "switch_on", switchOn, "name", name); }
    /**
     * state is sent as given; the other schedule events carry no properties.
     */
    public void trackScheduleSwitch(int state) { track("schedule_switch", "state", state); }
    public void trackChooseContent() { track("choose_content"); }
    public void trackAddSchedule() { track("add_schedule"); }
    public void trackEditSchedule() { track("edit_schedule"); }
    public void trackDeleteSchedule() { track("delete_schedule"); }

    // picture-book reading
    public void trackStart(int courseId, int lessonId, int unitIndex, int sectionIndex, int page) {
        // All four reading events carry the same five position properties in the same order, so
        // the events of one page can be matched on them.
        track("start", "course_id", courseId, "lesson_id", lessonId, "unit_index", unitIndex, "section_index", sectionIndex, "page", page);
    }
    public void trackPause(int courseId, int lessonId, int unitIndex, int sectionIndex, int page) {
        track("pause", "course_id", courseId, "lesson_id", lessonId, "unit_index", unitIndex, "section_index", sectionIndex, "page", page);
    }
    public void trackPageEnd(int courseId, int lessonId, int unitIndex, int sectionIndex, int page) {
        track("page_end", "course_id", courseId, "lesson_id", lessonId, "unit_index", unitIndex, "section_index", sectionIndex, "page", page);
    }
    public void trackPageFlip(String direction, String trigger, int courseId, int lessonId, int unitIndex, int sectionIndex, int page) {
        // direction and trigger are strings sent ahead of the position properties.
        track("page_flip", "direction", direction, "trigger", trigger, "course_id", courseId, "lesson_id", lessonId, "unit_index", unitIndex, "section_index", sectionIndex, "page", page);
    }

    // lesson sections
    public void reportPlayClick(int courseId, int lessonId, int sectionId, int sectionIndex, int index) {
        // Section events name the section by section_id and section_index, where the reading
        // events use unit_index.
        track("play_click", "course_id", courseId, "lesson_id", lessonId, "section_id", sectionId, "section_index", sectionIndex, "index", index);
    }
    public void reportVideoStart(int courseId, int lessonId, int sectionId, int sectionIndex) {
        track("video_start", "course_id", courseId, "lesson_id", lessonId, "section_id", sectionId, "section_index", sectionIndex);
    }
    public void reportVideoOpen(int courseId, int lessonId, int sectionId, int sectionIndex, int index) {
        track("video_open", "course_id", courseId, "lesson_id", lessonId, "section_id", sectionId, "section_index", sectionIndex, "index", index);
    }
    /**
     * Carries no properties, so it cannot be tied to a course or section.
     */
    public void reportHandHint() { track("hand_hint"); }
    public void reportFlipAnswer(boolean right, int courseId, int lessonId, int sectionId, int sectionIndex, int index) {
        // right is sent as a JSON boolean, not a number.
        track("flip_answer", "right", right, "course_id", courseId, "lesson_id", lessonId, "section_id", sectionId, "section_index", sectionIndex, "index", index);
    }
    public void reportChoice(boolean answered, int option, int selected, int courseId, int lessonId, int sectionId, int sectionIndex, int question) {
        // answered is a boolean while option and selected are numbers, and question takes the
        // place of index.
        track("choice", "answered", answered, "option", option, "selected", selected, "course_id", courseId, "lesson_id", lessonId, "section_id", sectionId, "section_index", sectionIndex, "question", question);
    }
    public void reportChoiceStatus(int status, int option, int courseId, int lessonId, int sectionId, int sectionIndex, int question) {
        // Differs from choice by sending a status number in place of answered and selected.
        track("choice_status", "status", status, "option", option, "course_id", courseId, "lesson_id", lessonId, "section_id", sectionId, "section_index", sectionIndex, "question", question);
    }

    // lesson reports
    public void trackReportPush(int sectionId) { track("report_push", "section_id", sectionId); }
    /**
     * stars and reportTime are Object, so a number, a string or null goes through; a null drops
     * that key from the event.
     */
    public void trackReportShare(Object stars, String url, Object reportTime, String kidId, int courseId, int lessonId, int unitIndex, int sectionIndex) {
        track("report_share", "stars", stars, "url", url, "report_time", reportTime, "kid_id", kidId, "course_id", courseId, "lesson_id", lessonId, "unit_index", unitIndex, "section_index", sectionIndex);
    }
    public void trackReportCommit(Object stars, Object reportTime, String kidId, int courseId, int lessonId, int unitIndex, int sectionIndex) {
        track("report_commit", "stars", stars, "report_time", reportTime, "kid_id", kidId, "course_id", courseId, "lesson_id", lessonId, "unit_index", unitIndex, "section_index", sectionIndex);
    }
    public void trackShare(Object stars, String url, Object reportTime, String kidId, int unitId, int lessonId, int reportType, int sourceType) {
        // share and submit name the lesson by unit_id and add report_type and source_type, where
        // report_share and report_commit use course_id, unit_index and section_index.
        track("share", "stars", stars, "url", url, "report_time", reportTime, "kid_id", kidId, "unit_id", unitId, "lesson_id", lessonId, "report_type", reportType, "source_type", sourceType);
    }
    public void trackSubmit(Object stars, Object reportTime, String kidId, int unitId, int lessonId, int reportType, int sourceType) {
        track("submit", "stars", stars, "report_time", reportTime, "kid_id", kidId, "unit_id", unitId, "lesson_id", lessonId, "report_type", reportType, "source_type", sourceType);
    }
    public void trackExit(int unitId, int lessonId, int reportType, int sourceType, int from, int to) {
        // from and to are sent as plain numbers next to the report's identifiers.
        track("exit", "unit_id", unitId, "lesson_id", lessonId, "report_type", reportType, "source_type", sourceType, "from", from, "to", to);
    }
}

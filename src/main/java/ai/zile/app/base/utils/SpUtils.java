/*
 * Keeps the session, the bound speaker, first-run flags and course progress in one private
 * SharedPreferences file, each value under a fixed or composed key. Writes go through put(key,
 * value, commit), which picks the typed setter from the value's runtime type and removes the key
 * for null. The getters fall back to null, 0, false or -1. clearUser drops only USER_KEYS, so app
 * flags, LAST_DATE and course progress survive a logout.
 */
package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings and session, one key per value, in one SharedPreferences file. */
public class SpUtils {
    private static final String FILE = "zile_app";

    /**
     * These strings are the keys on disk; renaming one orphans whatever was stored under the old
     * name.
     */
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String KID_ID = "kid_id";
    private static final String FAMILY_ID = "family_id";
    private static final String PHONE = "phone";
    private static final String LOGGED_IN = "logged_in";
    private static final String AVATAR_URL = "sp_cache_user_avatarurl";
    private static final String DEVICE_ID = "device_id";
    private static final String DEVICE_BOUND = "device_bound";
    private static final String DEVICE_REQUESTED = "device_requested";
    private static final String DEVICE_SN = "device_sn";
    private static final String ADMIN_NAME = "admin_name";
    private static final String DEVICE_VERSION = "device_version";
    private static final String TASK_DATE = "task_date";
    private static final String LAST_DATE = "last_date";
    private static final String NEED_NOTIFY_AGREEMENT = "need_notify_agreement";
    private static final String PERMISSION_REQUESTED = "permission_requested";
    private static final String WELCOME_FINISHED = "welcome_finished";
    private static final String FIRST_LAUNCH_HANDLED = "first_launch_handled";
    private static final String USER_PAGE_VISIBLE = "user_page_visible";
    private static final String OPEN_MOUTH_NUMBER = "open_mouth_number";

    /** What belongs to the signed-in user and its speaker; logout removes these. */
    private static final String[] USER_KEYS = {TOKEN, USER_ID, KID_ID, FAMILY_ID, PHONE, LOGGED_IN, AVATAR_URL,
            DEVICE_ID, DEVICE_BOUND, DEVICE_REQUESTED, DEVICE_SN, ADMIN_NAME, DEVICE_VERSION, TASK_DATE};

    /**
     * Looked up on every call. Android hands back the same cached SharedPreferences object for the
     * same file name, so an edit made through one call is seen by the next.
     */
    private static SharedPreferences sp() {
        return BaseApp.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    // generic

    public static String getString(String key) { return sp().getString(key, null); }

    /**
     * Gives 0 both for a missing key and for a stored 0. The key must hold a long, as put leaves
     * it, or the read throws ClassCastException.
     */
    public static long getLong(String key) { return sp().getLong(key, 0L); }

    public static void putLong(String key, long value) { put(key, value, false); }

    public static void put(String key, Object value) { put(key, value, false); }

    /**
     * Whole numbers are stored as long, so getLong reads what put stored. commit writes at once
     * instead of in the background.
     */
    public static void put(String key, Object value, boolean commit) {
        // A null key is dropped without writing anything.
        if (key == null) {
            return;
        }
        SharedPreferences.Editor editor = sp().edit();
        // null erases the key, so a later getString returns null again.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float || value instanceof Double) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Number) {
            // Any other Number, such as an Integer or a Long, is stored by its longValue: put(KEY,
            // 5) followed by getLong(KEY) gives 5.
            editor.putLong(key, ((Number) value).longValue());
        } else {
            // Everything else, strings included, is stored as its toString text.
            editor.putString(key, value.toString());
        }
        if (commit) {
            editor.commit();
        } else {
            // apply updates memory at once and writes the file in the background, so a crash right
            // after it may lose the change.
            editor.apply();
        }
    }

    private static boolean getBoolean(String key, boolean defValue) { return sp().getBoolean(key, defValue); }

    /**
     * Removes the USER_KEYS in one edit and commits it synchronously, so the file no longer holds
     * the session when this returns.
     */
    static void clearUser() {
        SharedPreferences.Editor editor = sp().edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.commit();
    }

    // session

    public static String getToken() { return getString(TOKEN); }
    public static void setAccessToken(String token) { put(TOKEN, token); }

    public static String getUserId() { return getString(USER_ID); }
    public static void setUid(String uid) { put(USER_ID, uid); }

    public static String getKidId() { return getString(KID_ID); }
    public static void setKidId(String kidId) { put(KID_ID, kidId); }

    public static String getFamilyId() { return getString(FAMILY_ID); }
    public static void setFamilyId(String familyId) { put(FAMILY_ID, familyId); }

    public static void setPhone(String phone) { put(PHONE, phone); }

    /**
     * false until setLoggedIn(true) has run, and false again after clearUser.
     */
    public static boolean isLogin() { return getBoolean(LOGGED_IN, false); }
    public static void setLoggedIn(boolean loggedIn) { put(LOGGED_IN, loggedIn); }

    // speaker

    public static String getDeviceId() { return getString(DEVICE_ID); }
    public static void setDeviceId(String deviceId) { put(DEVICE_ID, deviceId); }

    /** A bind or an unbind makes the device page ask the server again (see needRefreshDevice). */
    public static void setDeviceBound(boolean bound) {
        // Resetting DEVICE_REQUESTED here is what makes needRefreshDevice return true afterwards.
        put(DEVICE_BOUND, bound);
        put(DEVICE_REQUESTED, false);
    }

    public static void setDeviceRequested(boolean requested) { put(DEVICE_REQUESTED, requested); }

    /** True until the bind status is requested again after a bind or an unbind. */
    public static boolean needRefreshDevice() { return !getBoolean(DEVICE_REQUESTED, false); }

    public static String getDeviceSn() { return getString(DEVICE_SN); }
    public static void setDeviceSn(String sn) { put(DEVICE_SN, sn); }

    public static String getAdminName() { return getString(ADMIN_NAME); }
    public static void setAdminName(String name) { put(ADMIN_NAME, name); }

    /** -1 while the speaker's firmware version is not known. */
    public static int getDeviceVersion() { return (int) sp().getLong(DEVICE_VERSION, -1L); }

    public static String getTaskDate() { return getString(TASK_DATE); }
    public static void setTaskDate(String date) { put(TASK_DATE, date); }

    /**
     * LAST_DATE is not in USER_KEYS, so it outlives a logout.
     */
    public static void setLastDate(String date) { put(LAST_DATE, date); }

    // app flags

    /** True until the first-run privacy notice has been shown. */
    public static boolean needNotifyAgreement() { return getBoolean(NEED_NOTIFY_AGREEMENT, true); }
    public static void setNeedNotifyAgreement(boolean need) { put(NEED_NOTIFY_AGREEMENT, need); }

    public static void setPermissionRequested(boolean requested) { put(PERMISSION_REQUESTED, requested); }
    public static void setWelcomeFinished(boolean finished) { put(WELCOME_FINISHED, finished); }
    public static void setFirstLaunchHandled(boolean handled) { put(FIRST_LAUNCH_HANDLED, handled); }
    public static void setUserPageVisible(boolean visible) { put(USER_PAGE_VISIBLE, visible); }

    // course progress

    /** A video watched to its end starts again from the beginning next time. */
    public static void saveVideoProgress(int lessonId, long position, long duration) {
        // Example: position 60000 with duration 60000 stores 0, and position 30000 stores 30000. A
        // duration of 0 or less keeps the position as given.
        putLong("video_progress_" + lessonId, duration > 0 && position >= duration ? 0L : position);
    }

    /**
     * 0 for a lesson never saved, which also means playing from the start.
     */
    public static long getVideoProgress(int lessonId) { return getLong("video_progress_" + lessonId); }

    public static int getPptPage(String levelId, String lessonId) {
        // The key joins both ids: level 3 and lesson 12 give ppt_page_3_12. The result is 0 when
        // nothing was saved.
        return (int) getLong("ppt_page_" + levelId + "_" + lessonId);
    }

    public static void savePptPage(String levelId, String lessonId, int page) {
        putLong("ppt_page_" + levelId + "_" + lessonId, page);
    }

    /** Under the level's own key, where the lesson list reads the last opened lesson. */
    public static void saveLastLesson(String levelId, long lessonId) { putLong(levelId, lessonId); }

    /**
     * Stored as a long through putLong; widening the int loses nothing.
     */
    public static void saveOpenMouthNumber(int number) { putLong(OPEN_MOUTH_NUMBER, number); }
}

package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.tracking.TrackingManager;

import android.content.pm.ApplicationInfo;
import android.provider.Settings;

public class DeviceUtils {

    /** The phone's own id (not the speaker's), for crash reports. */
    public static String getDeviceId() {
        return Settings.Secure.getString(BaseApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Forgets the signed-in user, its token and its speaker; app-wide settings stay. */
    public static void clearUserInfo() {
        SpUtils.clearUser();
    }

    /** A debuggable build. */
    public static boolean isDevMode() {
        return (BaseApp.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The app talks to a server other than production. */
    public static boolean isTestMode() {
        return !AppConfig.PRODUCTION_BASE_URL.equals(AppConfig.getBaseUrl());
    }

    /** An analytics event with the user's action on it ("view", "click", "share"). */
    public static void track(String event, String action) {
        TrackingManager.getInstance().track(event, "action", action);
    }
}

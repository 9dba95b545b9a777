package ai.zile.app.base.config;

import ai.zile.app.base.utils.SpUtils;

import android.text.TextUtils;

/**
 * The server the app talks to. It is stored with the app's settings: the server dialog, the start
 * and the tests change it with setBaseUrl. The H5 pages are served under {@link #getH5Url()}.
 */
public class AppConfig {
    /** Used until another server is set. */
    public static final String PRODUCTION_BASE_URL = "https://api.example.com/";
    private static final String KEY_BASE_URL = "server_base_url";

    /** Always ends with "/", as Retrofit wants. */
    public static String getBaseUrl() {
        String url = SpUtils.getString(KEY_BASE_URL);
        return TextUtils.isEmpty(url) ? PRODUCTION_BASE_URL : url;
    }

    /** null or empty goes back to production. */
    public static void setBaseUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.endsWith("/")) {
            url = url + "/";
        }
        SpUtils.put(KEY_BASE_URL, TextUtils.isEmpty(url) ? null : url, true);
        WebUrls.update();
        ApiConfig.WebConfig.update();
    }

    /** The root of the H5 pages, with a trailing "/". */
    public static String getH5Url() {
        return getBaseUrl() + "h5/";
    }

    /** Pages of the H5 site, kept in step with the base URL. */
    public static class WebUrls {
        public static String WEB_BASE_URL;
        /** Followed by its query ("pid=..&id=.."). */
        public static String RESET_LEVEL_URL;
        public static String CHANGE_LEVEL_URL;
        /** Every course page starts so. */
        public static String COURSE_URL_PREFIX;
        public static String workUrl;

        static {
            update();
        }

        static void update() {
            WEB_BASE_URL = getH5Url();
            RESET_LEVEL_URL = WEB_BASE_URL + "resetLevel?";
            CHANGE_LEVEL_URL = WEB_BASE_URL + "changeLevel";
            COURSE_URL_PREFIX = WEB_BASE_URL + "course";
            workUrl = WEB_BASE_URL + "workWall";
        }
    }
}

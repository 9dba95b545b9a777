/*
 * Each method chooses a priority and a tag and hands both to the one private println. The tag is
 * the default, the given one, or, for info, the simple name of the class passed in.
 */
package ai.zile.app.base.utils;

import android.util.Log;

/** Static logging over android.util.Log; calls without a tag log under "ZileApp". */
public class LogUtils {
    private static final String TAG = "ZileApp";

    private static void println(int priority, String tag, String msg) {
        // String.valueOf turns a null message into the text "null", because Log.println throws on
        // a null message.
        Log.println(priority, tag, String.valueOf(msg));
    }

    /**
     * Paired names log alike: d and debug, w and warn, e and error. log also writes at DEBUG.
     */
    public static void d(String msg) { println(Log.DEBUG, TAG, msg); }
    public static void d(String tag, String msg) { println(Log.DEBUG, tag, msg); }
    public static void debug(String msg) { println(Log.DEBUG, TAG, msg); }
    public static void debug(String tag, String msg) { println(Log.DEBUG, tag, msg); }
    public static void log(String tag, String msg) { println(Log.DEBUG, tag, msg); }
    public static void i(String tag, String msg) { println(Log.INFO, tag, msg); }
    /**
     * An anonymous class has an empty simple name, so its messages get an empty tag.
     */
    public static void info(Class<?> source, String msg) { println(Log.INFO, source.getSimpleName(), msg); }
    public static void w(String tag, String msg) { println(Log.WARN, tag, msg); }
    public static void warn(String msg) { println(Log.WARN, TAG, msg); }
    public static void warn(String tag, String msg) { println(Log.WARN, tag, msg); }
    public static void e(String msg) { println(Log.ERROR, TAG, msg); }
    public static void e(String tag, String msg) { println(Log.ERROR, tag, msg); }
    public static void error(String msg) { println(Log.ERROR, TAG, msg); }
    public static void error(String tag, String msg) { println(Log.ERROR, tag, msg); }
}

package ai.zile.app.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Moments as text, in the device's time zone. */
public class DateUtils {

    /** e.g. 20240131093005 for 31 Jan 2024, 09:30:05. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(millis));
    }
}

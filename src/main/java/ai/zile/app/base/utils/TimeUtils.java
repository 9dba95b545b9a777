/*
 * Gives today's date, in the device's default time zone, as eight ASCII digits.
 */
package ai.zile.app.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Today as text. */
public class TimeUtils {

    /** e.g. 20240131. */
    public static String getDateStamp() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}

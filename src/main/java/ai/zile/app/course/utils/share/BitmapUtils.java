/*
 * Two static helpers: scale stretches to the exact size given, with filtering on and aspect ratio
 * ignored; compress encodes into memory and returns the bytes.
 */
package ai.zile.app.course.utils.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmaps made smaller for sharing. */
public class BitmapUtils {

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality runs from 0 to 100 and is ignored by lossless formats such as PNG.
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }
}

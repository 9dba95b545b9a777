package ai.zile.app.base.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** A bitmap as PNG bytes. */
public class BitmapBytesUtils {
    /** null for a null bitmap. */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}

package ai.zile.app.login.device.bind;

import android.net.Uri;

/** The speaker's QR code is a link on the maker's site whose query holds the bind code: ...?bindCode=XXXX. */
public class QrCodeParser {

    /** The bind code in the scanned text, or null when it holds none. */
    public static String parseBindCode(String text) {
        if (text == null) {
            return null;
        }
        Uri uri = Uri.parse(text.trim());
        return uri.isHierarchical() ? uri.getQueryParameter("bindCode") : null;
    }
}

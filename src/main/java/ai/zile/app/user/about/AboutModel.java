/*
 * Supplies the about screen with the app's version name and copies text to the system clipboard.
 */
package ai.zile.app.user.about;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class AboutModel extends BaseViewModel {

    public AboutModel(@NonNull Application application) {
        super(application);
    }

    public String getVersionName(Context context) {
        try {
            // Flag 0 asks PackageManager for the basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app always knows its own package, but the checked exception must be handled; the
            // screen then shows an empty version.
            return "";
        }
    }

    public boolean copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service, false tells the caller nothing was copied.
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * Delegates without change; the result carries the same meaning as copyToClipboard's.
     */
    public boolean copyContactInfo(Context context, String text) {
        return copyToClipboard(context, text);
    }
}

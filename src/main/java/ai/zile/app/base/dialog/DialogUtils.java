/*
 * Keeps older entry points to the confirm dialog. Both callback types add nothing to
 * ConfirmDialog.ButtonCallback, and both methods pass every argument unchanged to
 * ConfirmDialog.show and return the Dialog it has already shown.
 */
package ai.zile.app.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/** Older names of {@link ConfirmDialog}. */
public class DialogUtils {

    public abstract static class OnConfirmListener extends ConfirmDialog.ButtonCallback {
    }

    public abstract static class DialogCallback extends ConfirmDialog.ButtonCallback {
    }

    /**
     * Differs from showDialog only in taking an Activity and an OnConfirmListener; the dialog it
     * builds is the same.
     */
    public static Dialog showConfirmDialog(Activity activity, String confirm, String cancel, String title, String message,
                                           OnConfirmListener listener) {
        return ConfirmDialog.show(activity, confirm, cancel, title, message, listener);
    }

    public static Dialog showDialog(Context context, String confirm, String cancel, String title, String message,
                                    DialogCallback callback) {
        return ConfirmDialog.show(context, confirm, cancel, title, message, callback);
    }
}

package ai.zile.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's confirm dialog: a title, an optional message, a confirm and a cancel button. */
public class ConfirmDialog {

    public abstract static class ButtonCallback {
        public abstract void onConfirm();

        /** The cancel button or back; nothing by default. */
        public void onCancel() {
        }
    }

    public static Dialog show(Context context, String title, String message, ButtonCallback callback) {
        return show(context, "确定", "取消", title, message, callback);
    }

    public static Dialog show(Context context, String confirm, String cancel, String title, String message,
                              ButtonCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirm, (d, which) -> callback.onConfirm())
                .setNegativeButton(cancel, (d, which) -> callback.onCancel())
                .setOnCancelListener(d -> callback.onCancel())
                .create();
        dialog.show();
        return dialog;
    }
}

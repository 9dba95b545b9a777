/*
 * Builds, shows and returns a one-button AlertDialog. The button has no handler, so a tap only
 * closes the dialog; onDismiss hears that tap, a back press or an outside touch alike.
 */
package ai.zile.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/** A tip with an icon, a title, a text and one button (empty button text: "知道了"). */
public class TipsDialog {

    public static Dialog show(Context context, String title, CharSequence content, String button, int iconRes,
                              DialogInterface.OnDismissListener onDismiss) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(TextUtils.isEmpty(button) ? "知道了" : button, null)
                .setOnDismissListener(onDismiss)
                .create();
        dialog.show();
        return dialog;
    }
}

package ai.zile.app.login.dialog;

import ai.zile.app.login.R;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The guide shown before scanning: where the speaker shows its QR code. */
public class QrCodeDialog extends AlertDialog {

    public QrCodeDialog(Context context) {
        super(context);
        setTitle(R.string.login_qrcode);
        setMessage(context.getString(R.string.login_qrcode_guide));
        setButton(BUTTON_POSITIVE, context.getString(R.string.login_qrcode_guide_ok), (dialog, which) -> dismiss());
    }
}

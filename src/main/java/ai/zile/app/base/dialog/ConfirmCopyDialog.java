package ai.zile.app.base.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Asks to copy the WeChat account's name and open WeChat; copying runs onCopy. */
public class ConfirmCopyDialog extends AlertDialog {

    public ConfirmCopyDialog(Context context, Runnable onCopy) {
        super(context);
        setMessage("复制公众号名称，并打开微信搜索关注？");
        setButton(BUTTON_POSITIVE, "复制并打开微信", (dialog, which) -> onCopy.run());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }
}

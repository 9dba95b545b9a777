/*
 * Shows a two-row list in a DialogFragment and sends the tapped row to a Listener. Only the static
 * show sets the listener, and it is kept in a plain field, so a fragment the system recreates has
 * none. A dismiss listener can be set after show; it hears each dismissal after the fragment has
 * handled it.
 */
package ai.zile.app.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Asks where to share: the picture to a WeChat friend, or the web page to the WeChat timeline. */
public class ShareDialog extends DialogFragment {
    private static final String TAG = "ShareDialog";

    public interface Listener {
        void onImageShare();

        void onWebShare();
    }

    private Listener listener;
    private DialogInterface.OnDismissListener dismissListener;

    public static ShareDialog show(FragmentManager fragmentManager, Listener listener) {
        ShareDialog dialog = new ShareDialog();
        // Set before show so it is in place when onCreateDialog runs; it is not stored in the
        // arguments.
        dialog.listener = listener;
        dialog.show(fragmentManager, TAG);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (listener == null) {
            // remade after the process or configuration changed: the choice has no one to go to
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"发送给微信好友", "分享到朋友圈"}, (d, which) -> {
                    // which is the row index: 0 is the friend row and 1 the timeline row. The
                    // cancel button does not call this handler.
                    if (which == 0) {
                        listener.onImageShare();
                    } else {
                        listener.onWebShare();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stays null until setOnDismissListener is called, so a dismissal before that reaches no
        // one.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}

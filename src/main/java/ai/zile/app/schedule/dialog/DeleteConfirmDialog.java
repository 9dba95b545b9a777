/*
 * A centered confirm dialog: show builds it, wires it into the layout and displays it, and confirm
 * closes it before running the caller's callback.
 */
package ai.zile.app.schedule.dialog;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.DeviceDialogDeleteScheduleTipsBinding;

import android.app.Activity;
import android.view.Gravity;

/** Asks before an event is deleted; only the confirm button calls back. */
public class DeleteConfirmDialog extends BottomDialog<DeviceDialogDeleteScheduleTipsBinding> {
    /**
     * Called once per confirm click; a null value would make confirm throw a NullPointerException.
     */
    private final OnConfirm onConfirm;

    public interface OnConfirm {
        void onConfirm();
    }

    private DeleteConfirmDialog(Activity activity, OnConfirm onConfirm) {
        super(activity, R.layout.device_dialog_delete_schedule_tips, Gravity.CENTER);
        this.onConfirm = onConfirm;
        // The dialog variable must be set before bound() runs the pending bindings, or the
        // layout's clicks have no target.
        binding.setDialog(this);
        bound();
    }

    public static DeleteConfirmDialog show(Activity activity, OnConfirm onConfirm) {
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(activity, onConfirm);
        dialog.show();
        return dialog;
    }

    public void confirm() {
        // The dialog is dismissed first, so the callback runs while the dialog is already closing.
        dismiss();
        onConfirm.onConfirm();
    }
}

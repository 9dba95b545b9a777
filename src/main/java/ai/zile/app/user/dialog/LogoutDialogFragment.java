package ai.zile.app.user.dialog;

import ai.zile.app.user.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Asks before logging out; the confirm button runs the given listener. */
public class LogoutDialogFragment extends DialogFragment {
    private final View.OnClickListener onConfirm;

    public LogoutDialogFragment(View.OnClickListener onConfirm) {
        this.onConfirm = onConfirm;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setMessage(R.string.user_logout_confirm)
                .setPositiveButton(R.string.user_logout, null)
                .setNegativeButton(R.string.user_cancel, null)
                .create();
        // the listener gets the button view, so it is set once the buttons exist
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(onConfirm));
        return dialog;
    }
}

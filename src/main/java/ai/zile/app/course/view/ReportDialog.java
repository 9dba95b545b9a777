/*
 * create stores the fragment manager and the commit action on the instance. show adds the dialog
 * under the tag ReportDialog with that manager, and onCreateDialog builds an AlertDialog whose
 * positive button runs the action.
 */
package ai.zile.app.course.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Tells, on a report's first visit, that the work can be committed; its button commits. */
public class ReportDialog extends DialogFragment {
    private static final String TAG = "ReportDialog";

    private FragmentManager fragmentManager;
    /**
     * Kept only in memory and not in arguments, so a fragment the system remakes from saved state
     * has none of these three fields.
     */
    private Runnable onCommit;
    private DialogInterface.OnDismissListener dismissListener;

    public static ReportDialog create(FragmentManager fragmentManager, Runnable onCommit) {
        ReportDialog dialog = new ReportDialog();
        dialog.fragmentManager = fragmentManager;
        dialog.onCommit = onCommit;
        return dialog;
    }

    public void show() {
        show(fragmentManager, TAG);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (onCommit == null) {
            // remade without its caller: nothing to commit to
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
        return new AlertDialog.Builder(requireContext())
                .setMessage("宝贝的作品已生成，提交后可以分享给家人")
                .setPositiveButton("提交作品", (d, which) -> onCommit.run())
                .setNegativeButton("稍后", null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base class handles its own dismissal first, then the caller's listener is told.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}

package ai.zile.app.schedule.punchcard.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** A progress message that the user cannot close: it stays until the work it tells of dismisses it. */
public class ToastDialog extends DialogFragment {
    private String message;

    public ToastDialog() {
        setCancelable(false);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(requireContext());
        box.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(requireContext()));
        TextView text = new TextView(requireContext());
        text.setText(message);
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(box);
        return dialog;
    }

    /** Shown once at a time: a second show while it shows is ignored. */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }
}

/*
 * A dialog offered when leaving with unsaved edits: one choice discards them, the other keeps
 * them. Each button dismisses the dialog and then runs the listener passed in for it.
 */
package ai.zile.app.schedule.punchcard.dialog;

import ai.zile.app.schedule.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** Leaving with unsaved edits: discard them, or keep them. Either choice closes the dialog first. */
public class PunchFinishActivityDialogFragment extends DialogFragment {
    private final View.OnClickListener onDiscard;
    private final View.OnClickListener onKeep;

    public PunchFinishActivityDialogFragment(View.OnClickListener onDiscard, View.OnClickListener onKeep) {
        this.onDiscard = onDiscard;
        this.onKeep = onKeep;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_dialog_punch_finish, container, false);
        // Dismisses first, so the discard listener runs with the dialog already closing.
        view.findViewById(R.id.tvDiscard).setOnClickListener(v -> {
            dismiss();
            onDiscard.onClick(v);
        });
        // The keep listener is handled the same way: dismiss first, then run it.
        view.findViewById(R.id.tvKeep).setOnClickListener(v -> {
            dismiss();
            onKeep.onClick(v);
        });
        return view;
    }
}

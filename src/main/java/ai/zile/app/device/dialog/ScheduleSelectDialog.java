package ai.zile.app.device.dialog;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.device.R;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Lets the user pick which of the device page's lists to show: the day's tasks (bilingual plans only) or the
 * schedule. Picking the tasks posts bus code 25 (go to the task tab).
 */
public class ScheduleSelectDialog extends DialogFragment {
    public static final String TAG = "ScheduleSelectDialog";

    /** For the fragment manager, which makes the dialog again from its arguments. */
    public ScheduleSelectDialog() {
    }

    public ScheduleSelectDialog(boolean isBilingual) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("isBilingual", isBilingual);
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        boolean isBilingual = requireArguments().getBoolean("isBilingual");
        String[] lists = isBilingual
                ? new String[]{getString(R.string.device_tab_task), getString(R.string.device_tab_schedule)}
                : new String[]{getString(R.string.device_tab_schedule)};
        return new AlertDialog.Builder(requireContext())
                .setItems(lists, (dialog, which) -> {
                    if (isBilingual && which == 0) {
                        EventBus.getInstance().post(25, 0);
                    }
                })
                .create();
    }
}

/*
 * Shows a bottom picker with text labels over the values 0 to MAX. confirm hands the raw value to
 * the listener and then closes the dialog; create does not show it.
 */
package ai.zile.app.schedule.dialog;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.ScheduleLayoutSwitchDaysBinding;

import android.app.Activity;
import android.view.Gravity;

/** Picks after how many pieces playing stops, 0 for when all have played. */
public class StopIndexDialog extends BottomDialog<ScheduleLayoutSwitchDaysBinding> {
    private static final int MAX = 20;
    private final OnIndexSelected listener;

    public interface OnIndexSelected {
        void onSelected(int index);
    }

    private StopIndexDialog(Activity activity, OnIndexSelected listener) {
        super(activity, R.layout.schedule_layout_switch_days, Gravity.BOTTOM);
        this.listener = listener;
        // The array has MAX + 1 entries to cover values 0 to MAX, which NumberPicker requires.
        // Slot 0 gets the whole-list label and each i from 1 to 20 gets i followed by 集, so 5
        // shows as "5集".
        String[] labels = new String[MAX + 1];
        labels[0] = "全部播完";
        for (int i = 1; i <= MAX; i++) {
            labels[i] = i + "集";
        }
        binding.npStopIndex.setMinValue(0);
        binding.npStopIndex.setMaxValue(MAX);
        // Labels only change what is shown; getValue still returns the number, for example 5.
        binding.npStopIndex.setDisplayedValues(labels);
        binding.setDialog(this);
        bound();
    }

    public static StopIndexDialog create(Activity activity, OnIndexSelected listener) {
        return new StopIndexDialog(activity, listener);
    }

    public void confirm() {
        // The listener runs before dismiss, with 0 meaning the whole-list choice.
        listener.onSelected(binding.npStopIndex.getValue());
        dismiss();
    }
}

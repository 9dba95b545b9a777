/*
 * create builds the bottom picker without showing it. The caller sets the type and shows the
 * dialog, and confirm hands the type and the picked count to the listener before closing.
 */
package ai.zile.app.schedule.dialog;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.ScheduleLayoutSwitchPlayLimitBinding;

import android.app.Activity;
import android.view.Gravity;

/** Picks a play count from 1 to 10: type 1 how often each piece plays, any other how often the whole list does. */
public class RepeatCountDialog extends BottomDialog<ScheduleLayoutSwitchPlayLimitBinding> {
    private final OnCountSelected listener;
    /**
     * If setRepeatType is never called, confirm reports type 1 and the title keeps the layout's
     * own text.
     */
    private int repeatType = 1;

    public interface OnCountSelected {
        void onSelected(int type, int count);
    }

    private RepeatCountDialog(Activity activity, OnCountSelected listener) {
        super(activity, R.layout.schedule_layout_switch_play_limit, Gravity.BOTTOM);
        this.listener = listener;
        // Together with the max value below, this limits the picker's value to the range 1 to 10.
        binding.npCount.setMinValue(1);
        binding.npCount.setMaxValue(10);
        binding.setDialog(this);
        bound();
    }

    public static RepeatCountDialog create(Activity activity, OnCountSelected listener) {
        return new RepeatCountDialog(activity, listener);
    }

    public void setRepeatType(int type) {
        repeatType = type;
        binding.tvTitle.setText(type == 1 ? "单曲播放次数" : "列表循环次数");
    }

    public void confirm() {
        // With type 2 and the picker on 3, the listener gets onSelected(2, 3); the listener runs
        // before dismiss.
        listener.onSelected(repeatType, binding.npCount.getValue());
        dismiss();
    }
}

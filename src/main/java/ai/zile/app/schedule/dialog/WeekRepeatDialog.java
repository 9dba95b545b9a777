/*
 * Offers three fixed repeat modes and a set of weekdays, and both paths end in pick, which posts
 * the choice and closes the dialog. create builds the dialog with the current label so that
 * matching weekdays start checked; it does not show it.
 */
package ai.zile.app.schedule.dialog;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.SelectWeekData;
import ai.zile.app.schedule.databinding.ScheduleLayoutSelectWeekBinding;

import android.app.Activity;
import android.view.Gravity;
import android.widget.CheckBox;

import java.util.Arrays;
import java.util.List;

/** Picks how an event repeats; the choice goes out on bus code 13 as a SelectWeekData. */
public class WeekRepeatDialog extends BottomDialog<ScheduleLayoutSelectWeekBinding> {
    /**
     * Monday comes first; a day's index in this list is its check box's child index, and index + 1
     * is the number that gets posted.
     */
    private static final List<String> DAYS = Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日");

    private WeekRepeatDialog(Activity activity, String currentRepeatLabel) {
        super(activity, R.layout.schedule_layout_select_week, Gravity.BOTTOM);
        binding.setDialog(this);
        // a weekday label ("周一/周三") checks its days
        for (String day : currentRepeatLabel.split("/")) {
            // A part that is not a weekday name, such as a whole-mode label, gives -1 and checks
            // nothing; currentRepeatLabel must not be null, because split is called on it.
            int i = DAYS.indexOf(day);
            if (i >= 0) {
                day(i).setChecked(true);
            }
        }
        bound();
    }

    public static WeekRepeatDialog create(Activity activity, String currentRepeatLabel) {
        return new WeekRepeatDialog(activity, currentRepeatLabel);
    }

    private CheckBox day(int index) {
        // Assumes the row's children are the seven check boxes in DAYS order; a child of another
        // type fails the cast.
        return (CheckBox) binding.llWeekDays.getChildAt(index);
    }

    public void pick(String showText, String postValue) {
        EventBus.getInstance().post(13, new SelectWeekData(showText, postValue));
        dismiss();
    }

    /** The checked weekdays, 1 for Monday: "1,3,5" shown as "周一/周三/周五". */
    public void confirmDays() {
        StringBuilder show = new StringBuilder(), post = new StringBuilder();
        for (int i = 0; i < DAYS.size(); i++) {
            if (day(i).isChecked()) {
                // The separator is skipped while the builder is empty, so the result has no
                // leading slash or comma.
                show.append(show.length() == 0 ? "" : "/").append(DAYS.get(i));
                post.append(post.length() == 0 ? "" : ",").append(i + 1);
            }
        }
        // With nothing checked, a toast asks for a day and the dialog stays open.
        if (post.length() == 0) {
            ToastUtils2.show("请选择重复的日子");
            return;
        }
        pick(show.toString(), post.toString());
    }
}

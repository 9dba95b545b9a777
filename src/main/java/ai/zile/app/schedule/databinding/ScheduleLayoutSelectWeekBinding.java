/*
 * Abstract binding for the weekly repeat picker: holds the row of weekday views and the
 * WeekRepeatDialog whose methods the layout's clicks call.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.dialog.WeekRepeatDialog;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleLayoutSelectWeekBinding extends ViewDataBinding {
    /**
     * WeekRepeatDialog reads its children by index as weekday check boxes, Monday first.
     */
    public final android.widget.LinearLayout llWeekDays;

    @Nullable
    protected WeekRepeatDialog mDialog;

    protected ScheduleLayoutSelectWeekBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llWeekDays) {
        super(bindingComponent, root, localFieldCount);
        this.llWeekDays = llWeekDays;
    }

    public abstract void setDialog(@Nullable WeekRepeatDialog dialog);
}

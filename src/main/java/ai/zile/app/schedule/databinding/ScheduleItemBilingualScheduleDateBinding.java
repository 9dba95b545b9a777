/*
 * Declares a layout with one date TextView and an untyped schedule variable; the subclass stores
 * the variable and turns it into the text shown.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemBilingualScheduleDateBinding extends ViewDataBinding {
    public final TextView tvDate;

    /**
     * Any object is accepted, because the subclass shows only its string form.
     */
    @Nullable
    protected Object mSchedule;

    protected ScheduleItemBilingualScheduleDateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvDate) {
        super(bindingComponent, root, localFieldCount);
        this.tvDate = tvDate;
    }

    public abstract void setSchedule(@Nullable Object schedule);
}

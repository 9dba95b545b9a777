/*
 * Abstract binding for the task section header: holds the title TextView and a nullable schedule
 * string that the generated subclass writes into that TextView each time bindings run.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTaskHeadBinding extends ViewDataBinding {
    public final TextView tvTitle;

    @Nullable
    protected String mSchedule;

    protected ScheduleItemTaskHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }

    public abstract void setSchedule(@Nullable String schedule);
}

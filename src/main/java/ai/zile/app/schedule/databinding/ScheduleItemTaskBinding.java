/*
 * Declares a task row with a name TextView, a completion marker view and a nullable TaskInfo
 * variable; the subclass stores the TaskInfo through setSchedule and fills the two views from it.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.bean.TaskDetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTaskBinding extends ViewDataBinding {
    public final TextView tvName;
    public final View completedIcon;

    /**
     * Holds the last TaskInfo set; it stays null until setSchedule runs.
     */
    @Nullable
    protected TaskDetail.TaskInfo mSchedule;

    protected ScheduleItemTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName, View completedIcon) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.completedIcon = completedIcon;
    }

    public abstract void setSchedule(@Nullable TaskDetail.TaskInfo schedule);
}

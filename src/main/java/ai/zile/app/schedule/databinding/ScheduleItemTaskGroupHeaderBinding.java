/*
 * Declares a task group header with name and count texts and nullable ItemPresenter and TaskDetail
 * variables; a subclass stores the TaskDetail through setSchedule and fills the texts from it.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.bean.TaskDetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTaskGroupHeaderBinding extends ViewDataBinding {
    public final TextView tvName;
    public final TextView tvCount;

    @Nullable
    protected ItemPresenter mAdapter;
    /**
     * Holds the whole group, whose task list the subclass counts.
     */
    @Nullable
    protected TaskDetail mSchedule;

    protected ScheduleItemTaskGroupHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvName, TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvCount = tvCount;
    }

    public abstract void setAdapter(@Nullable ItemPresenter adapter);

    public abstract void setSchedule(@Nullable TaskDetail schedule);
}

/*
 * Declares the header of a task detail list: push and add-schedule views, name and count texts,
 * and nullable ItemPresenter and TaskDetailHead variables set through abstract setters in a
 * subclass.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.bean.TaskDetailHead;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTaskDetailHeadBinding extends ViewDataBinding {
    /**
     * push and addSchedule are plain Views, so only what every View offers, such as click
     * handling, is available through them.
     */
    public final View push;
    public final View addSchedule;
    public final TextView tvName;
    public final TextView tvCount;

    @Nullable
    protected ItemPresenter mAdapter;
    @Nullable
    protected TaskDetailHead mSchedule;

    protected ScheduleItemTaskDetailHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View push, View addSchedule, TextView tvName, TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.push = push;
        this.addSchedule = addSchedule;
        this.tvName = tvName;
        this.tvCount = tvCount;
    }

    public abstract void setAdapter(@Nullable ItemPresenter adapter);

    public abstract void setSchedule(@Nullable TaskDetailHead schedule);
}

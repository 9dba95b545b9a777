/*
 * Declares the binding for the task detail screen: a RecyclerView fixed at construction and a
 * nullable TaskDetailActivity held as the presenter variable and set through setPresenter.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.task.detail.TaskDetailActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleActivityTaskDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * It may be null until setPresenter is called.
     */
    @Nullable
    protected TaskDetailActivity mPresenter;

    protected ScheduleActivityTaskDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(@Nullable TaskDetailActivity presenter);
}

/*
 * Declares the binding for the select-schedule-content screen: its RecyclerView and title view,
 * set once at construction, and a nullable SelectScheduleContentActivity held as the presenter
 * variable.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.change.select.SelectScheduleContentActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleActivitySelectScheduleContentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    /**
     * Stored by setPresenter; no view in the Impl reads it.
     */
    @Nullable
    protected SelectScheduleContentActivity mPresenter;

    protected ScheduleActivitySelectScheduleContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public abstract void setPresenter(@Nullable SelectScheduleContentActivity presenter);
}

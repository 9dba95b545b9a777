/*
 * Declares the binding for the change-schedule-progress screen: its RecyclerView and title view,
 * set once at construction, and a nullable ChangeScheduleProgressActivity held as the presenter
 * variable.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.change.progress.ChangeScheduleProgressActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleActivityChangeScheduleProgressBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    /**
     * Stored by setPresenter; the Impl's executeBindings is empty, so nothing here reads it.
     */
    @Nullable
    protected ChangeScheduleProgressActivity mPresenter;

    protected ScheduleActivityChangeScheduleProgressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    /**
     * The Impl stores the presenter and requests a rebind.
     */
    public abstract void setPresenter(@Nullable ChangeScheduleProgressActivity presenter);
}

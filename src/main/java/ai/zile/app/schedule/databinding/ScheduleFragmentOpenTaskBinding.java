/*
 * Abstract binding for the open-task fragment. It holds a recycler view and an OpenTaskFragment
 * presenter, which stays null until setPresenter, implemented by subclasses, is called.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.task.open.OpenTaskFragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleFragmentOpenTaskBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    @Nullable
    protected OpenTaskFragment mPresenter;

    protected ScheduleFragmentOpenTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setPresenter(@Nullable OpenTaskFragment presenter);
}

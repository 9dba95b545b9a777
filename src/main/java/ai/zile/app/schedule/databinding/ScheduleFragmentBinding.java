/*
 * Abstract binding for the main schedule fragment. It holds the fragment's recycler view and the
 * fragment set as a variable; that variable stays null until setFragment, which subclasses
 * implement.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.main.ScheduleFragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    @Nullable
    protected ScheduleFragment mFragment;

    protected ScheduleFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(@Nullable ScheduleFragment fragment);
}

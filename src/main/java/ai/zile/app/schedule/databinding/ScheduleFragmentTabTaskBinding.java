/*
 * Holds the single RecyclerView of a layout with no bound variables; the subclass supplies it, and
 * the field is fixed after construction.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleFragmentTabTaskBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected ScheduleFragmentTabTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

/*
 * Holds a RecyclerView and a FrameLayout of a layout with no bound variables; the subclass looks
 * them up and passes them in, and the fields never change afterwards.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScheduleFragmentTaskBinding extends ViewDataBinding {
    public final RecyclerView dateList;
    public final FrameLayout taskContainer;

    protected ScheduleFragmentTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView dateList, FrameLayout taskContainer) {
        super(bindingComponent, root, localFieldCount);
        this.dateList = dateList;
        this.taskContainer = taskContainer;
    }
}

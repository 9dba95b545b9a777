/*
 * Abstract binding for the schedule list fragment layout; it exposes no views or variables of its
 * own, only what ViewDataBinding itself provides, such as the root.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleListFragmentBinding extends ViewDataBinding {

    protected ScheduleListFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

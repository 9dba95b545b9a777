/*
 * Abstract base for a layout with no exposed views and no variables; it only forwards the binding
 * component, root and local-field count upward.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemOpenTaskBinding extends ViewDataBinding {

    protected ScheduleItemOpenTaskBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract base for the video preview binding; it holds no view references and only forwards the
 * component, root and field count to ViewDataBinding.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleActivityVideoPreBinding extends ViewDataBinding {
    protected ScheduleActivityVideoPreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

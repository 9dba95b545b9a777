/*
 * Abstract binding for the transform edit item layout; it declares no views or variables and
 * passes the root and the local field count straight to ViewDataBinding.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleItemTranformEditItemBinding extends ViewDataBinding {
    protected ScheduleItemTranformEditItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

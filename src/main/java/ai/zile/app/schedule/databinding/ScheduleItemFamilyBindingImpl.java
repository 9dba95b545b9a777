/*
 * Adds no behavior of its own; all of the row's binding comes from PunchCardEditItemBinding.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ScheduleItemFamilyBindingImpl extends PunchCardEditItemBinding {
    public ScheduleItemFamilyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

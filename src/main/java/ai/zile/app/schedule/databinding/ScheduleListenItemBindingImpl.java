/*
 * Listen list item binding that adds nothing to PunchCardEditItemBinding; all its behavior comes
 * from that superclass.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ScheduleListenItemBindingImpl extends PunchCardEditItemBinding {
    public ScheduleListenItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Reuses PunchCardRowBinding unchanged for this layout, passing only the component and root and
 * adding no members.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ScheduleItemNotinfoBindingImpl extends PunchCardRowBinding {
    public ScheduleItemNotinfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

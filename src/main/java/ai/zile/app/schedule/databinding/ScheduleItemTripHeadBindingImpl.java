/*
 * Trip section header binding; it only hands the editor2 view id to PunchCardRowBinding, which
 * does the rest.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ScheduleItemTripHeadBindingImpl extends PunchCardRowBinding {
    public ScheduleItemTripHeadBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.editor2);
    }
}

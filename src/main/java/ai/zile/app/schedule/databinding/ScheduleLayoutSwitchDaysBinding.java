/*
 * Abstract binding for the stop-after picker: holds the NumberPicker and the StopIndexDialog that
 * the layout's clicks call.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.dialog.StopIndexDialog;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleLayoutSwitchDaysBinding extends ViewDataBinding {
    /**
     * StopIndexDialog sets it up with values 0 to 20 and a text label for each value.
     */
    public final android.widget.NumberPicker npStopIndex;

    @Nullable
    protected StopIndexDialog mDialog;

    protected ScheduleLayoutSwitchDaysBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.NumberPicker npStopIndex) {
        super(bindingComponent, root, localFieldCount);
        this.npStopIndex = npStopIndex;
    }

    public abstract void setDialog(@Nullable StopIndexDialog dialog);
}

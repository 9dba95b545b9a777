/*
 * Abstract data-binding base of the eye-care screen: it exposes the blue-light and
 * distance-reminder switches as fields and holds the activity as a binding variable.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.eyecare.DeviceEyeCareActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceActivityEyecareBinding extends ViewDataBinding {
    public final com.kyleduo.switchbutton.SwitchButton blueRaySwitch;
    public final com.kyleduo.switchbutton.SwitchButton distanceReminderSwitch;

    @Nullable
    protected DeviceEyeCareActivity mActivity;

    protected DeviceActivityEyecareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.kyleduo.switchbutton.SwitchButton blueRaySwitch, com.kyleduo.switchbutton.SwitchButton distanceReminderSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.blueRaySwitch = blueRaySwitch;
        this.distanceReminderSwitch = distanceReminderSwitch;
    }

    /**
     * The generated subclass stores the activity and requests a rebind; no binding expression
     * reads it.
     */
    public abstract void setActivity(@Nullable DeviceEyeCareActivity activity);
}

/*
 * Abstract data-binding base of the speaker settings screen: it exposes a switch and the
 * sleep-time text and holds the activity whose open methods the generated subclass calls on
 * clicks.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.setting.DeviceSettingActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceActivitySettingBinding extends ViewDataBinding {
    /**
     * Typed as CompoundButton, so any checkable button in the layout fits.
     */
    public final android.widget.CompoundButton switchButton;
    public final android.widget.TextView tvSleepTime;

    @Nullable
    protected DeviceSettingActivity mActivity;

    protected DeviceActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.CompoundButton switchButton, android.widget.TextView tvSleepTime) {
        super(bindingComponent, root, localFieldCount);
        this.switchButton = switchButton;
        this.tvSleepTime = tvSleepTime;
    }

    public abstract void setActivity(@Nullable DeviceSettingActivity activity);
}

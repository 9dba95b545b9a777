/*
 * Holds the sleep-time screen's two time views and picker container, each set once by the
 * constructor, and the nullable SettingTimeActivity from the setting package that taps reach; the
 * subclass supplies setActivity.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.setting.timesetting.SettingTimeActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceActivitySleepSettingTimeBinding extends ViewDataBinding {
    public final android.widget.TextView tvStartTime;
    public final android.widget.TextView tvEndTime;
    public final android.widget.FrameLayout pickerContainer;

    @Nullable
    protected SettingTimeActivity mActivity;

    /**
     * The tappable save view has no field here; only the subclass keeps it, as a click target.
     */
    protected DeviceActivitySleepSettingTimeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvStartTime, android.widget.TextView tvEndTime, android.widget.FrameLayout pickerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.pickerContainer = pickerContainer;
    }

    public abstract void setActivity(@Nullable SettingTimeActivity activity);
}

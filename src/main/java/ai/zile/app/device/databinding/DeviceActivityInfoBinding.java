/*
 * Abstract data-binding base of the device information screen. It exposes six text views as final
 * fields and holds the activity as its single binding variable.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.info.DeviceInfoActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceActivityInfoBinding extends ViewDataBinding {
    public final android.widget.TextView tvAppVersion;
    public final android.widget.TextView tvDeviceId;
    public final android.widget.TextView tvFirmwareVersion;
    public final android.widget.TextView tvWifi;
    public final android.widget.TextView tvBattery;
    public final android.widget.TextView tvDeviceAppVersion;

    @Nullable
    protected DeviceInfoActivity mActivity;

    /**
     * The views arrive already looked up, in the order the fields are declared, and are kept for
     * the binding's whole life.
     */
    protected DeviceActivityInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvAppVersion, android.widget.TextView tvDeviceId, android.widget.TextView tvFirmwareVersion, android.widget.TextView tvWifi, android.widget.TextView tvBattery, android.widget.TextView tvDeviceAppVersion) {
        super(bindingComponent, root, localFieldCount);
        this.tvAppVersion = tvAppVersion;
        this.tvDeviceId = tvDeviceId;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvWifi = tvWifi;
        this.tvBattery = tvBattery;
        this.tvDeviceAppVersion = tvDeviceAppVersion;
    }

    /**
     * Subclasses store the activity and request a rebind.
     */
    public abstract void setActivity(@Nullable DeviceInfoActivity activity);
}

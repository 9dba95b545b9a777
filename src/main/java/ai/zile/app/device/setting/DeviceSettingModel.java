/*
 * Gives the settings screen the speaker shadow through deviceShadowInfo, the same object as the
 * inherited shadow. loadDeviceShadow starts a read, and its answer arrives there later.
 */
package ai.zile.app.device.setting;

import ai.zile.app.device.bean.DeviceShadowInfo;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public class DeviceSettingModel extends ShadowViewModel {
    public final LiveData<DeviceShadowInfo> deviceShadowInfo = shadow;

    public DeviceSettingModel(@NonNull Application application) {
        super(application);
    }

    public void loadDeviceShadow(Activity activity) {
        loadShadow();
    }
}

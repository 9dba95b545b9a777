/*
 * Keeps the speaker shadow for the device info screen and starts reading it from the server as
 * soon as the model is attached to an activity.
 */
package ai.zile.app.device.info;

import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.device.setting.ShadowViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

public class DeviceInfoModel extends ShadowViewModel {
    /**
     * The same object as the inherited shadow, exposed read-only, so the answer from loadShadow
     * appears here.
     */
    public final LiveData<DeviceShadowInfo> deviceInfo = shadow;

    public DeviceInfoModel(@NonNull Application application) {
        super(application);
    }

    /** Also reads the shadow for the screen. */
    @Override
    public void attach(FragmentActivity activity) {
        super.attach(activity);
        loadShadow();
    }
}

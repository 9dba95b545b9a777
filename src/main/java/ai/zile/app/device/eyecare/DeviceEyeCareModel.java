/*
 * Serves the eye-care screen from ShadowViewModel: loadData reads the device shadow, the two
 * setters send a distance-reminder or blue-ray change through updateShadow, and the shared shadow
 * LiveData carries the results.
 */
package ai.zile.app.device.eyecare;

import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.device.bean.hw.BlueRayControlEntity;
import ai.zile.app.device.bean.hw.DistanceReminderControlEntity;
import ai.zile.app.device.setting.ShadowViewModel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public class DeviceEyeCareModel extends ShadowViewModel {
    /** The shadow as last read or changed: answers to the switches' changes come back to them too. */
    public final LiveData<DeviceShadowInfo> shadowInfoLiveData = shadow;

    public DeviceEyeCareModel(@NonNull Application application) {
        super(application);
    }

    public void loadData() {
        loadShadow();
    }

    public void setDistanceReminder(Activity activity, DistanceReminderControlEntity entity) {
        // The value updateShadow returns is not kept, so callers follow the outcome through
        // shadowInfoLiveData only.
        updateShadow(entity);
    }

    public void setBlueRay(Activity activity, BlueRayControlEntity entity) {
        updateShadow(entity);
    }
}

/*
 * Sends a sleep-mode change as a shadow update. The returned LiveData becomes true or false with
 * the server's answer, and on success the inherited shadow holds the new settings.
 */
package ai.zile.app.device.setting.timesetting;

import ai.zile.app.device.bean.hw.SleepModeControlEntity;
import ai.zile.app.device.setting.ShadowViewModel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public class SettingTimeViewModel extends ShadowViewModel {
    public SettingTimeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> updateSleepMode(Activity activity, SleepModeControlEntity entity) {
        return updateShadow(entity);
    }
}

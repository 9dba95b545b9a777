/*
 * Saves the allowed-use times by sending an AllCartoonControlEntity through
 * ShadowViewModel.updateShadow and returns its LiveData<Boolean> for the caller to watch.
 */
package ai.zile.app.device.indulge.timeduration;

import ai.zile.app.device.bean.hw.AllCartoonControlEntity;
import ai.zile.app.device.setting.ShadowViewModel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public class AllowUseTimeViewModel extends ShadowViewModel {
    public AllowUseTimeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> saveAllowUseTime(Activity activity, AllCartoonControlEntity entity) {
        return updateShadow(entity);
    }
}

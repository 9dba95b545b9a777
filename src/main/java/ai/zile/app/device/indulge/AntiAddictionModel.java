/*
 * Reads and saves the bound device's setting through one private request. Both send a
 * DeviceControlEntity with the stored device id to DeviceApi.getDeviceSetting under the
 * "wallowSetting" key, the read with a null setting. Each call returns its own LiveData, set once
 * with the answer or with null.
 */
package ai.zile.app.device.indulge;

import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.bean.hw.DeviceControlEntity;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

/** The parent password setting ("wallowSetting") of the bound speaker. */
public class AntiAddictionModel extends BaseViewModel<BaseRepository> {
    public AntiAddictionModel(@NonNull Application application) {
        super(application);
    }

    /** null when it could not be read. */
    public LiveData<DeviceSettingBean> getWallowSetting(Activity activity) {
        return request(new DeviceControlEntity(SpUtils.getDeviceId(), null));
    }

    /** The setting as the server kept it; null when it was refused. */
    public LiveData<DeviceSettingBean> saveWallowSetting(Activity activity, DeviceControlEntity.WallowSetting setting) {
        return request(new DeviceControlEntity(SpUtils.getDeviceId(), setting));
    }

    /**
     * A fresh LiveData per call, so observers of an earlier request never receive a later answer;
     * AutoDispose ties the subscription to this model.
     */
    private LiveData<DeviceSettingBean> request(DeviceControlEntity entity) {
        MutableLiveData<DeviceSettingBean> answer = new MutableLiveData<>();
        DeviceApi.getDeviceSetting("true", "wallowSetting", entity)
            .compose(RxTransformers.handleGlobalError(activity))
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(answer::setValue, throwable -> {
                // The error also goes to the model's shared error LiveData; answer gets null so
                // the caller's observer still fires.
                error.setValue(throwable);
                answer.setValue(null);
            });
        return answer;
    }
}

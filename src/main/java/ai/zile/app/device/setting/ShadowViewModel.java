/*
 * Holds the speaker's shadow in one LiveData shared with subclasses, which read it through
 * loadShadow or change settings through updateShadow. Both calls look up the device id stored in
 * SpUtils at call time. Both pass failures through the global error handler to the inherited error
 * LiveData. Both unwrap the server's answer with ResultMap. A successful update replaces the held
 * shadow with the server's reply, so any screen observing it sees the new values.
 */
package ai.zile.app.device.setting;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.device.bean.hw.BaseHardwareControlEntity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

/** Reads and changes the bound speaker's shadow, the server's copy of its settings. */
public abstract class ShadowViewModel extends BaseViewModel<BaseRepository> {
    /** The shadow as last read or changed. */
    protected final MutableLiveData<DeviceShadowInfo> shadow = new MutableLiveData<>();

    public ShadowViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns nothing: the result lands in shadow on success and in error on failure.
     */
    protected void loadShadow() {
        // Subscriptions are tied to this view model through AutoDispose, so a pending answer is
        // dropped once the model is disposed.
        DeviceApi.getDeviceShadow(SpUtils.getDeviceId())
            .compose(RxTransformers.handleGlobalError(activity))
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(shadow::setValue, error::setValue);
    }

    /** Sends only the entity's settings; true once the server took them. */
    protected LiveData<Boolean> updateShadow(BaseHardwareControlEntity entity) {
        MutableLiveData<Boolean> done = new MutableLiveData<>();
        // The two string arguments are sent exactly as given. The entity carries only the settings
        // to change, not the whole shadow.
        DeviceApi.updateDeviceShadow("false", "desired", SpUtils.getDeviceId(), entity)
            .compose(RxTransformers.handleGlobalError(activity))
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(info -> {
                // Replaces the whole shadow with the server's reply rather than merging the entity
                // into the old value.
                shadow.setValue(info);
                done.setValue(true);
            }, throwable -> {
                // On failure, shadow keeps its last value, and callers learn of the failure
                // through done becoming false.
                error.setValue(throwable);
                done.setValue(false);
            });
        return done;
    }
}

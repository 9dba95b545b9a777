package ai.zile.app.device.main;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.retrofit.TokenInvalideException;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.device.api.DeviceApi;
import ai.zile.app.device.api.DeviceService;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.BabyTermNo;
import ai.zile.app.device.bean.SkuStatus;
import ai.zile.app.device.bean.TaskStatus;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

/** The device page's requests, through DeviceApi. Each call gives a new LiveData with that request's answer. */
public class DeviceViewModel extends BaseViewModel<BaseRepository> {
    /** The kid as loadBabyInfo found it; saveBabyInfo sends it back. */
    public final MutableLiveData<BabyInfo> babyInfo = new MutableLiveData<>();

    public DeviceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * "BIND", "UNBIND" or "UNBUY" as the server says, after storing the speaker's id, serial number and admin; "token" when the server
     * refuses the session (as it does while logged out), "error" for any other failure.
     */
    public LiveData<String> getBindStatus(FragmentActivity activity) {
        MutableLiveData<String> status = new MutableLiveData<>();
        DeviceApi.getBindDevice()
            .compose(RxTransformers.handleGlobalError(activity))
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(bind -> {
                SpUtils.setDeviceId(bind.getDeviceId());
                SpUtils.setDeviceSn(bind.getSn());
                SpUtils.setAdminName(bind.getAdminName());
                status.setValue(bind.getStatus());
            }, throwable -> {
                boolean refused = throwable instanceof TokenInvalideException;
                if (!refused) {
                    error.setValue(throwable);
                }
                status.setValue(refused ? "token" : "error");
            });
        return status;
    }

    /** null when it could not be read. */
    public LiveData<SkuStatus> getSkuStatus(FragmentActivity activity) {
        MutableLiveData<SkuStatus> sku = new MutableLiveData<>();
        DeviceApi.getSkuStatus()
            .compose(RxTransformers.handleGlobalError(activity))
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(sku::setValue, throwable -> {
                error.setValue(throwable);
                sku.setValue(null);
            });
        return sku;
    }

    public LiveData<BaseResult<TaskStatus>> getTaskStatus(FragmentActivity activity) {
        MutableLiveData<BaseResult<TaskStatus>> task = new MutableLiveData<>();
        DeviceApi.getTaskStatus()
            .compose(RxTransformers.handleGlobalError(activity))
            .as(AutoDispose.autoDisposable(this))
            .subscribe(task::setValue, error::setValue);
        return task;
    }

    /** True once babyInfo holds the kid of the session. */
    public LiveData<Boolean> loadBabyInfo(Activity activity) {
        MutableLiveData<Boolean> loaded = new MutableLiveData<>();
        BaseApiClient.getInstance().create(DeviceService.class).getBabyInfo(SpUtils.getKidId())
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi())
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(kid -> {
                babyInfo.setValue(kid);
                loaded.setValue(true);
            }, throwable -> {
                error.setValue(throwable);
                loaded.setValue(false);
            });
        return loaded;
    }

    /** Sends babyInfo; true once the server kept it. */
    public LiveData<Boolean> saveBabyInfo(Activity activity) {
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        DeviceApi.saveBabyInfo(babyInfo.getValue())
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(kid -> saved.setValue(true), throwable -> {
                error.setValue(throwable);
                saved.setValue(false);
            });
        return saved;
    }

    /** The class terms; nothing is set when they could not be read. */
    public LiveData<BabyTermNo> getTermNo(LifecycleOwner owner) {
        MutableLiveData<BabyTermNo> terms = new MutableLiveData<>();
        DeviceApi.getBabyTermNo()
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(terms::setValue, error::setValue);
        return terms;
    }
}

/*
 * Sends a scanned bind code to the server and reports, through a new LiveData for each call,
 * whether binding succeeded. The request runs on the IO scheduler, and its result is unwrapped by
 * ResultMap and delivered on the UI thread. AutoDispose ties the request to this ViewModel's
 * scope.
 */
package ai.zile.app.login.device.bind;

import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Binds the speaker whose QR code was scanned to the signed-in user. */
public class BindDeviceModel extends BaseViewModel<BaseRepository> {

    interface BindService {
        /** Body {bindCode}; answers {deviceId}. */
        @POST("/wxapp/api/v1/device/bind")
        Flowable<BaseResult<JsonObject>> bind(@Body JsonObject bindCode);
    }

    public BindDeviceModel(@NonNull Application application) {
        super(application);
    }

    /** True once the server bound the speaker; its id is then the session's device. */
    public LiveData<Boolean> bindDevice(Activity activity, String bindCode) {
        MutableLiveData<Boolean> bound = new MutableLiveData<>();
        JsonObject body = new JsonObject();
        body.addProperty("bindCode", bindCode);
        BaseApiClient.getInstance().create(BindService.class).bind(body)
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi())
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(device -> {
                // The answer's deviceId is stored before true is posted, so an observer reacting
                // to success can already read it from SpUtils.
                SpUtils.setDeviceId(device.get("deviceId").getAsString());
                bound.setValue(true);
            }, throwable -> {
                // The throwable goes to the inherited error LiveData first, and then false marks
                // the attempt as failed for this call's observer.
                error.setValue(throwable);
                bound.setValue(false);
            });
        return bound;
    }
}

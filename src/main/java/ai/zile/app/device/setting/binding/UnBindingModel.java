/*
 * Releases the bound speaker by posting to the unbind endpoint with the device id stored in
 * SpUtils, through a Retrofit service declared inside the model. The request runs on the io
 * scheduler and answers on the ui scheduler. A success sets the returned LiveData to true. A
 * failure goes only to the inherited error LiveData, so done never becomes false.
 */
package ai.zile.app.device.setting.binding;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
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

import com.uber.autodispose.AutoDispose;

import io.reactivex.Flowable;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class UnBindingModel extends BaseViewModel<BaseRepository> {
    /**
     * BaseApiClient's Retrofit instance builds the implementation of this interface when unbind is
     * called.
     */
    interface UnbindService {
        /**
         * The deviceId argument fills the {deviceId} path segment.
         */
        @POST("/wxapp/api/v1/device/{deviceId}/unbind")
        Flowable<BaseResult<Object>> unbind(@Path("deviceId") String deviceId);
    }

    public UnBindingModel(@NonNull Application application) {
        super(application);
    }

    /** Emits only once the server released the speaker. */
    public LiveData<Boolean> unbind(Activity activity) {
        MutableLiveData<Boolean> done = new MutableLiveData<>();
        // The id is read at call time. The body of the answer is ignored; only a successful result
        // counts.
        BaseApiClient.getInstance().create(UnbindService.class).unbind(SpUtils.getDeviceId())
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi())
            .compose(RxTransformers.handleGlobalError(this.activity))
            .map(new ResultMap<>())
            .as(AutoDispose.autoDisposable(this))
            .subscribe(answer -> done.setValue(true), error::setValue);
        return done;
    }
}

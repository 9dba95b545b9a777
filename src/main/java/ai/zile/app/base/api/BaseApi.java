package ai.zile.app.base.api;

import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/** Requests that several modules make. */
public class BaseApi {

    interface Service {
        @GET("/user/api/v1/device/status")
        Flowable<BaseResult<BindStatus>> getBindDevice(@Query("uid") String userId, @Header("token") String token);
    }

    /** The user's speaker and whether it is bound; a missing or stale token is answered with the invalid-token code. */
    public static Flowable<BaseResult<BindStatus>> getBindDevice(String userId, String token) {
        return BaseApiClient.getInstance().create(Service.class).getBindDevice(userId, token)
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}

package ai.zile.app.user.api;

import ai.zile.app.base.retrofit.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SettingService {

    // the token is named here: the session is forgotten before the request leaves
    @POST("/user/api/v1/logout")
    Observable<BaseResult<Object>> logout(@Header("token") String token);
}

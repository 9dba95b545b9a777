package ai.zile.app.login.api;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.login.bean.WechatLogin;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit declarations of the account's sign-in.
 */
public interface LoginService {

    @FormUrlEncoded
    @POST("/login/api/v1/wechat")
    Flowable<BaseResult<WechatLogin>> wechatLogin(@Field("code") String code);

    // the server texts a code to the phone
    @FormUrlEncoded
    @POST("/login/api/v1/sms/code")
    Flowable<BaseResult<Object>> sendCode(@Field("phone") String phone, @Field("areaCode") String areaCode);

    @FormUrlEncoded
    @POST("/login/api/v1/phone")
    Flowable<BaseResult<WechatLogin>> phoneLogin(@Field("phone") String phone, @Field("code") String code,
                                                 @Field("areaCode") String areaCode);

    // links the phone to the WeChat account the bind code stands for
    @FormUrlEncoded
    @POST("/login/api/v1/phone/bind")
    Flowable<BaseResult<WechatLogin>> bindPhone(@Field("phone") String phone, @Field("code") String code,
                                                @Field("areaCode") String areaCode, @Field("bindCode") String bindCode);
}

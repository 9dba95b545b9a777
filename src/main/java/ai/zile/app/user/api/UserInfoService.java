package ai.zile.app.user.api;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.ParentInfo;
import ai.zile.app.schedule.bean.UploadUrlBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit declarations of the baby and parent profile screens.
 */
public interface UserInfoService {

    // saves one kid's profile (a new kid when it has no kidId)
    @POST("/user/api/v1/kid")
    Flowable<BaseResult<BabyInfo>> saveKid(@Body BabyInfo kid);

    @POST("/user/api/v1/parent")
    Flowable<BaseResult<ParentInfo>> saveParent(@Body ParentInfo parent);

    // where to put a new avatar in the object storage
    @GET("/user/api/v1/avatar/upload_url")
    Flowable<BaseResult<UploadUrlBean>> fetchAvatarUploadUrl();

    // binds the WeChat account of the auth code to the user; data: {accessToken}, the session's new token
    @FormUrlEncoded
    @POST("/user/api/v1/wechat/bind")
    Flowable<BaseResult<Map<String, String>>> bindWechat(@Field("code") String code);
}

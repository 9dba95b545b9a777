package ai.zile.app.user.api;

import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.ParentInfo;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit declarations of the user's account.
 */
public interface UserService {

    // 宝宝信息, every kid of the user with the full profile
    @GET("/user/api/v1/kids")
    Flowable<BaseResult<BabyInfo.Kids>> fetchKids(@Query("uid") String uid);

    // the same list, as the user page reads it
    @GET("/user/api/v1/kids")
    Flowable<BaseResult<QueryKidInfo>> queryKids(@Query("uid") String uid);

    @GET("/user/api/v1/parent")
    Flowable<BaseResult<ParentInfo>> fetchParentInfo();

    // the speaker bound to the user
    @GET("/user/api/v1/device/status")
    Flowable<BaseResult<BindStatus>> fetchBindStatus();
}

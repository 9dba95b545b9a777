package ai.zile.app.incentive.api;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit declarations of the kid's rewards.
 */
public interface IncentiveService {

    // 星星总数
    @GET("/aienglish-course/api/v1/incentive/star")
    Flowable<BaseResult<Integer>> fetchStarCount(@Query("kidId") String kidId);

    // 记一次奖励，返回新的星星总数
    @POST("/aienglish-course/api/v1/incentive/record")
    Flowable<BaseResult<Integer>> addRecord(@Query("kidId") String kidId, @Body CoinRecordBean record);
}

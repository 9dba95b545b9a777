/*
 * Retrofit declarations of the favourites screen: listing, removing, reordering and disliking
 * favourites, and pushing content to a device.
 */
package ai.zile.app.user.api;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.user.bean.DislikeListBean;
import ai.zile.app.user.bean.FavoriteBean;
import ai.zile.app.user.bean.FavoriteListBean;
import ai.zile.app.player.bean.ScheduleControlEntity3;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FavoriteService {

    // type 1 songs, 2 stories
    @GET("/favourite/api/v1/favorites")
    Observable<BaseResult<FavoriteListBean>> fetchFavorites(@Query("kidId") String kidId, @Query("type") int type);

    /**
     * Removes many favourites in one request; the body lists their audio ids.
     */
    @POST("/favourite/api/v1/dislike/batch")
    Observable<BaseResult<Object>> removeDislike(@Body DislikeListBean bean);

    /**
     * Takes a prebuilt body rather than a bean, so the caller decides how the new order is
     * serialised.
     */
    @POST("/favourite/api/v1/resort")
    Observable<BaseResult<Object>> resort(@Body RequestBody order);

    @POST("/favourite/api/v1/dislike")
    Observable<BaseResult<Object>> dislike(@Body FavoriteBean bean);

    /**
     * Unlike the rest of this interface it returns Flowable; the device id goes in the path and
     * the kid id as a query parameter.
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<Object>> push(@Path("deviceId") String deviceId, @Query("kidId") String kidId,
            @Body ScheduleControlEntity3 entity);
}

/*
 * Declares the player's HTTP endpoints for Retrofit: album audio lists, playback addresses,
 * pushing content to a device, like state and play reports. Each method only describes a request.
 * Retrofit builds and sends it when the returned Flowable is subscribed, and it parses the JSON
 * reply into a BaseResult that wraps the given bean. PlayerApi wraps every method here with its
 * thread switches.
 */
package ai.zile.app.player.api;

import io.reactivex.Flowable;

import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.player.bean.AudioListBean;
import ai.zile.app.player.bean.AudioStreamUrl;
import ai.zile.app.player.bean.AudioUrl;
import ai.zile.app.player.bean.FavoriteBean;
import ai.zile.app.player.bean.IsLikeBean;
import ai.zile.app.player.bean.ScheduleControlEntity2;
import ai.zile.app.player.bean.ScheduleControlEntity3;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several methods share a path and differ only in how the request or the reply is typed.
 * getAudioResource and getAudioStream call the same listen URL but parse the reply into AudioUrl
 * or AudioStreamUrl. The three controlDevice methods post differently typed bodies to one push
 * URL. getAudioList has limit=500 and offset=0 fixed in its path, so it asks only for the first
 * 500 items. reportAudio takes a body that is already built and sets its own JSON headers.
 */
public interface IPlayerApi {
    /**
     * 获取音频列表
     */
    @GET("/content/api/v1/album/{albumId}/audio/page?limit=500&offset=0")
    Flowable<BaseResult<AudioListBean>> getAudioList(@Path("albumId") int albumId);

    /**
     * 获取音频资源
     */
    @GET("/content/api/v1/audio/listen/{audioId}")
    Flowable<BaseResult<AudioUrl>> getAudioResource(@Path("audioId") int audioId);

    /**
     * 获取流音频
     */
    @GET("/content/api/v1/audio/listen/{audioId}")
    Flowable<BaseResult<AudioStreamUrl>> getAudioStream(@Path("audioId") int audioId);

    /**
     * 控制设备v2
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> controlDevice2(@Path("deviceId") String deviceId,
                                                            @Query("kidId") String kidId,
                                                            @Body ScheduleControlEntity2 scheduleControlEntity);

    /**
     * 控制设备v3
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> controlDevice3(@Path("deviceId") String deviceId,
                                                            @Query("kidId") String kidId,
                                                            @Body ScheduleControlEntity3 scheduleControlEntity);

    /**
     * 控制设备(任务)
     */
    @POST("/aienglish-course/api/v1/content/push/{deviceId}")
    Flowable<BaseResult<DeviceShadowInfo>> controlDeviceFromTask(@Path("deviceId") String deviceId,
                                                                   @Query("kidId") String kidId,
                                                                   @Body ScheduleControlEntityFromTask scheduleControlEntity);

    /**
     * 是否点赞
     */
    @GET("/favourite/api/v1/kid/{kidId}/like/{audioId}")
    Flowable<BaseResult<IsLikeBean>> isLike(@Path("kidId") int kidId,
                                              @Path("audioId") int audioId);

    /**
     * 点赞
     */
    @POST("/favourite/api/v1/like")
    Flowable<BaseResult<Boolean>> like(@Body FavoriteBean favoriteBean);

    /**
     * 取消
     */
    @POST("/favourite/api/v1/dislike")
    Flowable<BaseResult<Integer>> dislike(@Body FavoriteBean favoriteBean);

    /**
     * 上报音频播放状态
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/content/api/v1/av_report")
    Flowable<BaseResult> reportAudio(@Body RequestBody body);

}

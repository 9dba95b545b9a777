/*
 * Declares the device module's HTTP calls as Retrofit methods. Each returns a Flowable that emits
 * the server's BaseResult wrapper around a bean, and callers such as the control panel unwrap it
 * with ResultMap before use. Shadow writes and the settings call post a BaseHardwareControlEntity
 * subclass as the body, so the subclass chosen for each kind of setting decides which fields reach
 * the server.
 */
package ai.zile.app.device.api;

import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.BabyTermNo;
import ai.zile.app.device.bean.DeviceOnlineStatus;
import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.device.bean.SkuStatus;
import ai.zile.app.device.bean.TaskStatus;
import ai.zile.app.device.bean.hw.BaseHardwareControlEntity;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit declarations of the speaker and the user's course plan. The server keeps each speaker's state as its
 * shadow and relays changes to the speaker.
 */
public interface DeviceService {

    @GET("/wxapp/api/v1/device/{deviceId}/online")
    Flowable<BaseResult<DeviceOnlineStatus>> getDeviceOnlineStatus(@Path("deviceId") String deviceId);

    @GET("/wxapp/api/v1/device/{deviceId}/shadow")
    Flowable<BaseResult<DeviceShadowInfo>> getDeviceShadow(@Path("deviceId") String deviceId);

    /**
     * fullUpload and shadowType go out as HTTP headers here, while getDeviceSetting sends the same
     * two values as query parameters.
     */
    @POST("/wxapp/api/v1/device/{deviceId}/shadow")
    Flowable<BaseResult<DeviceShadowInfo>> updateDeviceShadow(@Header("fullUpload") String fullUpload,
            @Header("shadowType") String shadowType, @Path("deviceId") String deviceId,
            @Body BaseHardwareControlEntity entity);

    @POST("/wxapp/api/v1/device/setting")
    Flowable<BaseResult<DeviceSettingBean>> getDeviceSetting(@Query("fullUpload") String fullUpload,
            @Query("shadowType") String shadowType, @Body BaseHardwareControlEntity entity);

    @GET("/wxapp/api/v1/sku/status")
    Flowable<BaseResult<SkuStatus>> getSkuStatus(@Query("uid") String userId, @Query("client") String client);

    @GET("/wxapp/api/v1/task/status")
    Flowable<BaseResult<TaskStatus>> getTaskStatus(@Query("uid") String userId, @Query("date") String date);

    @GET("/wxapp/api/v1/kid/term")
    Flowable<BaseResult<BabyTermNo>> getBabyTermNo();

    @GET("/wxapp/api/v1/kid/info")
    Flowable<BaseResult<BabyInfo>> getBabyInfo(@Query("kidId") String kidId);

    /**
     * The body is a prebuilt RequestBody, so the caller picks its content type and encoding.
     */
    @POST("/wxapp/api/v1/kid/info")
    Flowable<BaseResult<BabyInfo>> saveBabyInfo(@Body RequestBody babyInfo);
}

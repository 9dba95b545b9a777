package ai.zile.app.device.api;

import a.a.f_2;

import ai.zile.app.base.api.BaseApi;
import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.device.bean.BabyInfo;
import ai.zile.app.device.bean.BabyTermNo;
import ai.zile.app.device.bean.DeviceOnlineStatus;
import ai.zile.app.device.bean.SkuStatus;
import ai.zile.app.device.bean.TaskStatus;
import ai.zile.app.device.bean.hw.BaseHardwareControlEntity;

import android.text.TextUtils;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.b.a.r;

/**
 * Static wrappers around DeviceService requests. Each attaches the same io and ui scheduler pair
 * from RxSchedulers.
 */
public class DeviceApi {

    public static f_2<BaseResult<DeviceOnlineStatus>> getDeviceOnlineStatus(String deviceId) {
        // An empty or null id is only logged, and the request is still made with it.
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.log("DeviceApi", "deviceId is null");
        }
        return BaseApiClient.getInstance().create(DeviceService.class).getDeviceOnlineStatus(deviceId)
            .b(RxSchedulers.INSTANCE.getIo())
            .a(RxSchedulers.INSTANCE.getUi());
    }

    public static f_2<BaseResult<DeviceShadowInfo>> getDeviceShadow(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.log("DeviceApi", "deviceId is null");
        }
        return BaseApiClient.getInstance().create(DeviceService.class).getDeviceShadow(deviceId)
            .b(RxSchedulers.INSTANCE.getIo())
            .a(RxSchedulers.INSTANCE.getUi());
    }

    public static f_2<BaseResult<DeviceShadowInfo>> updateDeviceShadow(String fullUpload,
        String shadowType, String deviceId, BaseHardwareControlEntity deviceInfo) {
        return BaseApiClient.getInstance().create(DeviceService.class)
            .updateDeviceShadow(fullUpload, shadowType, deviceId, deviceInfo)
            .b(RxSchedulers.INSTANCE.getIo())
            .a(RxSchedulers.INSTANCE.getUi());
    }

    public static f_2<BaseResult<BindDeviceResult>> getBindDevice() {
        // The user id and token are read from SpUtils at call time.
        return BaseApi.getBindDevice(SpUtils.getUserId(), SpUtils.getToken());
    }

    /**
     * 获取用户skuid
     */
    public static f_2<BaseResult<SkuStatus>> getSkuStatus() {
        return BaseApiClient.getInstance().create(DeviceService.class)
            .getSkuStatus(SpUtils.getUserId(), "Android-App")
            .b(RxSchedulers.INSTANCE.getIo())
            .a(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取用户节目
     */
    public static f_2<BaseResult<BabyTermNo>> getBabyTermNo() {
        return BaseApiClient.getInstance().create(DeviceService.class)
            .getBabyTermNo()
            .b(RxSchedulers.INSTANCE.getIo())
            .a(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取每日任务完成情况
     */
    public static f_2<BaseResult<TaskStatus>> getTaskStatus() {
        // The date is stored once in yyyy-MM-dd form. Later calls reuse the stored value instead
        // of the current day.
        if (null == SpUtils.getTaskDate()) {
            SpUtils.setTaskDate(r.now().toString("yyyy-MM-dd"));
        }

        return BaseApiClient.getInstance().create(DeviceService.class)
            .getTaskStatus(SpUtils.getUserId(), SpUtils.getTaskDate())
            .b(RxSchedulers.INSTANCE.getIo())
            .a(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 保存用户信息
     */
    public static f_2<BaseResult<BabyInfo>> saveBabyInfo(BabyInfo babyInfo) {
        // Gson serializes babyInfo, and the result is sent as a JSON body with UTF-8 charset.
        final String json = new Gson().toJson(babyInfo);
        final RequestBody body = RequestBody.create(MediaType.b("application/json; charset=utf-8"),
            json);
        return BaseApiClient.getInstance().create(DeviceService.class)
            .saveBabyInfo(body)
            .b(RxSchedulers.INSTANCE.getIo())
            .a(RxSchedulers.INSTANCE.getUi());
    }

    public static f_2<BaseResult<DeviceSettingBean>> getDeviceSetting(String fullUpload,
        String shadowType, BaseHardwareControlEntity hardwareControlEntity) {

        // fullUpload and shadowType are passed through unchanged.
        return BaseApiClient.getInstance().create(DeviceService.class)
            .getDeviceSetting(fullUpload, shadowType, hardwareControlEntity)
            .b(RxSchedulers.INSTANCE.getIo())
            .a(RxSchedulers.INSTANCE.getUi());
    }
}

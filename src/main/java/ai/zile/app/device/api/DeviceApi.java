/*
 * Static entry points to device and baby-profile endpoints. Most methods build a DeviceService
 * through BaseApiClient and return its Flowable subscribed on the io scheduler and observed on the
 * ui scheduler of RxSchedulers. Nothing runs until the caller subscribes, and results are
 * delivered on the ui scheduler. User id, token and task date are read from SpUtils when each
 * method is called.
 */
package ai.zile.app.device.api;

import io.reactivex.Flowable;

import ai.zile.app.base.api.BaseApi;
import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.device.bean.DeviceShadowInfo;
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

import org.joda.time.LocalDate;

public class DeviceApi {

    public static Flowable<BaseResult<DeviceOnlineStatus>> getDeviceOnlineStatus(String deviceId) {
        // An empty id is only logged; the request is still built and sent with it.
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.log("DeviceApi", "deviceId is null");
        }
        return BaseApiClient.getInstance().create(DeviceService.class).getDeviceOnlineStatus(deviceId)
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<DeviceShadowInfo>> getDeviceShadow(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            LogUtils.log("DeviceApi", "deviceId is null");
        }
        return BaseApiClient.getInstance().create(DeviceService.class).getDeviceShadow(deviceId)
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<DeviceShadowInfo>> updateDeviceShadow(String fullUpload,
        String shadowType, String deviceId, BaseHardwareControlEntity deviceInfo) {
        return BaseApiClient.getInstance().create(DeviceService.class)
            .updateDeviceShadow(fullUpload, shadowType, deviceId, deviceInfo)
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<BindStatus>> getBindDevice() {
        // Reads user id and token at call time and hands scheduling to BaseApi.
        return BaseApi.getBindDevice(SpUtils.getUserId(), SpUtils.getToken());
    }

    /**
     * 获取用户skuid
     */
    public static Flowable<BaseResult<SkuStatus>> getSkuStatus() {
        // Sends the stored user id together with the fixed label "Android-App".
        return BaseApiClient.getInstance().create(DeviceService.class)
            .getSkuStatus(SpUtils.getUserId(), "Android-App")
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取用户节目
     */
    public static Flowable<BaseResult<BabyTermNo>> getBabyTermNo() {
        return BaseApiClient.getInstance().create(DeviceService.class)
            .getBabyTermNo()
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取每日任务完成情况
     */
    public static Flowable<BaseResult<TaskStatus>> getTaskStatus() {
        // A date is stored only when none exists; a first call stores today's date, and a call on
        // a later day still sends that stored date.
        if (null == SpUtils.getTaskDate()) {
            SpUtils.setTaskDate(LocalDate.now().toString("yyyy-MM-dd"));
        }

        return BaseApiClient.getInstance().create(DeviceService.class)
            .getTaskStatus(SpUtils.getUserId(), SpUtils.getTaskDate())
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 保存用户信息
     */
    public static Flowable<BaseResult<BabyInfo>> saveBabyInfo(BabyInfo babyInfo) {
        // The profile goes as a JSON request body with a UTF-8 JSON content type, serialized by
        // Gson.
        final String json = new Gson().toJson(babyInfo);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            json);
        return BaseApiClient.getInstance().create(DeviceService.class)
            .saveBabyInfo(body)
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public static Flowable<BaseResult<DeviceSettingBean>> getDeviceSetting(String fullUpload,
        String shadowType, BaseHardwareControlEntity hardwareControlEntity) {

        // The control entity goes to the service as given, with the same io/ui scheduling as the
        // other calls.
        return BaseApiClient.getInstance().create(DeviceService.class)
            .getDeviceSetting(fullUpload, shadowType, hardwareControlEntity)
            .subscribeOn(RxSchedulers.INSTANCE.getIo())
            .observeOn(RxSchedulers.INSTANCE.getUi());
    }
}

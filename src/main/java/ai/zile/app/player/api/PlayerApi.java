/*
 * Gives the player screens static calls to their network endpoints, each returning a Flowable that
 * does nothing until it is subscribed. Most methods pass their arguments straight to the matching
 * IPlayerApi method. isLike adds the stored kid id, and reportAudio turns its numbers into a JSON
 * body first.
 */
package ai.zile.app.player.api;

import io.reactivex.Flowable;

import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.player.bean.AudioListBean;
import ai.zile.app.player.bean.AudioStreamUrl;
import ai.zile.app.player.bean.AudioUrl;
import ai.zile.app.player.bean.FavoriteBean;
import ai.zile.app.player.bean.IsLikeBean;
import ai.zile.app.player.bean.ScheduleControlEntity2;
import ai.zile.app.player.bean.ScheduleControlEntity3;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Static wrappers. Each call makes a new IPlayerApi proxy from BaseApiClient, then passes the io
 * scheduler to subscribeOn and the ui scheduler to observeOn.
 */
public class PlayerApi {
    /**
     * 获取音频列表
     */
    public static Flowable<BaseResult<AudioListBean>> getAudioList(int albumId) {
        // The album id fills the path placeholder. Paging is fixed in the interface's path, so
        // callers cannot ask for items past the first 500.
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .getAudioList(albumId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取音频资源
     */
    public static Flowable<BaseResult<AudioUrl>> getAudioResource(int audioId) {
        // Uses the same URL as getAudioStream; only the bean that the reply is parsed into
        // differs.
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .getAudioResource(audioId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 获取流音频
     */
    public static Flowable<BaseResult<AudioStreamUrl>> getAudioStream(int audioId) {
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .getAudioStream(audioId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 发送影子
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> controlDevice2(String deviceId, String kidId, String deviceType, ScheduleControlEntity2 scheduleControlEntity) {
        // Posts to the same push URL as controlDevice3 and controlDeviceFromTask. The entity
        // passed here decides which fields go into the request body.
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .controlDevice2(deviceId, kidId, scheduleControlEntity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 发送影子
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> controlDevice3(String deviceId, String kidId, String deviceType, ScheduleControlEntity3 scheduleControlEntity) {
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .controlDevice3(deviceId, kidId, scheduleControlEntity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * Pushes a control entity built from a task to the device push URL, with kidId sent as a query
     * parameter.
     */
    public static Flowable<BaseResult<DeviceShadowInfo>> controlDeviceFromTask(String deviceId, String kidId, String deviceType, ScheduleControlEntityFromTask scheduleControlEntity) {
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .controlDeviceFromTask(deviceId, kidId, scheduleControlEntity)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


    /**
     * 是否点赞
     */
    public static Flowable<BaseResult<IsLikeBean>> isLike(int audioId) {
        // The kid id is read from SpUtils and converted to an Integer when this method is called,
        // not at subscription. A Flowable built before the active kid changes therefore still asks
        // about the old kid.
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .isLike(Integer.valueOf(SpUtils.getKidId()), audioId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 点赞
     */
    public static Flowable<BaseResult<Boolean>> like(FavoriteBean favoriteBean) {
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .like(favoriteBean)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 取消
     */
    public static Flowable<BaseResult<Integer>> dislike(FavoriteBean favoriteBean) {
        // like and dislike post the same FavoriteBean shape. Only the URL and the reply type
        // (Boolean or Integer) differ.
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .dislike(favoriteBean)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /**
     * 上报音频播放状态
     */
    public static Flowable<BaseResult> reportAudio(int contentId, int event,
                                                     int taskId) {
        // A raw HashMap works here because JSONObject(Map) turns it straight into JSON text. type
        // and channel are always sent as 0.
        Map map = new HashMap();
        map.put("type", 0);
        map.put("contentId", contentId);
        map.put("event", event);
        map.put("channel", 0);
        // taskId is sent only when it is neither -1 nor 0, so both of those values mean no task.
        // With contentId 12, event 1 and taskId 5, the body carries type 0, contentId 12, event 1,
        // channel 0 and taskId 5. With taskId -1, the taskId key is left out.
        if (-1 != taskId && taskId != 0) {
            map.put("taskId", taskId);
        }
        // The map is serialised here rather than by Retrofit's converter, so the body is exactly
        // this JSON string, sent as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(map)).toString());
        return BaseApiClient
                .getInstance()
                .create(IPlayerApi.class)
                .reportAudio(body)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }


}

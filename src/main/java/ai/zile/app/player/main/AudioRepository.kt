package ai.zile.app.player.main

import a.a.f_2
import ai.zile.app.device.bean.DeviceShadowInfo
import ai.zile.app.base.event.ScheduleControlEntityFromTask
import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.player.api.PlayerApi
import ai.zile.app.player.bean.AudioListBean
import ai.zile.app.player.bean.AudioStreamUrl
import ai.zile.app.player.bean.AudioUrl
import ai.zile.app.player.bean.FavoriteBean
import ai.zile.app.player.bean.IsLikeBean
import ai.zile.app.player.bean.ScheduleControlEntity2
import ai.zile.app.player.bean.ScheduleControlEntity3

/**
 * Each method forwards to the matching PlayerApi call with its arguments unchanged and returns
 * that stream as is; reportAudio is the one exception.
 */
class AudioRepository : BaseRepository {


    fun getAudioList(albumId: Int): f_2<BaseResult<AudioListBean>> {
        return PlayerApi.getAudioList(albumId)
    }


    fun getAudioResource(audioId: Int): f_2<BaseResult<AudioUrl>> {
        return PlayerApi.getAudioResource(audioId)
    }


    fun getAudioStream(contentId: Int): f_2<BaseResult<AudioStreamUrl>> {
        return PlayerApi.getAudioStream(contentId)
    }

    /**
     * The three control methods differ only in the entity type sent; the nullable user, device and
     * family ids are passed on without checks.
     */
    fun controlDevice2(
        userId: String?, deviceId: String?,
        familyId: String?, controlEntity: ScheduleControlEntity2
    ):
            f_2<BaseResult<DeviceShadowInfo>> {
        return PlayerApi.controlDevice2(userId, deviceId, familyId, controlEntity)
    }

    fun controlDevice3(
        userId: String?, deviceId: String?,
        familyId: String?, controlEntity: ScheduleControlEntity3
    ):
            f_2<BaseResult<DeviceShadowInfo>> {
        return PlayerApi.controlDevice3(userId, deviceId, familyId, controlEntity)
    }

    fun controlDeviceFromTask(
        userId: String?, deviceId: String?,
        familyId: String?, controlEntity: ScheduleControlEntityFromTask
    ):
            f_2<BaseResult<DeviceShadowInfo>> {
        return PlayerApi.controlDeviceFromTask(userId, deviceId, familyId, controlEntity)
    }

    fun like(favoriteBean: FavoriteBean): f_2<BaseResult<Boolean>> {
        return PlayerApi.like(favoriteBean)
    }

    fun dislike(favoriteBean: FavoriteBean): f_2<BaseResult<Int>> {
        return PlayerApi.dislike(favoriteBean)
    }

    fun isLike(audioId: Int): f_2<BaseResult<IsLikeBean>> {
        return PlayerApi.isLike(audioId)
    }

    fun reportAudio(
        contentId: Int,
        event: Int,
        taskId: Int?
    ): f_2<BaseResult<Any>> {
        // A null taskId is sent as -1, so the API always receives an Int.
        return PlayerApi.reportAudio(contentId, event, taskId ?: -1)
    }
}

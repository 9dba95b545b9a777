/*
 * Thin data layer for the audio player: each method passes its arguments to the matching PlayerApi
 * call and returns that call's Flowable unchanged, so subscribing, threading and error handling
 * are left to the caller. The device-control calls add the kid id held by SpUtils, and reportAudio
 * replaces a null task id with -1.
 */
package ai.zile.app.player.main

import io.reactivex.Flowable
import ai.zile.app.device.bean.DeviceShadowInfo
import ai.zile.app.base.event.ScheduleControlEntityFromTask
import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.player.api.PlayerApi
import ai.zile.app.player.bean.AudioListBean
import ai.zile.app.player.bean.AudioStreamUrl
import ai.zile.app.player.bean.AudioUrl
import ai.zile.app.player.bean.FavoriteBean
import ai.zile.app.player.bean.IsLikeBean
import ai.zile.app.player.bean.ScheduleControlEntity2
import ai.zile.app.player.bean.ScheduleControlEntity3

/**
 * Keeps no fields, so instances are interchangeable; AudioViewModel gets its own instance through
 * getRepository.
 */
class AudioRepository : BaseRepository {


    fun getAudioList(albumId: Int): Flowable<BaseResult<AudioListBean>> {
        return PlayerApi.getAudioList(albumId)
    }


    fun getAudioResource(audioId: Int): Flowable<BaseResult<AudioUrl>> {
        return PlayerApi.getAudioResource(audioId)
    }


    fun getAudioStream(contentId: Int): Flowable<BaseResult<AudioStreamUrl>> {
        return PlayerApi.getAudioStream(contentId)
    }

    /**
     * The three control methods differ only in the entity type sent; the nullable user, device and
     * family ids come unchecked; the speaker is named by the device id, the kid by its own id.
     */
    fun controlDevice2(
        userId: String?, deviceId: String?,
        familyId: String?, controlEntity: ScheduleControlEntity2
    ):
            Flowable<BaseResult<DeviceShadowInfo>> {
        // The kid id is fetched from SpUtils on each call, so it reflects whatever SpUtils holds
        // when the request is built.
        return PlayerApi.controlDevice2(deviceId, SpUtils.getKidId(), familyId, controlEntity)
    }

    fun controlDevice3(
        userId: String?, deviceId: String?,
        familyId: String?, controlEntity: ScheduleControlEntity3
    ):
            Flowable<BaseResult<DeviceShadowInfo>> {
        return PlayerApi.controlDevice3(deviceId, SpUtils.getKidId(), familyId, controlEntity)
    }

    fun controlDeviceFromTask(
        userId: String?, deviceId: String?,
        familyId: String?, controlEntity: ScheduleControlEntityFromTask
    ):
            Flowable<BaseResult<DeviceShadowInfo>> {
        return PlayerApi.controlDeviceFromTask(deviceId, SpUtils.getKidId(), familyId, controlEntity)
    }

    /**
     * like and dislike send the same FavoriteBean but declare different result types, Boolean for
     * like and Int for dislike; AudioViewModel reads only code and message from either.
     */
    fun like(favoriteBean: FavoriteBean): Flowable<BaseResult<Boolean>> {
        return PlayerApi.like(favoriteBean)
    }

    fun dislike(favoriteBean: FavoriteBean): Flowable<BaseResult<Int>> {
        return PlayerApi.dislike(favoriteBean)
    }

    fun isLike(audioId: Int): Flowable<BaseResult<IsLikeBean>> {
        return PlayerApi.isLike(audioId)
    }

    fun reportAudio(
        contentId: Int,
        event: Int,
        taskId: Int?
    ): Flowable<BaseResult<Any>> {
        // A null taskId is sent as -1, e.g. reportAudio(12, 0, null) becomes
        // PlayerApi.reportAudio(12, 0, -1); a real task id passes through as is.
        return PlayerApi.reportAudio(contentId, event, taskId ?: -1)
    }
}

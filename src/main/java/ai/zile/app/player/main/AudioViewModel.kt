/*
 * Turns the repository's Flowables into LiveData for the player screens: each public method
 * creates a fresh MutableLiveData, subscribes the request with AutoDispose bound to this
 * ViewModel, and returns the LiveData empty before any result arrives. Stream and control calls
 * are also bound to the given activity through RxTransformers.bindLifecycle. Success consumers
 * compare BaseResult.code with SUCCESS and then post a value or show a toast, while error
 * consumers post false, post null or do nothing. The only shared state is reportedKeys, which
 * suppresses repeated play-event reports.
 */
package ai.zile.app.player.main

import io.reactivex.functions.Consumer
import ai.zile.app.device.bean.DeviceShadowInfo
import ai.zile.app.base.event.ScheduleControlEntityFromTask
import ai.zile.app.base.ext.rxweaver.RxTransformers
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.SpUtils
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.player.bean.AudioListBean
import ai.zile.app.player.bean.AudioStreamUrl
import ai.zile.app.player.bean.AudioUrl
import ai.zile.app.player.bean.FavoriteBean
import ai.zile.app.player.bean.IsLikeBean
import ai.zile.app.player.bean.ScheduleControlEntity2
import ai.zile.app.player.bean.ScheduleControlEntity3
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose

class AudioViewModel(application: Application) : BaseViewModel<AudioRepository>(application) {

    /**
     * Keys have the form "taskId-event-contentId", with a null taskId written as "null"; a key
     * means that event was already sent for that content and task. Keys are removed only for
     * events 0 and 1, and only when event 0 arrives.
     */
    var reportedKeys = hashSetOf<String>()

    override fun getRepository() = AudioRepository()

    fun getAudioList(albumId: Int): MutableLiveData<BaseResult<AudioListBean>> {
        val data = MutableLiveData<BaseResult<AudioListBean>>()
        repository.getAudioList(albumId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ baseResult ->
                if (baseResult.code == BaseResult.SUCCESS) {
                    data.value = baseResult
                } else {
                     // On a non-success code data is never set, so an observer gets no value and
                     // only sees the toast.
                     ToastUtils2.show(baseResult.message.toString())
                }
            }, getAudioListError)
        return data
    }
    private val getAudioListError =
        Consumer<Throwable> { e ->
            ToastUtils2.show(e.message)
        }


    fun getAudioResource(audioId: Int): MutableLiveData<BaseResult<AudioUrl>> {
        val data = MutableLiveData<BaseResult<AudioUrl>>()
        repository.getAudioResource(audioId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(getAudioResourceSuccess(data), getAudioResourceError)
        return data
    }

    /**
     * Posts the whole BaseResult whatever its code, so, unlike getAudioList, observers must check
     * code themselves.
     */
    private fun getAudioResourceSuccess(data: MutableLiveData<BaseResult<AudioUrl>>) =
        Consumer<BaseResult<AudioUrl>> { data.value = it }
    private val getAudioResourceError =
        Consumer<Throwable> { e ->


        }


    fun getAudioStream(activity: FragmentActivity? ,contentId: Int): MutableLiveData<AudioStreamUrl> {
        val data = MutableLiveData<AudioStreamUrl>()
        repository.getAudioStream(contentId)
            .compose(RxTransformers.bindLifecycle(activity))
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.code == BaseResult.SUCCESS) {
                    data.value = it.data
                } else {
                    ToastUtils2.show(it.message)
                }
            }, {
                // A thrown error posts null, so observers must treat null as no stream; a
                // non-success code posts nothing.
                data.value = null
            })
        return data
    }

    fun controlDevice2(
        activity: FragmentActivity?,
        controlEntity: ScheduleControlEntity2
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // User, device and family ids are read from SpUtils at call time, not supplied by the
        // caller.
        repository.controlDevice2(
            SpUtils.getUserId(), SpUtils.getDeviceId(), SpUtils.getFamilyId(),
            controlEntity
        )
            .compose(RxTransformers.bindLifecycle(activity))
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                // data receives true on success and false on a thrown error; a non-success code
                // posts nothing and only shows the device-offline toast.
                if (it.code == BaseResult.SUCCESS) {
                    ToastUtils2.show("推送成功")
                    data.value = true
                } else {
                    ToastUtils2.show("设备休眠或断网，无法修改进行推送")
                }
            }, {
                data.value = false
            })
        return data
    }

    fun controlDevice3(
        activity: FragmentActivity?,
        controlEntity: ScheduleControlEntity3
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        repository.controlDevice3(
            SpUtils.getUserId(), SpUtils.getDeviceId(), SpUtils.getFamilyId(),
            controlEntity
        )
            .compose(RxTransformers.bindLifecycle(activity))
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(controlDevice3Success(data), controlDevice3Error(data))
        return data
    }

    /**
     * Typed as BaseResult<*> so it accepts the DeviceShadowInfo result without reading its
     * payload; only code is used.
     */
    private fun controlDevice3Success(data: MutableLiveData<Boolean>) =
        Consumer<BaseResult<*>> {
            if (it.code == BaseResult.SUCCESS) {
                data.value = true
            } else {
                ToastUtils2.show("设备休眠或断网，无法修改进行推送")
            }
        }

    private fun controlDevice3Error(data: MutableLiveData<Boolean>) = Consumer<Throwable> {
        data.value = false
    }

    fun controlDeviceWithTask(
        activity: FragmentActivity?,
        controlEntity: ScheduleControlEntityFromTask
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        repository.controlDeviceFromTask(
            SpUtils.getUserId(), SpUtils.getDeviceId(), SpUtils.getFamilyId(),
            controlEntity
        )
            .compose(RxTransformers.bindLifecycle(activity))
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(controlDeviceWithTaskSuccess(data), controlDeviceWithTaskError(data))
        return data
    }

    private fun controlDeviceWithTaskSuccess(data: MutableLiveData<Boolean>) =
        Consumer<BaseResult<DeviceShadowInfo>> {
            if (it.code == BaseResult.SUCCESS) {
                data.value = true
            } else {
                ToastUtils2.show("设备休眠或断网，无法修改进行推送")
            }
        }

    private fun controlDeviceWithTaskError(data: MutableLiveData<Boolean>) = Consumer<Throwable> {
        data.value = false
    }

    fun like(favoriteBean: FavoriteBean): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        repository.like(favoriteBean)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(likeSuccess(data), likeError(data))
        return data
    }

    private fun likeSuccess(data: MutableLiveData<Boolean>) =
        Consumer<BaseResult<Boolean>> {
            if (it.code == BaseResult.SUCCESS) {
                // The server message decides the direction: if it contains "添加" the item counts as
                // added and true is posted, and any other message, including null, counts as a
                // removal and posts false. E.g. code SUCCESS with message null takes the else
                // branch and posts false.
                if (it.message?.contains("添加") == true) {
                    ToastUtils2.show("收藏成功")
                    data.value = true
                } else {
                    ToastUtils2.show("取消收藏成功")
                    data.value = false
                }
            } else {
                // A non-success code posts nothing, so the observer's last favourite state stays
                // as it was.
                ToastUtils2.show("网络异常，无法进行收藏")
            }
        }

    private fun likeError(data: MutableLiveData<Boolean>) = Consumer<Throwable> {
        // A thrown error posts false, the same value a successful removal posts.
        data.value = false
    }


    fun dislike(favoriteBean: FavoriteBean): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        repository.dislike(favoriteBean)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(dislikeSuccess(data), dislikeError(data))
        return data
    }

    private fun dislikeSuccess(data: MutableLiveData<Boolean>) =
        Consumer<BaseResult<Int>> {
            // Only a success code posts false; any other code posts nothing and shows no toast.
            if (it.code == BaseResult.SUCCESS) {

                data.value = false
                ToastUtils2.show("取消收藏")
            }
        }

    private fun dislikeError(data: MutableLiveData<Boolean>) = Consumer<Throwable> {
        data.value = false
    }

    fun isLike(audioId: Int): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        repository.isLike(audioId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(isLikeSuccess(data), isLikeError(data))
        return data
    }

    private fun isLikeSuccess(data: MutableLiveData<Boolean>) =
        Consumer<BaseResult<IsLikeBean>> {
            // isFavorite must equal exactly 1. A null result, null data or any other number, e.g.
            // 0 or 2, posts false, and code is not checked.
            if (it != null && it.data?.isFavorite == 1) {
                data.value = true
            } else {
                data.value = false
            }
        }

    private fun isLikeError(data: MutableLiveData<Boolean>) = Consumer<Throwable> {
        data.value = false
    }


    fun reportAudio(
        contentId: Int,
        event: Int,
        taskId: Int?
    ) {
        // Event 0 resets the keys for events 0 and 1 of this task and content, so every event 0 is
        // sent and event 1 can be sent once more after it.
        if (event == 0) {
            if (reportedKeys.contains("${taskId}-0-${contentId}")) {
                reportedKeys.remove("${taskId}-0-${contentId}")
            }
            if (reportedKeys.contains("${taskId}-1-${contentId}")) {
                reportedKeys.remove("${taskId}-1-${contentId}")
            }
        }
        // E.g. reportAudio(7, 1, 3) adds "3-1-7" and sends; a repeat is skipped; reportAudio(7, 0,
        // 3) clears "3-0-7" and "3-1-7" and sends, after which event 1 goes out again. Any other
        // event value is sent once per key and never cleared.
        if (reportedKeys.contains("${taskId}-${event}-${contentId}")) {
            return
        }
        // The key is added before the request is made, so a failed request still blocks later
        // reports of that event until event 0 clears it.
        reportedKeys.add("${taskId}-${event}-${contentId}")
        // The repository sends a null taskId as -1, while the key keeps "null".
        repository.reportAudio(contentId, event, taskId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(reportAudioSuccess, reportAudioError)
    }

    private val reportAudioSuccess = Consumer<BaseResult<Any>> {
        // A success result is ignored; any other code shows the server's message.
        if (it.code == BaseResult.SUCCESS) {

        } else {
            ToastUtils2.show(it.message)
        }
    }
    private val reportAudioError =
        Consumer<Throwable> { e ->

        }
}

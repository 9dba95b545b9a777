/*
 * Error callback for the video resource request: it toasts the throwable's message and posts null.
 */
package ai.zile.app.course.player

import io.reactivex.functions.Consumer
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.bean.VideoResource
import androidx.lifecycle.MutableLiveData

/**
 *  错误返回
 */
class ErrorConsumer(val data: MutableLiveData<BaseResult<VideoResource>>) : Consumer<Any> {

    override fun accept(it: Any) {
        handleError(it as Throwable)
    }

    fun handleError(it: Throwable) {
        ToastUtils2.show(it.message)
        // Null is the failure signal; the activity checks it?.data before setting up playback.
        data.value = null
    }

}

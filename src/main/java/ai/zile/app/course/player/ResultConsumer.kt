/*
 * Success callback that passes the video resource response unchanged into the LiveData the
 * activity observes.
 */
package ai.zile.app.course.player

import io.reactivex.functions.Consumer
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.bean.VideoResource
import androidx.lifecycle.MutableLiveData

/**
 * 处理成功回调
 */
class ResultConsumer(val data: MutableLiveData<BaseResult<VideoResource>>) : Consumer<Any> {

    override fun accept(it: Any) {
        // The cast assumes the stream emits BaseResult values.
        handleResult(it as BaseResult<VideoResource>)
    }

    fun handleResult(it: BaseResult<VideoResource>) {
        data.value = it
    }
}

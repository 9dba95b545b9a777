/*
 * Reduces an upload response to a success flag: the LiveData gets true only when the response code
 * is 10000, otherwise false.
 */
package ai.zile.app.course.player

import io.reactivex.functions.Consumer
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.bean.VideoResource
import androidx.lifecycle.MutableLiveData

class CodeConsumer(val data: MutableLiveData<Boolean>) : Consumer<Any> {

    override fun accept(it: Any) {
        // The cast assumes the stream emits BaseResult values.
        handleStatus(it as BaseResult<VideoResource>)
    }

    fun handleStatus(it: BaseResult<VideoResource>) {
        if (it.code == 10000) {
            data.value = true
        } else {
            data.value = false
        }
    }
}

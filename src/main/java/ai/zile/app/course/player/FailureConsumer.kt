/*
 * Error callback for the progress report: it toasts the throwable's message and posts false to the
 * flag.
 */
package ai.zile.app.course.player

import io.reactivex.functions.Consumer
import ai.zile.app.base.utils.ToastUtils2
import androidx.lifecycle.MutableLiveData

class FailureConsumer(val data: MutableLiveData<Boolean>) : Consumer<Any> {

    override fun accept(it: Any) {
        handleFailure(it as Throwable)
    }

    fun handleFailure(it: Throwable) {
        ToastUtils2.show(it.message)
        // False here lets the activity report again on a later progress tick.
        data.value = false
    }
}

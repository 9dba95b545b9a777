package ai.zile.app.course.player

import a.a.d.g
import ai.zile.app.base.utils.ToastUtils2
import androidx.lifecycle.MutableLiveData

class FailureConsumer(val data: MutableLiveData<Boolean>) : g<Any> {

    override fun accept(it: Any) {
        handleFailure(it as Throwable)
    }

    fun handleFailure(it: Throwable) {
        ToastUtils2.show(it.message)
        // False clears isReport in the activity, so a later progress tick retries.
        data.value = false
    }
}

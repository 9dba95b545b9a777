/*
 * Turns a failed RxJava request into a null value on the given LiveData. Observers can then treat
 * null as a failed request rather than as an empty result.
 */
package ai.zile.app.course.course.themeclasscourse

import io.reactivex.functions.Consumer

import androidx.lifecycle.MutableLiveData

//请求失败时发送空结果
internal class ThemeClassCourseErrorConsumer<T>(private val liveData: MutableLiveData<T>) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        onError(throwable)
    }

    fun onError(e: Throwable?) {
        liveData.value = null
    }
}

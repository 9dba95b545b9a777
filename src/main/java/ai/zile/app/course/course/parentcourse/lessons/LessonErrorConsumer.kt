/*
 * Turns any failure of a lesson request into a null value on the shared LiveData, and observers
 * treat null as a network error.
 */
package ai.zile.app.course.course.parentcourse.lessons

import androidx.lifecycle.MutableLiveData
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.bean.OompLesson
import io.reactivex.functions.Consumer

internal class LessonErrorConsumer(private val data : MutableLiveData<BaseResult<List<OompLesson>>>) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        data.value = null
    }
}

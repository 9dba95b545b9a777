/*
 * Publishes each successful lesson result unchanged to the LiveData it was built with, while
 * LessonErrorConsumer writes null to that same holder on failure.
 */
package ai.zile.app.course.course.parentcourse.lessons

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.course.bean.OompLesson
import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

internal class LessonListConsumer(private val data : MutableLiveData<BaseResult<List<OompLesson>>>) : Consumer<BaseResult<List<OompLesson>>> {

    override fun accept(t: BaseResult<List<OompLesson>>) {
        data.value = t
    }
}

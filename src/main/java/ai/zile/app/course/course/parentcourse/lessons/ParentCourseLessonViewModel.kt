/*
 * Turns a lesson request into LiveData for ParentCourseLessonActivity. fetchLessons subscribes to
 * the repository stream, with AutoDispose tied to this view model, and routes the result or the
 * error through the two consumers into a new holder.
 */
package ai.zile.app.course.course.parentcourse.lessons

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.OompLesson
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose

class ParentCourseLessonViewModel(application: Application) : BaseViewModel<BaseRepository>(application) {

    /**
     * fetchLessons casts repository to ParentCourseLessonRepository, so this must keep returning
     * that type.
     */
    override fun getRepository(): BaseRepository = createRepository()

    fun createRepository(): ParentCourseLessonRepository = ParentCourseLessonRepository()

    fun fetchLessons(courseId: Int) : MutableLiveData<BaseResult<List<OompLesson>>> {
        val lessons = MutableLiveData<BaseResult<List<OompLesson>>>()
        (repository as ParentCourseLessonRepository).getLessonList(courseId)
                .`as`(AutoDispose.autoDisposable<BaseResult<List<OompLesson>>>(this))
                .subscribe(LessonListConsumer(lessons), LessonErrorConsumer(lessons))
        return lessons
    }
}

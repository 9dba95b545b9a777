/*
 * Loads the HaiNiMan lessons of one course into LiveData: loadLessons asks the repository for its
 * Flowable, subscribes two small consumers and returns the LiveData at once, before any result
 * arrives. The result consumer stores the server's BaseResult, while the error consumer stores
 * null, so observers read null as a failed request.
 */
package ai.zile.app.course.course.hainimancourse

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.HaiNiManLessonBean
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer

class HaiNiManCourseViewModel(application: Application) : BaseViewModel<BaseRepository>(application) {

    override fun getRepository(): BaseRepository = createRepository()

    protected fun createRepository(): HaiNiManCourseRepository {
        return HaiNiManCourseRepository()
    }

    /**
     * Each call builds a new LiveData, so an observer sees only that request's outcome; the
     * subscription is tied to this view model through AutoDispose, and the cast relies on
     * getRepository returning a HaiNiManCourseRepository.
     */
    fun loadLessons(courseId: Int): MutableLiveData<BaseResult<List<HaiNiManLessonBean>>?> {
        val result: MutableLiveData<BaseResult<List<HaiNiManLessonBean>>?> =
            MutableLiveData<BaseResult<List<HaiNiManLessonBean>>?>()
        (repository as HaiNiManCourseRepository).getHaiNiManLessons(courseId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(HaiNiManResultConsumer(result), HaiNiManErrorConsumer(result))
        return result
    }

    private class HaiNiManResultConsumer(private val data: MutableLiveData<BaseResult<List<HaiNiManLessonBean>>?>) :
        Consumer<BaseResult<List<HaiNiManLessonBean>>> {
        @Throws(Exception::class)
        override fun accept(baseResult: BaseResult<List<HaiNiManLessonBean>>) {
            data.setValue(baseResult)
        }
    }

    private class HaiNiManErrorConsumer(private val data: MutableLiveData<BaseResult<List<HaiNiManLessonBean>>?>):Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable?) {
            data.setValue(null)
        }
    }
}

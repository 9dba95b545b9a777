/*
 * Serves the parent-course screens with two LiveData loaders, one for a page of seasons and one
 * for the course list. Each loader subscribes to a repository Flowable through AutoDispose, scoped
 * to this view model, and returns its LiveData before the request finishes. Paired consumers write
 * the server's BaseResult on success and null on error, which is how observers tell a failed
 * request apart from an empty one.
 */
package ai.zile.app.course.course.parentcourse

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.CourseList
import ai.zile.app.course.bean.ParentCourseSeason
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import io.reactivex.functions.Consumer

class ParentCourseSeasonViewModel(application: Application) : BaseViewModel<BaseRepository>(application) {

    /**
     * loadSeasons and loadCourseList cast the repository to ParentCourseRepository, so this must
     * keep returning that type.
     */
    override fun getRepository(): BaseRepository = createRepository()

    protected fun createRepository(): ParentCourseRepository {
        return ParentCourseRepository()
    }

    /**
     * 获取季课程数据
     */
    fun loadSeasons(start: Int,limit: Int): MutableLiveData<BaseResult<List<ParentCourseSeason>>?>? {
        // A new LiveData per call means each observer gets only its own request's result; start
        // and limit go straight to the repository as offset and limit.
        val result: MutableLiveData<BaseResult<List<ParentCourseSeason>>?> =
            MutableLiveData<BaseResult<List<ParentCourseSeason>>?>()
        (repository as ParentCourseRepository).getParentSeasons(start,limit)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(ParentResultConsumer(result), ParentErrorConsumer(result))
        return result
    }

    private class ParentResultConsumer(private val data: MutableLiveData<BaseResult<List<ParentCourseSeason>>?>) :
        Consumer<BaseResult<List<ParentCourseSeason>>> {
        @Throws(Exception::class)
        override fun accept(baseResult: BaseResult<List<ParentCourseSeason>>) {
            data.setValue(baseResult)
        }
    }

    private class ParentErrorConsumer(private val data: MutableLiveData<BaseResult<List<ParentCourseSeason>>?>):Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable?) {
            // setValue must run on the main thread, so this and the other consumers rely on the
            // Flowable delivering there.
            data.setValue(null)
        }
    }

    /**
     * 获取课程列表
     */
    fun loadCourseList(): MutableLiveData<BaseResult<List<CourseList>>?> {
        // Same pattern as loadSeasons, but for the course list and with no paging arguments.
        val result: MutableLiveData<BaseResult<List<CourseList>>?> =
            MutableLiveData<BaseResult<List<CourseList>>?>()
        (repository as ParentCourseRepository).courseList
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(CourseListResultConsumer(result), CourseListErrorConsumer(result))
        return result
    }

    private class CourseListResultConsumer(private val data: MutableLiveData<BaseResult<List<CourseList>>?>) :
        Consumer<BaseResult<List<CourseList>>> {
        @Throws(Exception::class)
        override fun accept(baseResult: BaseResult<List<CourseList>>) {
            data.setValue(baseResult)
        }
    }

    private class CourseListErrorConsumer(private val data: MutableLiveData<BaseResult<List<CourseList>>?>):Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable?) {
            data.setValue(null)
        }
    }
}

/*
 * Serves the lesson player's data: the PPT pages and the video of a lesson, each loaded through
 * CourseRequests into a new LiveData. It also reports that a lesson was watched, and the watched
 * set, which lives as long as this view model, keeps that report from being sent twice.
 */
package ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.api.CourseRequests
import ai.zile.app.course.bean.ThemeDetailDetailPPT
import ai.zile.app.course.bean.ThemeDetailDetailVideo
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import io.reactivex.Flowable

class ThemeClassDetailDetailViewModel(application: Application) : BaseViewModel<BaseRepository>(application) {

    /** Lessons reported watched, or being reported; a failed report is dropped so the next tick retries. */
    private val watched = HashSet<Int>()

    fun reportLessonWatched(lessonId: Int) {
        // add returns false when the id is already present, so repeated calls send nothing while a
        // report is pending or after it has succeeded.
        if (!watched.add(lessonId)) {
            return
        }
        // A reply whose code is not 10000, or an error, takes the id back out. For example, if the
        // first report for lesson 7 fails, the next call for lesson 7 sends a second request.
        CourseRequests.markThemeLessonWatched(lessonId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ if (it.code != 10000) watched.remove(lessonId) }, { watched.remove(lessonId) })
    }

    /** The values below are the server's result, or null when the request failed. */
    fun getPptData(lessonId: Int): LiveData<BaseResult<ThemeDetailDetailPPT>?>? = load(CourseRequests.getThemePpt(lessonId))

    fun getVideoData(lessonId: Int): LiveData<BaseResult<ThemeDetailDetailVideo>?>? = load(CourseRequests.getThemeVideo(lessonId))

    /**
     * Shared by both getters. It subscribes within this view model's scope and writes the reply,
     * or null on any error, into a fresh LiveData that is returned before the request ends.
     */
    private fun <T> load(request: Flowable<BaseResult<T>>): LiveData<BaseResult<T>?> {
        val data = MutableLiveData<BaseResult<T>?>()
        request.`as`(AutoDispose.autoDisposable(this))
            .subscribe({ data.value = it }, { data.value = null })
        return data
    }
}

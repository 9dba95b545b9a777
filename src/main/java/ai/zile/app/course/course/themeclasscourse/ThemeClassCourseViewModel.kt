/*
 * Loads the list of theme-course levels through ThemeClassRepository and hands each reply to a
 * LiveData that the caller observes.
 */
package ai.zile.app.course.course.themeclasscourse

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.ThemeClassBean
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose

class ThemeClassCourseViewModel(application: Application) : BaseViewModel<ThemeClassRepository>(application) {

    override fun getRepository(): ThemeClassRepository = ThemeClassRepository()

    /** A new request per call; the value is the server's result, or null when the request failed. */
    fun getThemeClassLiveData(): MutableLiveData<BaseResult<List<ThemeClassBean>>?>? {
        val data = MutableLiveData<BaseResult<List<ThemeClassBean>>?>()
        // The subscription ends with this view model's AutoDispose scope. A success writes the
        // reply as is, and failures go to ThemeClassCourseErrorConsumer, which gets the same
        // LiveData to write into.
        repository.getThemeClassData()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ data.value = it }, ThemeClassCourseErrorConsumer(data))
        // Returned at once and still empty; observers see a value only after the request finishes.
        return data
    }
}

/*
 * Fetches the lessons of one theme-course level by its numeric id and exposes the reply as
 * LiveData.
 */
package ai.zile.app.course.course.themeclasscourse

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.ThemeClassDetailCourseBean
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose

class ThemeClassDetailViewModel(application: Application) : BaseViewModel<ThemeClassRepository>(application) {

    override fun getRepository(): ThemeClassRepository = ThemeClassRepository()

    /** The lessons of one level; null as the value when the request failed. */
    fun loadThemeClassDetail(levelId: Int): LiveData<BaseResult<List<ThemeClassDetailCourseBean>>?>? {
        val data = MutableLiveData<BaseResult<List<ThemeClassDetailCourseBean>>?>()
        // Bound to this view model's scope through AutoDispose. A success writes the reply as is,
        // and failures go to ThemeClassDetailErrorConsumer, which is given the same LiveData to
        // write into.
        repository.getThemeClassDetailData(levelId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ data.value = it }, ThemeClassDetailErrorConsumer(data))
        // Returned empty before the request ends. Each call starts a fresh request with its own
        // LiveData, so repeated calls do not share results.
        return data
    }
}

/*
 * Fetches a lesson's sections through ParentCourseDetailRepository and hands the result to the
 * activity as LiveData. Each subscription is tied to this view model through AutoDispose, and each
 * call builds its own LiveData.
 */
package ai.zile.app.course.course.parentcourse.parentcoursedetail

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.OompSection

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.uber.autodispose.AutoDispose

public class ParentCourseDetailViewModel(application: Application) : BaseViewModel<ParentCourseDetailRepository>(application) {
    override fun getRepository(): ParentCourseDetailRepository? {
        return ParentCourseDetailRepository()
    }

    /**
     * Returns at once with an empty LiveData; its value is set when the repository's Flowable
     * emits.
     */
    fun fetchSections(lessonId: Int): MutableLiveData<BaseResult<List<OompSection>>>? {
        val data: MutableLiveData<BaseResult<List<OompSection>>> =
            MutableLiveData<BaseResult<List<OompSection>>>()
        repository.getLessonSections(lessonId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ baseResult -> data.setValue(baseResult) }, { })
        return data
    }
}

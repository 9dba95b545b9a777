/*
 * Wraps the four VideoRepository requests for the player screen. Each load method subscribes once,
 * ties the subscription to this ViewModel through AutoDispose, and returns a new MutableLiveData
 * for the activity to observe. The nested Consumer classes are the subscribe callbacks. Success
 * consumers set the result on the LiveData, while error consumers either set a fallback value or
 * only show a toast. The activity depends on these differences: a null section list means a
 * network error, a false report keeps the record queued, and preview errors leave the LiveData
 * without a value.
 */
package ai.zile.app.course.player.video

import ai.zile.app.base.repository.BaseRepository
import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.utils.ToastUtils2
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.HaiNiManSectionBean
import ai.zile.app.course.bean.HaiNiManSectionPreviewBean
import ai.zile.app.course.bean.OompSection
import ai.zile.app.course.bean.VideoResource

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.uber.autodispose.AutoDispose

import io.reactivex.functions.Consumer

class VideoPlayerViewModel(application: Application) : BaseViewModel<BaseRepository>(application) {

    /**
     * Supplies a VideoRepository, the type the load methods cast repository to.
     */
    override fun getRepository(): BaseRepository {
        return createRepository()
    }

    fun createRepository(): VideoRepository {
        return VideoRepository()
    }

    /**
     * If the request fails, only a toast is shown and the LiveData never receives a value, so the
     * activity's observer does not run.
     */
    fun loadPreviewUrl(sectionId: Int): MutableLiveData<BaseResult<OompSection>>? {
        val data = MutableLiveData<BaseResult<OompSection>>()
        (repository as VideoRepository).fetchPreviewUrl(sectionId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(PreviewUrlConsumer<Any?>(data), PreviewUrlErrorConsumer<Any?>())
        return data
    }

    class PreviewUrlConsumer<T>(private val data: MutableLiveData<BaseResult<OompSection>>) : Consumer<BaseResult<OompSection>> {
        @Throws(Exception::class)
        override fun accept(result: BaseResult<OompSection>) {
            postPreviewUrl(result)
        }

        fun postPreviewUrl(result: BaseResult<OompSection>) {
            // LiveData.setValue must run on the main thread, so these callbacks depend on the
            // request delivering there.
            data.setValue(result)
        }
    }

    class PreviewUrlErrorConsumer<T> : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            showPreviewUrlError(throwable)
        }

        fun showPreviewUrlError(throwable: Throwable) {
            ToastUtils2.show(throwable.message)
        }
    }

    /**
     * Both callbacks post a value, so every request yields exactly one Boolean that the activity
     * can act on.
     */
    fun reportSection(body: Map<String, Any?>): MutableLiveData<Boolean>? {
        val data = MutableLiveData<Boolean>()
        (repository as VideoRepository).sendSectionReport(body)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(ReportConsumer<Any?>(data), ReportErrorConsumer<Any?>(data))
        return data
    }

    /**
     * Unlike the preview loads, a failure here posts null instead of leaving the LiveData empty.
     */
    fun loadSectionList(lessonId: Int): MutableLiveData<BaseResult<List<HaiNiManSectionBean>>>? {
        val data = MutableLiveData<BaseResult<List<HaiNiManSectionBean>>>()
        (repository as VideoRepository).fetchSectionList(lessonId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(SectionListConsumer<Any?>(data), SectionListErrorConsumer<Any?>(data))
        return data
    }

    /**
     * As with loadPreviewUrl, errors only show a toast.
     */
    fun loadSectionPreview(sectionId: Int): MutableLiveData<BaseResult<HaiNiManSectionPreviewBean>>? {
        val data = MutableLiveData<BaseResult<HaiNiManSectionPreviewBean>>()
        (repository as VideoRepository).fetchSectionPreview(sectionId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(PreviewConsumer<Any?>(data), PreviewErrorConsumer<Any?>())
        return data
    }

    class SectionListConsumer<T>(private val data: MutableLiveData<BaseResult<List<HaiNiManSectionBean>>>) : Consumer<BaseResult<List<HaiNiManSectionBean>>> {
        @Throws(Exception::class)
        override fun accept(result: BaseResult<List<HaiNiManSectionBean>>) {
            postSectionList(result)
        }

        fun postSectionList(result: BaseResult<List<HaiNiManSectionBean>>) {
            data.setValue(result)
        }

    }

    class SectionListErrorConsumer<T : Any?>(private val data: MutableLiveData<BaseResult<List<HaiNiManSectionBean>>>) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            postSectionListError(throwable)
        }

        private fun postSectionListError(throwable: Throwable) {
            // The null value is the failure signal that makes the activity show its network error.
            data.setValue(null)
        }
    }

    class PreviewConsumer<T : Any?>(private val data: MutableLiveData<BaseResult<HaiNiManSectionPreviewBean>>) : Consumer<BaseResult<HaiNiManSectionPreviewBean>> {
        @Throws(Exception::class)
        override fun accept(result: BaseResult<HaiNiManSectionPreviewBean>) {
            postPreview(result)
        }

        fun postPreview(result: BaseResult<HaiNiManSectionPreviewBean>) {
            data.setValue(result)
        }

    }

    class PreviewErrorConsumer<T> : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            showPreviewError(throwable)
        }

        fun showPreviewError(throwable: Throwable) {
            ToastUtils2.show(throwable.message)
        }
    }

    class ReportConsumer<T>(private val data: MutableLiveData<Boolean>) : Consumer<BaseResult<VideoResource>> {
        @Throws(Exception::class)
        override fun accept(baseResult: BaseResult<VideoResource>) {
            postReportResult(baseResult)
        }

        fun postReportResult(baseResult: BaseResult<VideoResource>) {
            // Only result code 10000 counts as success. Any other code is treated the same as a
            // thrown error.
            if (baseResult.code == 10000) {
                data.setValue(true)
            } else {
                data.setValue(false)
            }
        }
    }

    class ReportErrorConsumer<T : Any?>(private val data: MutableLiveData<Boolean>) : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            postReportFailure(throwable)
        }

        private fun postReportFailure(throwable: Throwable) {
            // Posting false on an error keeps the record in the activity's queue for a later
            // retry.
            data.setValue(false)
        }
    }
}

/*
 * Sends the video API calls and gives back a new LiveData for each call, which the consumers fill
 * later. AutoDispose ties each subscription to this view model.
 */
package ai.zile.app.course.player

import ai.zile.app.base.retrofit.BaseResult
import ai.zile.app.base.viewmodel.BaseViewModel
import ai.zile.app.course.bean.VideoResource
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose

class VideoPlayerViewModel(application: Application) : BaseViewModel<VideoApi>(application) {

    fun loadVideoResource(videoId: Int): MutableLiveData<BaseResult<VideoResource>> {
        val data = MutableLiveData<BaseResult<VideoResource>>()
        // Success posts the whole response and failure posts null, both to the same LiveData.
        api.getVideoResource(videoId).`as`(AutoDispose.autoDisposable(this)).subscribe(ResultConsumer(data), ErrorConsumer(data))
        return data
    }

    fun reportStudyProgress(lessonId: Int, videoId: Int): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // CodeConsumer posts true or false from the response code, and FailureConsumer posts
        // false.
        api.uploadStudyProgress(lessonId, videoId).`as`(AutoDispose.autoDisposable(this)).subscribe(CodeConsumer(data), FailureConsumer(data))
        return data
    }

}

/*
 * playAudio plays whatever audioPath holds when it is called, under a fresh id kept in audioId.
 * stopAudio therefore stops only the latest clip, while pause and resume act on the player without
 * an id. submitReport takes the kid and user ids from stored preferences. It only logs the
 * outcome, handing nothing back to the caller, and its subscription ends with the model's scope.
 */
package ai.zile.app.course.lesson.sections.showtime.report;

import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.api.CourseRequests;
import ai.zile.app.course.bean.UserReportAudio;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.List;

/** Plays the child's recordings back one at a time and submits the show-time work. */
public class ShowTimeReportViewModel extends BaseViewModel<ShowTimeReportRepository> {
    private static final String TAG = "ShowTimeReport";

    public final MutableLiveData<String> title = new MutableLiveData<>();
    /** The recording playAudio plays. */
    public String audioPath;
    /**
     * -1 until the first playAudio.
     */
    private long audioId = -1;

    public ShowTimeReportViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ShowTimeReportRepository getRepository() {
        // Without a repository set, each call builds a new one.
        return repository != null ? repository : new ShowTimeReportRepository();
    }

    public void playAudio(AudioPlayCallback callback) {
        audioId = AudioPlayer.getInstance().createId();
        // Set audioPath first; a new clip replaces the id, so the earlier one can no longer be
        // stopped here.
        AudioPlayer.getInstance().play(audioId, audioPath, callback.toListener());
    }

    public void pauseAudio() {
        AudioPlayer.getInstance().pause();
    }

    public void resumeAudio() {
        AudioPlayer.getInstance().resume();
    }

    public void stopAudio() {
        AudioPlayer.getInstance().stop(audioId);
    }

    /** The section's stars, how often the child spoke and the uploaded recordings. */
    public void submitReport(int courseId, int lessonId, int sectionId, int stars, int openMouthNumber,
            List<UserReportAudio> audios) {
        CourseRequests.submitWork(courseId, SpUtils.getKidId(), lessonId, sectionId, SpUtils.getUserId(), stars,
                        openMouthNumber, audios)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> LogUtils.i(TAG, "work submitted: " + result.getCode()),
                        error -> LogUtils.w(TAG, "work not submitted: " + error.getMessage()));
    }
}

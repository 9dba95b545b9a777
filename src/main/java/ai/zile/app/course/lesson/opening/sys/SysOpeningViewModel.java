/*
 * Holds the id of the clip it last started, so stopAudio stops that clip; each playAudio takes a
 * fresh id from AudioPlayer and passes on the callback converted to a listener.
 */
package ai.zile.app.course.lesson.opening.sys;

import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;

import android.app.Application;

import androidx.annotation.NonNull;

/** Plays the opening's sound. */
public class SysOpeningViewModel extends BaseViewModel {
    /**
     * -1 before any clip has played.
     */
    private long audioId = -1;

    public SysOpeningViewModel(@NonNull Application application) {
        super(application);
    }

    public void playAudio(String url, AudioPlayCallback callback) {
        audioId = AudioPlayer.getInstance().createId();
        AudioPlayer.getInstance().play(audioId, url, callback.toListener());
    }

    public void stopAudio() {
        AudioPlayer.getInstance().stop(audioId);
    }
}

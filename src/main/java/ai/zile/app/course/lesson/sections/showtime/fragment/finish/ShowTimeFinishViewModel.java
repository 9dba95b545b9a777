/*
 * Plays one-off sounds from the app's assets for the show-time finish page.
 */
package ai.zile.app.course.lesson.sections.showtime.fragment.finish;

import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;

import android.app.Application;

import androidx.annotation.NonNull;

public class ShowTimeFinishViewModel extends BaseViewModel {
    public ShowTimeFinishViewModel(@NonNull Application application) {
        super(application);
    }

    /** Plays a sound of the app's assets. */
    public void playSound(String assetPath, AudioPlayCallback callback) {
        // Each call takes a fresh id and keeps none, so these sounds cannot be stopped through
        // this model.
        AudioPlayer.getInstance().play(AudioPlayer.getInstance().createId(), assetPath, callback.toListener());
    }
}

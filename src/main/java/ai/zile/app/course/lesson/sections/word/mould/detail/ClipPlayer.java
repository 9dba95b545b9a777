/*
 * play wraps the caller's callback in an AudioListener that forwards each event, dropping the clip
 * id and the error message. It records the new id, so stop targets the clip this player started
 * last.
 */
package ai.zile.app.course.lesson.sections.word.mould.detail;

import ai.zile.app.base.audio.AudioListener;
import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;

/** A page's own clip on the app's AudioPlayer: stop() ends this page's clip only, never another page's. */
class ClipPlayer {
    /**
     * -1 until the first play.
     */
    private long id = -1;

    void play(String path, AudioPlayCallback callback) {
        AudioPlayer player = AudioPlayer.getInstance();
        // A fresh id on each play replaces the old one, so an earlier clip of the same player is
        // no longer stopped by stop.
        id = player.createId();
        player.play(id, path, new AudioListener() {
            @Override
            public void onStart(long clip) {
                callback.onStart();
            }

            @Override
            public void onResume(long clip) {
                callback.onResume();
            }

            @Override
            public void onStop(long clip) {
                callback.onStop();
            }

            @Override
            public void onComplete(long clip) {
                callback.onComplete();
            }

            @Override
            public void onError(long clip, String message) {
                callback.onError();
            }
        });
    }

    void stop() {
        AudioPlayer.getInstance().stop(id);
    }
}

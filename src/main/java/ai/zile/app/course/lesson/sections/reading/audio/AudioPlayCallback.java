package ai.zile.app.course.lesson.sections.reading.audio;

import ai.zile.app.base.audio.AudioListener;

/**
 * What happens to one clip a lesson screen asked to play. Every step has an empty default, so a
 * screen overrides only the ones it follows.
 */
public interface AudioPlayCallback {
    default void onStart() {
    }

    /** The clip played to its end. */
    default void onComplete() {
    }

    /** The clip could not be played (missing file, bad data). */
    default void onError() {
    }

    /** The clip was stopped before its end. */
    default void onStop() {
    }

    /** The clip went on after a pause. */
    default void onResume() {
    }

    /** An AudioPlayer listener that hands a clip's events on to this callback. */
    default AudioListener toListener() {
        AudioPlayCallback callback = this;
        return new AudioListener() {
            @Override
            public void onStart(long id) {
                callback.onStart();
            }

            @Override
            public void onResume(long id) {
                callback.onResume();
            }

            @Override
            public void onStop(long id) {
                callback.onStop();
            }

            @Override
            public void onComplete(long id) {
                callback.onComplete();
            }

            @Override
            public void onError(long id, String message) {
                callback.onError();
            }
        };
    }
}

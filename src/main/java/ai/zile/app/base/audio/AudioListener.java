package ai.zile.app.base.audio;

/** What becomes of a clip AudioPlayer plays, each event with the clip's id; every method does nothing by default. */
public interface AudioListener {
    default void onStart(long id) {
    }

    default void onPause(long id) {
    }

    default void onResume(long id) {
    }

    /** Stopped before its end: by stop() or by another clip. */
    default void onStop(long id) {
    }

    default void onComplete(long id) {
    }

    /** It could not be opened or played. */
    default void onError(long id, String message) {
    }
}

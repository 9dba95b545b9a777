package ai.zile.app.base.utils;

/** Playback progress: the percent played, the position and the duration in milliseconds. */
public interface ProgressListener {
    void onProgress(int progress, long position, long duration);
}

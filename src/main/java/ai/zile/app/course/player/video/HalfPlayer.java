/*
 * Each JzvdStd callback it overrides runs the player's own handling first, then passes the same
 * values on to an optional listener. Either listener may be left unset, and a later setter call
 * replaces the earlier one.
 */
package ai.zile.app.course.player.video;

import ai.zile.app.base.utils.ProgressListener;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** The in-page video player: JzvdStd that reports its progress and the end of a video. */
public class HalfPlayer extends JzvdStd {

    /**
     * Told once per onStateAutoComplete, after the player itself has entered that state.
     */
    public interface PlayerListener {
        void onComplete();
    }

    private PlayerListener listener;
    private ProgressListener progressListener;

    public HalfPlayer(Context context) {
        super(context);
    }

    public HalfPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setProgress(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /** The last position the playback reported, in milliseconds. */
    public long getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Progress, position and duration reach progressListener exactly as JzvdStd reported them,
     * with nothing rescaled.
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (progressListener != null) {
            progressListener.onProgress(progress, position, duration);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listener != null) {
            listener.onComplete();
        }
    }
}

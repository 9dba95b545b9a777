/*
 * Wraps the JzvdStd video player so that each progress update is also passed, as a percentage
 * only, to one listener set through setProgress, and hides three inherited views after the base
 * a() step runs.
 */
package ai.zile.app.course.player;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

//视频播放器

public class Player extends JzvdStd {

    private ProgressListener progressListener;

    public Player(Context context) {
        super(context);
    }

    public Player(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(Context context) {
        super.a(context);

    }

    @Override
    public void a() {
        super.a();
        // INVISIBLE keeps these views' layout space, unlike GONE, so the surrounding layout does
        // not shift.
        ak.setVisibility(INVISIBLE);
        z.setVisibility(INVISIBLE);
        ap.setVisibility(INVISIBLE);
    }

    @Override
    public void onProgress(int percent, long position, long duration) {
        // The base class handles the update first; then only percent reaches the listener, which
        // is called without a null check, so setProgress must come first.
        super.onProgress(percent, position, duration);
        //将播放进度传给监听器
        progressListener.onProgress(percent);
    }


    public ProgressListener getProgress() {
        return progressListener;
    }

    public void setProgress(ProgressListener progressListener) {
        this.progressListener = progressListener;

    }

    interface ProgressListener {
        void onProgress(int progress);
    }
}

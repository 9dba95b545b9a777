/*
 * Full-page player for a video address taken from the intent. The layout supplies a JzvdStd
 * player, which initView sets up with an empty title and starts. Back presses go to the player
 * first. Pausing the screen releases all videos.
 */
package ai.zile.app.course.base;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseBaseVideoActivityBinding;

import androidx.databinding.ViewDataBinding;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Route;

/** Plays the video of extra "url" over the whole page; the web pages open it. */
@Route(path = "/course/base/video")
public class VideoActivity extends BaseNoModelActivity<ViewDataBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.course_base_video_activity;
    }

    /**
     * A subclass with another layout overrides this to return its own binding's player; initView
     * reaches the player only through here.
     */
    protected JzvdStd getPlayer() {
        return ((CourseBaseVideoActivityBinding) binding).player;
    }

    @Override
    protected void initView() {
        getPlayer().setUp(getIntent().getStringExtra("url"), "", Jzvd.SCREEN_NORMAL);
        getPlayer().startVideo();
    }

    @Override
    public void onBackPressed() {
        // True means the player handled the press itself, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback and frees the players whenever the page leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}

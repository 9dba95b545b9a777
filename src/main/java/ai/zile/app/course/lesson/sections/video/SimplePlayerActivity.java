/*
 * Checks the extra "url", routes the three ways out to finish, then starts playback. onPause
 * pauses the video, and onDestroy stops playback before the activity goes.
 */
package ai.zile.app.course.lesson.sections.video;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseActivitySimplePlayerBinding;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

/** Plays the video of the extra "url" once and closes at its end, on an error or on the close button. */
@Route(path = "/course/simple/player")
public class SimplePlayerActivity extends BaseNoModelActivity<CourseActivitySimplePlayerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_simple_player;
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        // A missing or empty url toasts and closes before any listener or path is set.
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.show("视频地址为空");
            finish();
            return;
        }
        binding.ivClose.setOnClickListener(v -> finish());
        binding.videoView.setOnCompletionListener(mp -> finish());
        binding.videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtils2.show("视频播放失败");
            finish();
            // Returning true marks the error as handled, so VideoView does not also call the
            // completion listener and finish twice.
            return true;
        });
        binding.videoView.setVideoPath(url);
        binding.videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super, while the binding's view is still at hand.
        binding.videoView.stopPlayback();
        super.onDestroy();
    }
}

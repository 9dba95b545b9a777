/*
 * Loads the video into the Jzvd player and the poster into the player's poster view. A back press
 * goes to the player first and closes the page only when the player does not take it.
 */
package ai.zile.app.schedule.punchcard.editor.preview;

import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.SchedulePreVideoBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import cn.jzvd.Jzvd;

/** Plays a block's video, its poster shown until it starts. */
@Route(path = "/schedule/activity/pre_video")
public class PreViewVideoActivity extends BaseNoModelActivity<SchedulePreVideoBinding> {
    @Autowired
    public String posterUrl;
    @Autowired
    public String videoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_pre_video;
    }

    @Override
    protected void initView() {
        binding.ivVideoBack.setOnClickListener(v -> onBackPressed());
        binding.jzVideo.setUp(videoUrl, "");
        Glide.with(this).load(posterUrl).into(binding.jzVideo.posterImageView);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the press itself, and then the page
        // stays open.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the player on pause stops playback once the page leaves the screen.
        Jzvd.releaseAllVideos();
    }
}

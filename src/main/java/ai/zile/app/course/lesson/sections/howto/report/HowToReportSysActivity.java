/*
 * Shows the system result screen for a video card level. Setup plays an end-of-report sound
 * effect, reads the background and cover tags from the intent, sets a background by level type and
 * loads the cached cover image. Pausing the screen stops that sound. The two public exit methods
 * are reachable from the layout through the bound activity: exitReport just closes, while
 * submitAndExit first marks the level complete in the lesson manager.
 */
package ai.zile.app.course.lesson.sections.howto.report;

import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.base.CourseCacheManager;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.databinding.CourseActivityHowtoSysResultBinding;
import ai.zile.app.course.lesson.LessonManager;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

/**
 * 视频卡片系统结果页
 */
@Route(path = "/courselesson/video/report/sys")
public class HowToReportSysActivity extends BaseCourseActivity<BaseLevelBean, HowToReportViewModel, CourseActivityHowtoSysResultBinding> {

    protected TextView titleView;

    /**
     * Fixed at 1 in initView; nothing else in this class changes it.
     */
    protected int reportStars;

    public String bgResourceTag;

    /**
     * Id taken from the shared audio player for this screen's effect, so onPause stops only that
     * sound and not others playing through the player.
     */
    private long soundId;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_howto_sys_result;
    }

    @Override
    protected void initView() {
        titleView = binding.tvTitle;

        reportStars = 1;
        bgResourceTag = getIntent().getStringExtra("bgResTag");
        soundId = AudioPlayer.getInstance().createId();
        AudioPlayer.getInstance().play(soundId, "sound/effect/card_report_end.mp3", null);

        binding.setActivity(this);
        String imageTag = getIntent().getStringExtra("coverBitmapTag");

        binding.rootLayout.setBackgroundResource(getBackgroundRes());

        // The cover stays null when the tag is missing or empty, or when the cache has no entry
        // under it, and then no image is loaded.
        byte[] cover = null;
        if (!TextUtils.isEmpty(imageTag)) {
            cover = CourseCacheManager.getInstance().get(imageTag);
        }

        if (cover != null) {
            Glide.with(activity).load(cover).into(binding.ivCover);
        }

        initData();
    }

    /**
     * 获取背景图
     */
    @DrawableRes
    private int getBackgroundRes() {
        if (levelType == LevelType.CARTOON) {
            return R.drawable.course_bg_video_report_cartoon;
        } else if (levelType == LevelType.REVIEW) {
            return R.drawable.course_bg_video_report_review;
        } else if (levelType == LevelType.VIDEO) {
            return R.drawable.course_bg_video_report;
        } else {
            return R.drawable.course_bg_video_report_song;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // An id of -1 skips the stop; any other id stops the effect started in initView, whether
        // or not it has already finished.
        if (-1 == soundId) {
            return;
        }
        AudioPlayer.getInstance().stop(soundId);
    }

    public void exitReport() {
        finish();
    }

    public void submitAndExit() {
        // Records completion by course, lesson and level index before closing, which exitReport
        // does not do.
        LessonManager.getInstance().completeLevel(courseId, lessonId, levelIndex);
        finish();
    }

}

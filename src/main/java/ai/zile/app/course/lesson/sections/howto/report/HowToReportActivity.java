/*
 * Shows the result screen after a lesson level. It sets the star count by level type before the
 * base class builds the view, picks a background by level type and loads a cached cover image
 * found by the tag passed in the intent. For review and how-to levels it posts a star refresh
 * event before loading data.
 */
package ai.zile.app.course.lesson.sections.howto.report;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.base.CourseCacheManager;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.RefreshStarBean;
import ai.zile.app.course.databinding.CourseActivityHowtoResultBinding;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

/**
 * 关卡结果页
 */
@Route(path = "/courselesson/video/report")
public class HowToReportActivity extends BaseCourseReportActivity<HowToReportViewModel, CourseActivityHowtoResultBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_howto_result;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        titleView = binding.tvTitle;

        // Set ahead of super.initView(). Review gives 3 stars and how-to gives 1; other level
        // types keep the inherited value.
        if (levelType == LevelType.REVIEW) {
            starCount = 3;
        } else if (levelType == LevelType.HOW_TO) {
            starCount = 1;
        }

        super.initView();

        binding.setActivity(this);
        String imageTag = getIntent().getStringExtra("coverBitmapTag");
        binding.rootLayout.setBackgroundResource(getBackgroundRes());

        // The cover stays null when the tag is missing or empty, or when the cache has nothing
        // under it, and then ivCover is left untouched.
        byte[] cover = null;
        if (!TextUtils.isEmpty(imageTag)) {
            cover = CourseCacheManager.getInstance().get(imageTag);
        }

        if (cover != null) {
            Glide.with(activity).load(cover).into(binding.ivCover);
        }

        // Posts on event code 6 only for the two level types whose star count was set above.
        if (levelType == LevelType.REVIEW || levelType == LevelType.HOW_TO) {
            EventBus.getInstance().post(6, new RefreshStarBean(courseId, lessonId, starCount));
        }

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取背景图
     */
    @DrawableRes
    private int getBackgroundRes() {
        // Cartoon, review and video each have their own background; any other level type, how-to
        // included, falls through to the song background.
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
}

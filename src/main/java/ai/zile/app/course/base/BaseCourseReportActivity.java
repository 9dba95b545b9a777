package ai.zile.app.course.base;

import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.lesson.LessonManager;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.databinding.ViewDataBinding;

/**
 * The report after a level's section. A subclass sets titleView, starCount and reportView before calling
 * super.initView(): the title comes from the extra "title", the report view enters with a short animation. The
 * background follows the extra "bgResTag" (reading, showtime, word); next/submit completes the level with its stars.
 */
public abstract class BaseCourseReportActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseCourseActivity<BaseLevelBean, VM, DB> {
    protected TextView titleView;
    /** The stars this report gives the level. */
    protected int starCount;
    protected View reportView;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (reportView != null) {
            reportView.setScaleX(0.6f);
            reportView.setScaleY(0.6f);
            reportView.setAlpha(0f);
            reportView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(400).start();
        }
    }

    @DrawableRes
    protected int getBackgroundResource() {
        String tag = getIntent().getStringExtra("bgResTag");
        if ("showtime".equals(tag)) {
            return R.drawable.course_bg_report_showtime;
        } else if ("word".equals(tag)) {
            return R.drawable.course_bg_report_word;
        }
        return R.drawable.course_bg_report_reading;
    }

    /** Completes the level with the report's stars and leaves. */
    public void submitAndExit() {
        LessonManager.getInstance().completeLevel(courseId, lessonId, levelIndex, starCount);
        finish();
    }

    public void exitReport() {
        finish();
    }
}

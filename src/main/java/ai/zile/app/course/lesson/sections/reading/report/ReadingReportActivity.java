/*
 * Shows the reading report screen for a story: its title, its cover resolved from the course and
 * lesson ids, and a background supplied by the base class. Routing fills storyBean and the four
 * edge ints before initView runs. The footer and its label are hidden when LessonManager reports
 * the current level and section as the last one.
 */
package ai.zile.app.course.lesson.sections.reading.report;

import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseActivityReadReportBinding;
import ai.zile.app.course.lesson.LessonManager;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@Route(path = "/course/reading/report")
public class ReadingReportActivity
        extends BaseCourseReportActivity<ReadingReportViewModel, CourseActivityReadReportBinding> {

    /**
     * initView reads this without a null check, so the activity must be launched with a storyBean
     * extra.
     */
    @Autowired StoryBean storyBean;
    @Autowired int left;
    @Autowired int top;
    @Autowired int right;
    @Autowired int bottom;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_read_report;
    }

    @Override
    protected void initView() {
        // Base setup runs before the binding is filled in.
        super.initView();

        binding.setActivity(this);
        binding.setLifecycleOwner(this);

        String title = storyBean.getTitle();
        // The story's cover path is turned into a loadable address for this course and lesson.
        String cover = ResourceUrlResolver.getInstance().resolve(courseId, lessonId, storyBean.getCover());
        binding.titleText.setText(title == null ? "" : title);
        // The placeholder and the error drawable are both the default cover, so a slow load or a
        // failed one shows the same image.
        Glide.with(this).load(cover == null ? "" : cover)
                .apply(new RequestOptions().placeholder(R.drawable.course_image_story_cover_default)
                        .error(R.drawable.course_image_story_cover_default))
                .into(binding.coverImage);

        binding.reportBackground.setBackgroundResource(getBackgroundResource());

        if (LessonManager.getInstance().isLastSection(levelIndex, sectionIndex)) {
            binding.footerView.setVisibility(View.GONE);
            binding.footerLabel.setVisibility(View.GONE);
        }

        showContent();
    }

    @Override
    public void finish() {
        super.finish();
    }
}

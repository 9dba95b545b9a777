/*
 * Word lesson report screen: on top of the base report setup, it loads up to three word images
 * from the "images" intent extra. It swaps in a mole-themed report background when mouldType is
 * "mole", and it applies getBackgroundResource to the root layout.
 */
package ai.zile.app.course.lesson.sections.word.report;

import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseReportActivity;
import ai.zile.app.course.databinding.CourseActivityWordMouldReportBinding;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 单词课堂报告
 */
@Route(path = "/course/word/all/report")
public class WordMouldReportActivity
        extends BaseCourseReportActivity<WordMouldReportViewModel, CourseActivityWordMouldReportBinding> {

    @Autowired
    String mouldType;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_word_mould_report;
    }

    @Override
    protected void initView() {
        reportView = binding.reportLayout;
        super.initView();
        // RepeatWordActivity.openReport fills this list from viewModel.getImages.
        ArrayList<String> list = getIntent().getStringArrayListExtra("images");
        // Any exception stops the remaining loads and is swallowed. With two images, the first two
        // load and the third stays empty; with a null list, none load.
        try {
            Glide.with(this)
                    .load(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, list.get(0)))
                    .into(binding.ivWordFirst);
            Glide.with(this)
                    .load(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, list.get(1)))
                    .into(binding.ivWordSecond);
            Glide.with(this)
                    .load(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, list.get(2)))
                    .into(binding.ivWordThird);

        } catch (Exception e) {
        }
        binding.setActivity(this);
        // mouldType comes from the "path" extra, which openReport does not send, so a report
        // opened from the repeat lesson keeps the default background.
        if ("mole".equals(mouldType)) {
            //地鼠闯关报告
            binding.layoutReport.setBackgroundResource(R.drawable.course_bg_mole_report);
        }
        binding.layoutRoot.setBackgroundResource(getBackgroundResource());
        showContent();
    }
}

/*
 * Hosts the show-time section: once the view model publishes its data, the activity shows a
 * content fragment, and one ReadingAnimationCallback carries the flow onward. When the content
 * ends, the callback stores the score, recordings, bounds and open-mouth count, swaps in a finish
 * fragment and saves progress. The finish fragment later calls onNext, which sends the stored
 * values to the report route and closes this activity. The fragment manager and the stored result
 * fields are shared across these callbacks, so onContentFinished must run before navigateToReport.
 */
package ai.zile.app.course.lesson.sections.showtime;

import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.ShowTimeBean;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseActivityShowTimeBinding;
import ai.zile.app.course.lesson.LessonManager;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;
import ai.zile.app.course.lesson.sections.reading.listener.ReadingAnimationCallback;
import ai.zile.app.course.lesson.sections.showtime.fragment.content.ShowTimeContentFragment;
import ai.zile.app.course.lesson.sections.showtime.fragment.finish.ShowTimeFinishFragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/course/showtime")
public class ShowTimeActivity extends BaseCourseActivity<ShowTimeBean, ShowTimeViewModel, CourseActivityShowTimeBinding> {

    private FragmentManager fragmentManager;
    /**
     * Caches fragments by FragmentTag, so a replay reuses the same content fragment instance
     * instead of building a new one.
     */
    private Map<String, Fragment> fragments = new HashMap<>();
    private int score;
    int openMouthCount;
    ArrayList<String> recordList;
    /**
     * Stays null until onContentFinished supplies it; navigateToReport reads four entries from it
     * in the order left, top, right, bottom.
     */
    int[] bounds = null;


    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_show_time;
    }

    @Override
    protected void initView() {
        binding.setViewModel(viewModel);
        binding.setActivity(this);

        viewModel.loadData(levelBean);
        // Each emission of showTimeData calls showContent, which also sets the fragment manager
        // that switchFragment and the callbacks use.
        viewModel.showTimeData.observe(this, this::showContent);
    }


    private void showContent(ShowTimeBean data) {
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.framelayoutContainer, createFragment(FragmentTag.CONTENT), FragmentTag.CONTENT).commit();

        showContent();
    }

    private void switchFragment(String tag) {
        Fragment fragment = createFragment(tag);
        fragmentManager.beginTransaction().replace(R.id.framelayoutContainer, fragment, tag).commit();
    }

    /**
     * Returns the cached fragment for a tag if there is one. Only CONTENT has a builder here; the
     * finish fragment is built directly in onContentFinished.
     */
    private Fragment createFragment(String type) {
        if (fragments.containsKey(type)) {
            return fragments.get(type);
        }
        Fragment fragment = null;
        StoryBean story = this.viewModel.getStoryBean();
        switch (type) {
            case FragmentTag.CONTENT:
                fragment = ShowTimeContentFragment.newInstance(story, courseId, lessonId, sectionType, sectionIndex, levelIndex, finishListener);
                break;
        }
        fragments.put(type, fragment);
        return fragment;
    }

    /**
     * The same callback object is given to both the content and the finish fragment, so content
     * events and the finish screen's onNext all arrive here.
     */
    private ReadingAnimationCallback finishListener = new ReadingAnimationCallback() {
        @Override
        public void onReplay() {
            // Puts back the cached content fragment from createFragment, not a fresh one.
            switchFragment(FragmentTag.CONTENT);
        }

        @Override
        public void onContentFinished(int value,ArrayList<String> recordList,int[] bounds,int openMouthCount) {
            ShowTimeActivity.this.bounds = bounds;
            ShowTimeActivity.this.openMouthCount = openMouthCount;
            binding.imageViewBack.setVisibility(View.GONE);
            score = value;
            ShowTimeActivity.this.recordList = recordList;

            // The finish fragment gets this same finishListener, so its delayed onNext call lands
            // in this object and leads to navigateToReport.
            Fragment fragment = ShowTimeFinishFragment.newInstance(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, levelBean.getCover()), levelBean.getTitle(), finishListener);
            fragmentManager.beginTransaction().replace(R.id.framelayoutContainer, fragment, FragmentTag.FINISH).commit();

            // Progress is saved here, before the report opens, so it is kept even if the user
            // leaves from the finish screen.
            LessonManager.getInstance().saveProgress(courseId, lessonId, levelIndex, sectionIndex, 0);
        }

        @Override
        public void onNext() {
            navigateToReport();
        }

        @Override
        public void onIndexChanged(int index) {
            // Keeps the inherited currentIndex in step with the page that the content fragment
            // reports.
            currentIndex = index;
        }
    };

    private void navigateToReport() {
        // The left and right images sent to the report come from the last entry of the level's
        // sections, so that list must not be empty.
        List<ShowTimeBean.SectionsBean> sections = levelBean.getSections();
        ARouter.getInstance().build("/course/showtime/report")
                .withInt("score", score)
                .withString("bgResTag", "showtime")
                .withString("title", levelBean.getTitle())
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", levelIndex)
                .withInt("sectionIndex", sectionIndex)
                .withSerializable("levelType", levelType)
                .withStringArrayList("recordList",recordList)
                .withInt("left",bounds[0])
                .withInt("top",bounds[1])
                .withInt("right",bounds[2])
                .withInt("bottom",bounds[3])
                .withInt("openMouthNumber",openMouthCount)
                .withString("imageLeft",sections.get(sections.size()-1).getImageL())
                .withString("imageRight",sections.get(sections.size()-1).getImageR())
                .navigation();
        // Finishing after navigation takes this activity off the back stack, so Back from the
        // report does not return here.
        finish();
    }

    /**
     * These tags serve both as keys in the fragments cache and as the tags passed to replace.
     */
    private static class FragmentTag {
        private final static String CONTENT = "CONTENT";
        private final static String FINISH = "FINISH";
    }
}

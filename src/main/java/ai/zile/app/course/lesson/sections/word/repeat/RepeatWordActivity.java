/*
 * Runs a landscape word-repeat lesson as a pager with one detail page per section of levelBean,
 * with swiping turned off. When a page is done, it posts its 1-based number on EventBus code 10.
 * onStepSelected treats that number as the next page index, marks the previous page as watched and
 * moves the pager there. Once the number passes the last index, it opens the word report and
 * finishes. initFragments must run after super.onCreate, and currentIndex follows the pager
 * through onPageSelected.
 */
package ai.zile.app.course.lesson.sections.word.repeat;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.RepeatWordBean;
import ai.zile.app.course.databinding.CourseActivityRepeatWordBinding;
import ai.zile.app.course.lesson.sections.word.repeat.detail.RepeatWordDetailFragment;
import ai.zile.app.course.view.SingleViewPager;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词跟读 with ViewPager
 */
@Route(path = "/course/word/repeat")
public class RepeatWordActivity extends BaseCourseActivity<RepeatWordBean, RepeatWordViewModel, CourseActivityRepeatWordBinding> {

    /**
     * Serves pages straight from fragments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page is resumed, so only that page's audio plays.
     */
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Holds one detail page per section, in section order, and is rebuilt from scratch by
     * initFragments.
     */
    List<RepeatWordDetailFragment> fragments = new ArrayList<>();




    /**
     * 记录当前选中的页
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        // Keeps currentIndex in step with the pager, so onStepSelected can skip a step that is
        // already shown.
        @Override
        public void onPageSelected(int position) {
            LogUtils.debug("RepeatWordUI", "onPageSelected position=" + position);
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Runs parallel to fragments: entry i turns true once page i has finished and the pager has
     * moved past it.
     */
    List<Boolean> watchedFlags = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //强制为横屏

        super.onCreate(savedInstanceState);

        // initFragments reads binding and levelBean, so it must stay after super.onCreate.
        initFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_repeat_word;
    }

    @Override
    protected void initView() {
        showContent();
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        // Swiping is off, so pages change only through onStepSelected.
        binding.viewPager.setAllowSwipeDiretion(SingleViewPager.ScrollDirection.NONE);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        // Step events from the detail pages arrive on the UI thread, and the subscription ends
        // with this activity's scope provider.
        EventBus.getInstance().toObservable(10, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onStepSelected);
    }

    private void onStepSelected(Integer step) throws Exception {
        // With 3 sections, page "2/3" posts 2; currentIndex is 1, so flag 1 is set and page 2
        // shows. Page "3/3" then posts 3, which exceeds the last index 2, so the report opens.
        if (step > fragments.size() - 1){
            openReport();
            return;
        }
        if (currentIndex != step) {

            // 每一步完成时放行下一步
            watchedFlags.set(step - 1 , true);
            // 自动滑动进下一个
            binding.viewPager.setCurrentItem(step);

        }
    }


    private void initFragments() {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        if (fragments != null && fragments.size() > 0) {
            // Clearing keeps a repeated call from adding a second copy of every page.
            fragments.clear();
        }
        int size = levelBean.getSections().size();
        for (int i = 0; i < size; i++) {
            // Each page gets its section, an "i/size" label such as "2/3" that it later parses for
            // its step number, and the course and lesson ids.
            RepeatWordDetailFragment fragment = (RepeatWordDetailFragment) ARouter.getInstance().build("/course/fragment/word//repeat/detail")
                    .withParcelable("section", levelBean.getSections().get(i))
                    .withString("index", (i + 1) + "/" + size)
                    .withInt("courseId", courseId)
                    .withInt("lessonId", lessonId)
                    .navigation();
            fragments.add(fragment);
            watchedFlags.add(false);
            pagerAdapter.notifyDataSetChanged();
        }
    }
    public void openReport(){
        ARouter.getInstance().build("/course/word/all/report")
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", levelIndex)
                .withInt("sectionIndex", sectionIndex)
                .withSerializable("levelType", levelType)
                .withString("bgResTag", "word")
                .withStringArrayList("images", viewModel.getImages(levelBean))
                .navigation();
        // Finishing removes the lesson, so pressing back on the report does not return to it.
        finish();

    }
}

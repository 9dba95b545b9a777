/*
 * Runs a word lesson as a pager with one detail page per section, and moves on to the report once
 * the last page is done. loadSections builds a page for each section, labelled "n/size", and marks
 * each page as not yet completed in pageCompleted. The pages post their 1-based n on event 3 to
 * advance and on event 4 to update swiping. Both handlers mark the page before n as completed.
 * onPageSelected sets the allowed swipe direction on the pager and the swipe layout from the
 * completion flag of the page now shown.
 */
package ai.zile.app.course.lesson.sections.word.mould;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.MouthBean;
import ai.zile.app.course.databinding.CourseActivityWordMouldBinding;
import ai.zile.app.course.view.SingleViewPager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/course/word/mould")
public class WordMouldActivity extends BaseCourseActivity<MouthBean, WordMouldViewModel, CourseActivityWordMouldBinding> implements ViewPager.OnPageChangeListener {

    /**
     * fragments and pageCompleted grow together in loadSections, so index i in one always refers
     * to the same page in the other.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<Boolean> pageCompleted = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_word_mould;
    }

    @Override
    protected void initView() {
        binding.setLifecycleOwner(this);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED. Each
        // page's onResume logic therefore runs only for the page on screen. The adapter reads the
        // live fragments list, so notifyDataSetChanged is enough to show pages added later.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        // The observer is registered before loadData, so sections delivered by that call reach
        // loadSections.
        viewModel.sections.observe(this, this::loadSections);
        binding.viewPager.addOnPageChangeListener(this);

        viewModel.loadData(levelBean);

        // 3: 切换到下一页或进入报告
        EventBus.getInstance().toObservable(3, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onSectionReached);
        // 4: 更新滑动方向
        EventBus.getInstance().toObservable(4, Integer.class)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::updateSwipeDirection);
        afterInitView();
    }

    private void loadSections(MouthBean bean) {
        // Appends pages rather than replacing them, so a second emission of sections would add a
        // second set after the first.
        int size = bean.getSections().size();
        for (int i = 0; i < size; i++) {
            // index is passed as "n/size" with a 1-based n, e.g. "2/5". The page parses n back out
            // and posts it on events 3 and 4.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/course/fragment/word//mould/detail")
                    .withParcelable("section", bean.getSections().get(i))
                    .withString("index", (i + 1) + "/" + size)
                    .withInt("lessonId", lessonId)
                    .withInt("courseId", courseId)
                    .withInt("sectionId", sectionId)
                    .withInt("sectionIndex", sectionIndex)
                    .navigation();
            fragments.add(fragment);
            pageCompleted.add(false);

            // A limit of size - 1 keeps every page alive off screen, so a page's flags and timers
            // survive paging away and back. For 5 pages the limit ends at 4.
            binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * position is the 1-based n of the page that finished, which is also the 0-based index of the
     * next page. With 5 pages, page index 1 ("2/5") posts 2: index 1 is marked completed and the
     * pager moves to index 2. The last page ("5/5") posts 5, which is greater than 4, so the
     * report opens instead.
     */
    private void onSectionReached(Integer position) throws Exception {
        if (position > fragments.size() - 1) {
            openReport();
        } else if (currentPage != position) {
            pageCompleted.set(position - 1, true);
            binding.viewPager.setCurrentItem(position);
        }
    }

    /**
     * Fires when a page posts its n after returning from its video. With currentPage 1 and n = 2,
     * index 1 is marked completed and both views allow BOTH directions. n = size, from the last
     * page, is ignored here. Event 3 handles that case by opening the report.
     */
    private void updateSwipeDirection(Integer page) throws Exception {
        if (page <= fragments.size() - 1) {
            if (currentPage != page) {
                pageCompleted.set(page - 1, true);
            }

            if (pageCompleted.get(currentPage)) {
                binding.viewPager.setAllowSwipeDiretion(SingleViewPager.ScrollDirection.BOTH);
                binding.swipeLayout.setAllowSwipeDiretion(SingleViewPager.ScrollDirection.BOTH);
            } else {
                binding.viewPager.setAllowSwipeDiretion(SingleViewPager.ScrollDirection.LEFT);
                binding.swipeLayout.setAllowSwipeDiretion(SingleViewPager.ScrollDirection.LEFT);
            }
        }
    }

    private void openReport() {
        // 进入报告
        ARouter.getInstance().build("/course/word/all/report")
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withString("bgResTag", "word")
                .withInt("levelIndex", levelIndex)
                .withSerializable("levelType", levelType)
                .withInt("sectionIndex", sectionIndex)
                .withStringArrayList("images", viewModel.getImages())
                .navigation();
        // The lesson pager closes once the report is launched, so returning from the report does
        // not land on it again.
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentPage must be updated before the lookup, because both event handlers compare
        // against it.
        currentPage = position;
        if (pageCompleted.get(currentPage)) {
            binding.viewPager.setAllowSwipeDiretion(SingleViewPager.ScrollDirection.BOTH);
            binding.swipeLayout.setAllowSwipeDiretion(SingleViewPager.ScrollDirection.BOTH);
        } else {
            binding.viewPager.setAllowSwipeDiretion(SingleViewPager.ScrollDirection.LEFT);
            binding.swipeLayout.setAllowSwipeDiretion(SingleViewPager.ScrollDirection.LEFT);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

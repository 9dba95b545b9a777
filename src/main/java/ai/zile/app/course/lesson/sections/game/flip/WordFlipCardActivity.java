/*
 * Runs a landscape word flip-card game over the level's sections. For each section, the view model
 * prepares the cards and FlipCardAdapter shows them in a grid. The adapter reports right and wrong
 * flips, which are tracked, and reports section completion through onCardAnswered. Completion adds
 * 1 to 3 stars to starTotal and plays a star animation. When the animation ends, the next section
 * is shown, or after the last one the average goes to the result route and the activity finishes.
 * onActivityResult can restart from the first section or close the game.
 */
package ai.zile.app.course.lesson.sections.game.flip;

import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.FlipCardBean;
import ai.zile.app.course.databinding.CourseActivityWordFlipCardBinding;
import ai.zile.app.course.lesson.sections.game.flip.adapter.FlipCardAdapter;
import ai.zile.app.course.view.LevelTransitionView;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.incentive.IncentiveManager;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * 单词翻翻卡
 */
@Route(path = "/course/word/flipcard")
public class WordFlipCardActivity extends BaseCourseActivity<FlipCardBean, WordFlipCardViewModel, CourseActivityWordFlipCardBinding>
        implements FlipCardAdapter.FlipCardCallback {

    private static final String TAG = "WordFlipCardActivity";

    /**
     * Filled from levelBean in initData and indexed by the inherited currentIndex.
     */
    private List<FlipCardBean.SectionsBean> sections;
    private FlipCardAdapter adapter;
    // 点击翻卡加的星星总数
    private int starTotal = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_word_flip_card;
    }

    @Override
    protected void initData() {
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        initView(); //调用初始化

        adapter = new FlipCardAdapter(this);
        adapter.setCallback(this);
        adapter.setCourseId(courseId);
        adapter.setLessonId(lessonId);

        if (null != levelBean) {
            this.sections = levelBean.getSections();
            // More than 4 cards gives a 3-column grid, otherwise 2 columns. For example, 6 cards
            // use 3 columns and 4 cards use 2.
            List<FlipCardBean.SectionsBean.CardsBean> cards = viewModel.prepareCards(sections.get(currentIndex).getCards());
            binding.rvCards.setLayoutManager(new GridLayoutManager(this, cards.size() > 4 ? 3 : 2));
            binding.rvCards.setAdapter(adapter);
            binding.rvCards.setFlipCardAdapter(adapter);
            adapter.setCards(cards);
            // Progress is one-based: currentIndex 0 with 3 sections shows "1/3".
            binding.tvProgress.setText(currentIndex + 1 + "/" + sections.size());
        }

        refreshStarCount();
    }

    private void refreshStarCount(){
        int totalStar = IncentiveManager.getInstance().getStarCount();
        binding.tvStarCount.setText(String.valueOf(totalStar));
    }

    @Override
    public void onCardAnswered(int wrongPairs) {
        // Callbacks that arrive while the activity is finishing, or with no activity reference,
        // are ignored, so no animation starts on a closing screen.
        if (isFinishing() || null == activity) return;
        int flipStar;
        if (0 == wrongPairs) flipStar = 3;
        else if (1 == wrongPairs) flipStar = 2;
        else flipStar = 1;
        // Stars follow the same rule as the listening game: no wrong pair earns 3, one earns 2,
        // more earn 1.
        this.starTotal += flipStar;

        LogUtils.log(TAG, "获得星星数量= " + this.starTotal);

        LevelTransitionView transitionView = new LevelTransitionView(activity);
        transitionView.showStars(flipStar, "game", (animation, star) ->
                onFlipAnimationEnd(transitionView, animation, star));
    }

    /**
     * The section advances only after the star animation ends, so the next cards never appear
     * under the animation.
     */
    private void onFlipAnimationEnd(LevelTransitionView transitionView, Animator animation, int star) {
        ImmersionBar.destroy(WordFlipCardActivity.this, transitionView);
        refreshStarCount();
        this.currentIndex++;
        if (this.currentIndex < sections.size()) {
            showCurrentSection();
        } else {
            // The division is integer division before Math.floor, so the floor does not change the
            // result. For example, starTotal 8 over 3 sections gives 2.
            double starAverage = Math.floor(this.starTotal / sections.size());

            ARouter.getInstance()
                    .build("/course/game/result")
                    .withInt("courseId", courseId)
                    .withInt("lessonId", lessonId)
                    .withInt("levelIndex", levelIndex)
                    .withSerializable("levelType", levelType)
                    .withInt("sectionIndex", sectionIndex)
                    .withInt("starTotalCount", (int) starAverage)
                    .navigation();
            finish();
        }
    }

    private void showCurrentSection() {
        binding.tvProgress.setText(currentIndex + 1 + "/" + sections.size());
        List<FlipCardBean.SectionsBean.CardsBean> cards = viewModel.prepareCards(sections.get(currentIndex).getCards());
        // The layout manager is rebuilt for each section because the card count decides the column
        // count.
        binding.rvCards.setLayoutManager(new GridLayoutManager(this, cards.size() > 4 ? 3 : 2));
        adapter.setCards(cards);
    }

    @Override
    public void onCorrectAnswer() {
        // 用户作答
        TrackingManager.getInstance()
                .reportFlipAnswer(true, courseId, lessonId,
                        sectionId, sectionIndex, currentIndex);


    }

    @Override
    public void onWrongAnswer() {
        // 用户作答
        TrackingManager.getInstance()
                .reportFlipAnswer(false, courseId, lessonId,
                        sectionId, sectionIndex, currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 with request 100 replays from the first section, and starTotal keeps its
        // value across the replay. Result code 10 with request 11 closes the game.
        if (resultCode == 10) {
            if (requestCode == 100) {
                this.currentIndex = 0;
                showCurrentSection();
            } else if (requestCode == 11) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

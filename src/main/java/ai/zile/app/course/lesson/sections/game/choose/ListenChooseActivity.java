/*
 * Runs a listening multiple-choice game. ListenChooseView plays the level's sections and reports
 * events through choiceListener. For each answer, the activity turns the number of wrong options
 * into 1 to 3 stars, shows a star animation, stores the score and sends a tracking event. It also
 * drives the speaker animation and the progress text. On game over, the truncated average score
 * goes to the result route and the activity finishes. selectedOption holds a pending choice that
 * finish reports if it is still set.
 */
package ai.zile.app.course.lesson.sections.game.choose;

import ai.zile.app.base.animation.AnimationPlayer;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.ListenChooseBean;
import ai.zile.app.course.databinding.CourseActivityListenChooseBinding;
import ai.zile.app.course.lesson.sections.game.choose.view.ListenChooseView;
import ai.zile.app.course.lesson.sections.game.flip.helper.FlipGameHelper;
import ai.zile.app.course.view.LevelTransitionView;
import ai.zile.app.incentive.IncentiveManager;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 听声音选择答案的游戏
 *
 */
@Route(path = "/course/listen/choose")
public class ListenChooseActivity extends BaseCourseActivity<ListenChooseBean, ListenChooseViewModel, CourseActivityListenChooseBinding> {
    private FlipGameHelper gameHelper;
    /**
     * Stars earned for each answered question, in order; goToResultPage averages them.
     */
    private List<Integer> scores;
    private AnimationPlayer soundPlayer;

    /**
     * Exposed to the layout through binding.setActivity(this); it shows the global star total as
     * text.
     */
    public ObservableField<String> starCount = new ObservableField<>();

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the view's playback follows the activity lifecycle.
        binding.listenChooseView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.listenChooseView.pause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_listen_choose;
    }

    @Override
    protected void initData() {
        // Created before the callback is registered, because onAnswered appends to this list.
        scores = new ArrayList<>();
        gameHelper = new FlipGameHelper();
        soundPlayer = new AnimationPlayer();

        binding.setActivity(this);
        initView();
        binding.listenChooseView.setCourseId(courseId);
        binding.listenChooseView.setLessonId(lessonId);
        binding.listenChooseView.setOnListenChooseCallback(choiceListener);
        binding.listenChooseView.setSections(levelBean.getSections());
        refreshStarCount();
    }

    @Override
    public void finish() {
        super.finish();
        // Only a selection that is still pending (non-zero) is reported on leaving. onAnswered and
        // onQuestionChanged reset it to 0, so an answered question is not reported twice.
        if (selectedOption > 0) {
            TrackingManager.getInstance()
                    .reportChoice(true, selectedOption, selectedOption, courseId, lessonId,
                            sectionId, sectionIndex, questionIndex);
            selectedOption = 0;
        }

    }

    /**
     * 上报当前题目的选择并结束答题
     */
    public void onSectionDone() {
        // Reports status 1 with the current selection and question, then tells the view to end the
        // game.
        TrackingManager.getInstance()
                .reportChoiceStatus(1, selectedOption, courseId, lessonId,
                        sectionId, sectionIndex, questionIndex);
        binding.listenChooseView.finishGame();
    }

    private ListenChooseView.ListenChooseCallback choiceListener = new ListenChooseView.ListenChooseCallback() {
        @Override
        public void onPlayAudioError() {
            LogUtils.log("ListenChooseUI", "onPlayAudioError");
        }

        @Override
        public void onPlayGameOver() {
            LogUtils.log("ListenChooseUI", "onPlayGameOver");
            goToResultPage();
        }

        @Override
        public void onQuestionChanged(int index) {
            // A new question clears the pending selection, so a choice is not carried over to the
            // next question.
            questionIndex = index;
            // 清空选项
            selectedOption = 0;
            showProgress(index);
        }

        @Override
        public void onAnswered(int index, int wrongOptions) {
            // No wrong option earns 3 stars, one earns 2, and more earn 1. The stars
            // are kept in scores for the final average.
            if (0 == wrongOptions) {
                showResultAnimation(3);
                scores.add(3);
            } else if (1 == wrongOptions) {
                showResultAnimation(2);
                scores.add(2);
            } else {
                showResultAnimation(1);
                scores.add(1);
            }
            // Tracking gets the wrong-option count plus one and the count itself. For example, 2
            // wrong options sends 3 and 2. The selection is then reset so finish will not report
            // it again.
            selectedOption = wrongOptions;
            // 用户作答
            TrackingManager.getInstance()
                    .reportChoice(true, selectedOption + 1, selectedOption, courseId, lessonId,
                            sectionId, sectionIndex, index);
            selectedOption = 0;
        }

        @Override
        public void onPlayStart() {
            // Stops the speaker animation if it is running, then starts it, so each playback
            // restarts the animation from its current state.
            AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivSpeaker.getBackground();
            if (null != animationDrawable) {
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
            animationDrawable.start();
        }

        @Override
        public void onPlayStop() {
            AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivSpeaker.getBackground();
            if (null != animationDrawable) {
                if (animationDrawable.isRunning()) {
                    // Resets to the first frame before stopping, so the speaker rests on its idle
                    // image.
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                }
            }
        }

        @Override
        public void onOptionSelected(int index) {
            // 更新选项
            selectedOption = index;
        }

    };

    /**
     * selectedOption 0 means nothing is pending; questionIndex is the last index received from
     * onQuestionChanged and is used in tracking.
     */
    private int selectedOption, questionIndex;

    // 题目的进度
    private void showProgress(int index) {
        int size = levelBean.getSections().size();


        // The index is zero-based. For example, index 0 of 5 sections shows "1/5".
        int process = index + 1;
        binding.tvProgress.setText(process + "/" + size);
    }

    private void showResultAnimation(int starCount) {
        LevelTransitionView transitionView = new LevelTransitionView(activity);
        transitionView.showStars(starCount, "game", (animation, stars) ->
                onResultAnimationEnd(transitionView, animation, stars));
    }

    /**
     * Once the star animation ends, the displayed total is refreshed and the transition view is
     * released through ImmersionBar.destroy.
     */
    private void onResultAnimationEnd(LevelTransitionView transitionView, Animator animation, int stars) {
        refreshStarCount();
        ImmersionBar.destroy(ListenChooseActivity.this, transitionView);
    }

    private void goToResultPage() {
        int sumScore = 0;
        for (Integer score : scores) {
            sumScore += score;
        }

        // The average is truncated. For example, scores 3, 2 and 2 give 7 / 3 = 2.33, which
        // becomes 2. With no scores the division is 0.0 / 0, which is NaN, and the cast turns that
        // into 0.
        int starTotalCount = (int) (sumScore * 1.0 / scores.size());
        ARouter.getInstance()
                .build("/course/game/result")
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", levelIndex)
                .withSerializable("levelType", levelType)
                .withInt("sectionIndex", sectionIndex)
                .withInt("starTotalCount", starTotalCount)
                .navigation();
        finish();
    }

    private void refreshStarCount() {
        // Shows IncentiveManager's overall star count, not the stars earned in this game.
        int totalStar = IncentiveManager.getInstance().getStarCount();
        starCount.set(String.valueOf(totalStar));
    }

}

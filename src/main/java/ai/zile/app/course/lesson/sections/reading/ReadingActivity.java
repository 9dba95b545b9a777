/*
 * Runs the picture-book reading screen. It shows the cover while an intro audio plays, then plays
 * a book-opening animation; after that, each page's audio plays, and autoFlipRunnable is handed to
 * the ReadingTimer with a 1000 ms delay whenever that audio starts or resumes. Pages turn either
 * through goToNextPage from the timer, or by touch, which a GestureDetector and the view's touch
 * listener feed into PageFlipView. PageFlipView reports each turn back through onPageTurn, which
 * updates currentPage, loads that page's story into the view model and rebinds the timer callback.
 * Whether auto-play is on is held jointly by the pause/start button's view tag and the timer's
 * running flag, and the last page opens the report screen.
 */
package ai.zile.app.course.lesson.sections.reading;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.audio.AudioListener;
import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.base.animation.AnimationPlayer;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseActivityReadingBinding;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;
import ai.zile.app.course.lesson.sections.reading.timer.ReadingTimer;
import ai.zile.app.course.view.flip.PageFlipEvents;
import ai.zile.app.course.view.flip.PageFlipView;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/course/reading")
public class ReadingActivity extends BaseCourseActivity<StoryBean, ReadingViewModel, CourseActivityReadingBinding> {
    private static final String TAG = "ReadingActivity";
    /**
     * Created in initView and used without null checks by the touch and gesture handlers, so those
     * handlers rely on initView having run first.
     */
    private ReadingTimer timer = null;
    /**
     * Created lazily on the main looper in playAudio; onDestroy clears its queue so a pending
     * delayed showOpenBook cannot run after the screen is gone.
     */
    private Handler uiHandler = null;
    private PageFlipView pageFlipView;
    private GestureDetector gestureDetector;
    private AnimationPlayer lottieAnimator = null;
    /**
     * Either "auto" or "hand"; the touch listener sets "hand" just before ending a drag, and
     * onPageTurn reports it with the flip and then resets it to "auto".
     */
    private String triggerType = "auto";

    @Override
    public void onResume() {
        super.onResume();
        if (pageFlipView != null) {
            pageFlipView.onResume();
        }
        // Resumes any page audio, then hands autoFlipRunnable to the timer again, since onPause
        // paused the timer.
        viewModel.onResume();
        if (timer != null) {
            timer.schedule(autoFlipRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageFlipView != null) {
            pageFlipView.onPause();
        }
        viewModel.onPause();
        if (timer != null) {
            timer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (uiHandler != null) {
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler = null;
            }
            // All release steps share one try block, so an exception in an earlier step skips the
            // releases after it.
            viewModel.onDestroy();
            if (timer != null) {
                timer.release();
            }
            if (lottieAnimator != null) {
                lottieAnimator.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_activity_reading;
    }

    @Override
    protected void initView() {
        // Pages are 1-based here; tracking calls pass currentPage - 1 as a 0-based index, and
        // stories are read at currentPage - 1.
        currentPage = 1;
        lottieAnimator = new AnimationPlayer();
        adjustPageSize();
        viewModel.title.set(levelBean.getTitle());

        String coverUrl = ResourceUrlResolver.getInstance().resolve(courseId, lessonId, levelBean.getCover());
        Glide.with(this)
                .load(coverUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.course_image_story_cover_default)
                        .error(R.drawable.course_image_story_cover_default))
                .into(binding.ivCover);

        viewModel.title.set(levelBean.getTitle());

        // 用第一页的图片替换翻开动画中的图片
        Map<String, String> replacedImages = new HashMap<>();
        try {
            replacedImages.put("mr_huibenneirong01.png", ResourceUrlResolver.getInstance().resolve(courseId, lessonId, levelBean.getStories().get(0).getImageL()));
            replacedImages.put("mr_huibenneirong02.png", ResourceUrlResolver.getInstance().resolve(courseId, lessonId, levelBean.getStories().get(0).getImageR()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loads the animation under the key "lottie_open_book", which showOpenBook later plays;
        // animatorListener reveals the book and starts the first page's audio when it ends.
        lottieAnimator.load(BaseApp.getInstance(), "lottie_open_book", binding.lottieOpenBook, "animation/reading/fankai/d_apphuiben_fankai_1.json", "animation/reading/fankai/images/", 0, animatorListener, false, replacedImages);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        timer = new ReadingTimer();
        binding.btnPauseAndStart.setImageResource(R.drawable.course_btn_pause_timing);
        // The view tag is the flag isAutoPlaying reads, so it must be set together with the
        // timer's running state; both start as on.
        binding.btnPauseAndStart.setTag(R.id.btn_pause_and_start, true);
        timer.setRunning(true);
        binding.setViewModel(viewModel);

        setupPageFlip();

        List<StoryBean.StoriesBean> storiesBeans = levelBean.getStories();
        StoryBean.StoriesBean currentStory = null;
        if (storiesBeans != null && storiesBeans.size() >= 1) {
            currentStory = levelBean.getStories().get(0);
        }
        // A null story is passed when the list is missing or empty, leaving that case to the view
        // model.
        viewModel.loadStory(courseId, lessonId, currentStory);
        viewModel.updatePage(1, levelBean.getStories());

        // While the translate button is held, auto-flip is held back: the timer stops running if
        // audio is playing, otherwise the timer is started. On release it runs again only if
        // auto-play is still on, and with no audio playing the next flip is scheduled 1000 ms
        // later.
        binding.btnTranslate.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.drawable.course_btn_translate_book_pressed);
                    viewModel.setTranslationHeld(true);
                    if (viewModel.isPlaying()) {
                        timer.setRunning(false);
                    } else {
                        timer.start();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    TrackingManager.getInstance().trackPageEnd(courseId, lessonId, unitIndex, sectionIndex, currentPage - 1);
                    view.setBackgroundResource(R.drawable.course_btn_translate_book_common);
                    viewModel.setTranslationHeld(false);
                    if (viewModel.isPlaying()) {
                        if (isAutoPlaying()) {
                            timer.setRunning(true);
                        }
                    } else {
                        if (isAutoPlaying()) {
                            timer.setRunning(true);
                        }
                        timer.schedule(1000, autoFlipRunnable);
                    }
                    break;
            }
            return true;
        });

        binding.btnPauseAndStart.setOnClickListener(view -> {
            if (timer == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The current running state decides the toggle: a running timer is stopped and the
            // page audio paused, while a stopped one is started and either resumes playing audio
            // or rebinds the callback to start the page audio.
            boolean isAutoPlaying = timer.isRunning();
            binding.btnPauseAndStart.setImageResource(isAutoPlaying ? R.drawable.course_btn_start_timing : R.drawable.course_btn_pause_timing);
            binding.btnPauseAndStart.setTag(R.id.btn_pause_and_start, !isAutoPlaying);
            timer.setRunning(!isAutoPlaying);

            if (isAutoPlaying) {
                // 停止计时
                TrackingManager.getInstance().trackPause(courseId, lessonId, unitIndex, sectionIndex, currentPage - 1);
                viewModel.onPause();
            } else {
                // 启动计时
                TrackingManager.getInstance().trackStart(courseId, lessonId, unitIndex, sectionIndex, currentPage - 1);
                if (!viewModel.isPlaying()) {
                    bindTimerCallback();
                } else {
                    // 启动音频
                    viewModel.onResume();
                }
            }
            // Called on both the early-return path and the normal path so every click is reported
            // to the analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        afterInitView();
        playAudio();
    }

    private void adjustPageSize() {
        // 页面适配
        ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) binding.layoutBook.getLayoutParams();
        float dp = getResources().getDimension(R.dimen.dp_1);
        marginLayoutParams.height = (int) (dp * 292);
        marginLayoutParams.width = (int) (dp * 474);
        binding.layoutBook.setLayoutParams(marginLayoutParams);
    }

    /**
     * Reads the auto-play flag from the button tag; a missing or non-Boolean tag, or any
     * exception, resets the tag to true and reports auto-play as on.
     */
    private boolean isAutoPlaying() {
        try {
            Object tag = binding.btnPauseAndStart.getTag(R.id.btn_pause_and_start);
            if (tag instanceof Boolean) {
                return (boolean) tag;
            } else {
                binding.btnPauseAndStart.setTag(R.id.btn_pause_and_start, true);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.btnPauseAndStart.setTag(R.id.btn_pause_and_start, true);
            return true;
        }
    }

    private void setupPageFlip() {
        // Clears the container first, so calling this again replaces the previous flip view
        // instead of stacking a second one.
        binding.layoutPageContainer.removeAllViews();
        pageFlipView = new PageFlipView(this, courseId, lessonId, levelBean.getStories());
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pageFlipView.setLayoutParams(layoutParams);
        binding.layoutPageContainer.addView(pageFlipView);

        gestureDetector = new GestureDetector(this, gestureListener);

        pageFlipView.setPageListener(new PageFlipEvents.PageFlipListener() {
            @Override
            public void onPageTurn(int p, boolean front) {
                // The turn is tracked with the page index from before the turn, because
                // currentPage is only updated on the next lines.
                TrackingManager.getInstance().trackPageFlip(front ? "back" : "next", triggerType, courseId, lessonId, unitIndex, sectionIndex, currentPage - 1);
                triggerType = "auto";
                // Worked case: p = 2 with front true gives page 3, and p = 3 with front false
                // gives page 2. A result outside 1..story count loads a null story.
                currentPage = front ? p + 1 : p - 1;
                List<StoryBean.StoriesBean> storiesBeans = levelBean.getStories();
                StoryBean.StoriesBean currentStory = null;
                if (storiesBeans != null && storiesBeans.size() > 0 && currentPage > 0 && currentPage <= storiesBeans.size()) {
                    currentStory = levelBean.getStories().get(currentPage - 1);
                }
                viewModel.loadStory(courseId, lessonId, currentStory);
                viewModel.updatePage(currentPage, levelBean.getStories());
                bindTimerCallback();
            }

            @Override
            public void onPageEnd(int p) {
                // 翻页结束
                LogUtils.log("aaaaaa", "结束，当前页码：" + p);
            }
        });
        // ACTION_UP bypasses the gesture detector and ends the flip directly. Every other action
        // goes to the detector, whose onDown starts the flip and whose onScroll moves it.
        pageFlipView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                triggerType = "hand";
                pageFlipView.endFlip(event.getX(), event.getY());
                if (viewModel.isPlaying()) {
                    if (isAutoPlaying()) {
                        timer.setRunning(true);
                    }
                } else {
                    if (isAutoPlaying()) {
                        timer.setRunning(true);
                    }
                    // With no audio playing, the callback is rebound so the page audio starts and,
                    // through onStart, the next auto-flip is scheduled.
                    bindTimerCallback();
                }
                return true;
            } else {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            binding.lottieOpenBook.setVisibility(View.VISIBLE);
            binding.layoutBook.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Clears the intro-audio flag set in playAudio before rebinding, so the first page's
            // own audio can start.
            viewModel.audioPlaying.set(false);
            bindTimerCallback();
            binding.lottieOpenBook.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    private final ReadingTimer.TimerTick autoFlipRunnable = this::goToNextPage;

    /**
     * A story list with one page or fewer, or being on the last page, ends reading and opens the
     * report; with 5 pages, currentPage 5 opens the report and currentPage 3 flips forward.
     */
    private void goToNextPage() {
        int pageCount = levelBean.getStories().size();
        if (pageCount <= 1) {
            openReport();
        } else {
            if (currentPage == pageCount) {
                openReport();
            } else {
                if (pageFlipView != null) {
                    pageFlipView.flipToNext();
                }
            }
        }
    }

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // onDown must return true: a touch listener that returns false for ACTION_DOWN gets
            // none of the later events, so onScroll would never drive the flip.
            if (pageFlipView != null) {
                pageFlipView.startFlip(e.getX(), e.getY());
            }
            if (viewModel.isPlaying()) {
                // Same hold rule as the translate button: while the finger is down, a playing page
                // stops the timer, otherwise the timer is started.
                timer.setRunning(false);
            } else {
                timer.start();
            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent second, float distanceX, float distanceY) {
            if (pageFlipView != null) {
                pageFlipView.moveFlip(second.getX(), second.getY());
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    /**
     * Passes the timer's running state so the view model knows whether auto-play is on. Page audio
     * starting or resuming schedules the next flip 1000 ms later, and completion schedules
     * nothing.
     */
    private void bindTimerCallback() {
        viewModel.playWith(timer.isRunning(), new AudioPlayCallback() {
            @Override
            public void onStart() {
                timer.schedule(1000, autoFlipRunnable);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onResume() {
                timer.schedule(1000, autoFlipRunnable);
            }
        });
    }

    private void openReport() {
        // Passes the book area's bounds in pixels, relative to its parent, and the whole story
        // bean to the report screen.
        ARouter.getInstance()
                .build("/course/reading/report")
                .withString("bgResTag", "reading")
                .withString("title", levelBean.getTitle())
                .withInt("courseId", courseId)
                .withInt("lessonId", lessonId)
                .withInt("levelIndex", levelIndex)
                .withInt("sectionIndex", sectionIndex)
                .withSerializable("levelType", levelType)
                .withInt("left", binding.layoutBook.getLeft())
                .withInt("top", binding.layoutBook.getTop())
                .withInt("right", binding.layoutBook.getRight())
                .withInt("bottom", binding.layoutBook.getBottom())
                .withParcelable("storyBean", levelBean)
                .navigation();
        // Finishing after navigation removes the reading screen, so going back from the report
        // does not return to it.
        finish();
    }

    /**
     * The cover is shown with the book hidden until showOpenBook runs. That happens after the
     * intro audio completes or fails, or after 1000 ms if the audio file is absent or the URL empty.
     */
    private void playAudio() {
        // Reused if it already exists; onDestroy clears it and sets it to null.
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        binding.layoutBook.setVisibility(View.INVISIBLE);
        binding.layoutCover.setVisibility(View.VISIBLE);
        // Marks the intro audio as playing, so this flag is true while the cover is showing; the
        // animation end listener clears it.
        viewModel.audioPlaying.set(true);
        String audioUrl = ResourceUrlResolver.getInstance().resolve(courseId, lessonId, levelBean.getAudio());
        // The resolved URL is checked as a file path, so only a local intro audio file is played.
        if (!TextUtils.isEmpty(audioUrl) && FileUtils.exists(audioUrl)) {
            long id = AudioPlayer.getInstance().createId();
            AudioPlayer.getInstance().play(id, audioUrl, new AudioListener() {
                @Override
                public void onStart(long id) {

                }

                @Override
                public void onPause(long id) {

                }

                @Override
                public void onResume(long id) {

                }

                @Override
                public void onComplete(long id) {
                    showOpenBook();
                }

                @Override
                public void onError(long id, String message) {
                    showOpenBook();
                }
            });
        } else {
            // Without an intro audio file, the cover still stays up for 1000 ms before the book
            // opens.
            uiHandler.postDelayed(() -> showOpenBook(), 1000);
        }
    }

    private void showOpenBook() {
        binding.layoutCover.setVisibility(View.GONE);
        // Scales the animation view down to 90% before it is played.
        binding.lottieOpenBook.setScaleX(0.9f);
        binding.lottieOpenBook.setScaleY(0.9f);
        lottieAnimator.play("lottie_open_book");
    }
}

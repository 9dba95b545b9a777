/*
 * Shows a story cover and plays an opening book animation together with a narration audio file,
 * stopping the animation when the audio stops, fails, completes or cannot be found. initView
 * parses the fragment arguments into the view model and binds the cover. The animation and audio
 * start on the first onResume of each view, and again each time the fragment becomes visible
 * through onHiddenChanged. When the animation ends or is cancelled, the listener notifies
 * finishCallback. The audio id, the animation player and the delayed handler callbacks are shared
 * state that onDestroyView tears down.
 */
package ai.zile.app.course.lesson.sections.reading.fragment.start;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.animation.AnimationPlayer;
import ai.zile.app.base.audio.AudioListener;
import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseFragmentStartReadingBinding;
import ai.zile.app.course.lesson.sections.reading.listener.ReadingAnimationCallback;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.HashMap;

public class ReadingStartFragment extends BaseFragment<ReadingStartViewModel, CourseFragmentStartReadingBinding> {
    private final static String TAG = "ReadingStartFragment";

    private ReadingAnimationCallback finishCallback = null; // 开书动画结束回调
    /**
     * Created lazily by initAnimation, then released and set to null in onDestroyView, so null
     * means the current view has no animation yet.
     */
    private AnimationPlayer animationPlayer = null;
    /**
     * Stays true until the first onResume of each view. After that, only onHiddenChanged restarts
     * the sequence, so a plain resume does not replay the audio.
     */
    private boolean needsStart = true;
    /**
     * Bound to the main looper so the delayed fallback stops run on the UI thread; onDestroyView
     * clears everything still queued on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // 动画播放监听器
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            // The start layout is swapped for the animation view only once playback actually
            // begins; INVISIBLE keeps the start layout's space in the layout.
            binding.animationView.setVisibility(View.VISIBLE);
            binding.startLayout.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (null != finishCallback) {
                // End and cancel are handled the same way, so the callback fires whether the
                // animation runs out or is stopped.
                finishCallback.onAnimationFinished();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (null != finishCallback) {
                finishCallback.onAnimationFinished();
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * Id of the current audio playback, or -1 before anything has played; it is used to stop the
     * previous track before a replay and when the view is destroyed.
     */
    private long audioId = -1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs even while audioId is still -1, so narration never outlives the view.
        AudioPlayer.getInstance().stop(audioId);
        if (null != animationPlayer) {
            animationPlayer.release();
            animationPlayer = null;
        }
        // Pending fallback stops must not run after the view is gone; a new view starts again.
        handler.removeCallbacksAndMessages(null);
        needsStart = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible restarts the sequence; hiding the fragment leaves the animation
        // and audio untouched here.
        if (hidden == false) {
            // A player left from an earlier start on this view is reused, and only the audio
            // restarts.
            if (null == animationPlayer) {
                initAnimation();
            }

            // 播放音频
            playAudio();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsStart) {
            needsStart = false;
            if (null == animationPlayer) {
                initAnimation();
            }

            // 播放音频
            playAudio();
        }
    }

    @Override
    protected void initView() {
        // 获取页面参数
        parseArguments(getArguments());

        binding.setViewModel(viewModel);

        // 加载封面
        viewModel.cover.observe(getViewLifecycleOwner(), this::loadCover);

        showContent();
    }

    private void loadCover(String cover) {
        // A null or empty cover goes straight to the default drawable without a Glide request.
        if (TextUtils.isEmpty(cover)) {
            binding.coverImage.setImageResource(R.drawable.course_image_story_cover_default);
            return;
        }

        Glide.with(this)
                .load(cover)
                .apply(
                        new RequestOptions()
                                .placeholder(R.drawable.course_image_story_cover_default)
                                .error(R.drawable.course_image_story_cover_default)
                )
                .into(binding.coverImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_start_reading;
    }

    private void initAnimation() {
        // The animation view is enlarged 1.8 times on both axes before each load.
        binding.animationView.setScaleX(1.8f);
        binding.animationView.setScaleY(1.8f);

        // 播放开始动画
        this.animationPlayer = new AnimationPlayer();
        HashMap<String, String> imageMap = new HashMap<>();

        // Loads under the key open_book, which every stop call in this class uses.
        animationPlayer.load(
                BaseApp.getInstance(),
                "open_book",
                binding.animationView,
                "animation/reading/fankai/d_apphuiben_fankai_1.json",
                "animation/reading/fankai/images/",
                0,
                animatorListener,
                true,
                imageMap
        );
    }

    private void parseArguments(Bundle argument) {
        // Without arguments setData is never called, so the view model keeps whatever state it
        // already had.
        if (null == argument) return;

        // 获取课程 ID
        int courseId = argument.getInt("course_id");

        // 获取课时 ID
        int lessonId = argument.getInt("lesson_id");

        // 获取 Story
        String storyString = argument.getString("story");
        StoryBean story = null;
        // Malformed story JSON is only printed and leaves story null, so setData still runs with
        // the ids.
        try {
            if (!TextUtils.isEmpty(storyString)) {
                story = new Gson().fromJson(storyString, StoryBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewModel.setData(courseId, lessonId, story);
    }

    private void playAudio() {
        // 检查音频是否存在
        String audioPath = viewModel.getAudioPath();
        // With no audio to end it, the animation is stopped after 500 ms instead of being left to
        // run.
        if (TextUtils.isEmpty(audioPath)) {
            LogUtils.log(TAG, "audioPath 为空");
            handler.postDelayed(this::stopAnimationOnEmptyPath, 500);
            return;
        }

        // A path that points to no file gets the same 500 ms fallback stop as an empty path.
        if (!FileUtils.exists(audioPath)) {
            LogUtils.log(TAG, "audio 文件不存在");
            handler.postDelayed(this::stopAnimationOnMissingFile, 500);
            return;
        }

        // 播放音频
        if (-1 != audioId) {
            // 清除上次播放的音频
            AudioPlayer.getInstance().stop(audioId);
        }
        audioId = AudioPlayer.getInstance().createId();
        // The listener does not compare its audioId argument with the field, so any error, stop or
        // completion it receives stops the open_book animation.
        AudioPlayer.getInstance().play(audioId, audioPath, new AudioListener() {
            @Override
            public void onStart(long audioId) {

            }

            @Override
            public void onError(long audioId, String message) {
                animationPlayer.stop("open_book");
            }

            @Override
            public void onStop(long audioId) {
                animationPlayer.stop("open_book");
            }

            @Override
            public void onPause(long audioId) {

            }

            @Override
            public void onResume(long audioId) {

            }

            @Override
            public void onComplete(long audioId) {
                animationPlayer.stop("open_book");
            }
        });
    }

    /**
     * 兜底异常状态：audioPath 为空
     */
    private void stopAnimationOnEmptyPath() {
        // 关闭2D动画
        animationPlayer.stop("open_book");
    }

    /**
     * 兜底异常状态：audioPath 非空但是文件不存在
     */
    private void stopAnimationOnMissingFile() {
        // 关闭2D动画
        animationPlayer.stop("open_book");
    }
}

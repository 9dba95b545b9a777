/*
 * Shows a landscape opening screen for a lesson, then hands the launch extras on to the route
 * passed in as "path". onResume loads the icon and plays the optional opening audio. If the audio
 * completes, navigation happens at once; if there is no audio or it fails, navigation waits the
 * config's duration. onPause cancels any queued navigation and stops the audio, so the next resume
 * starts the whole sequence again. All delayed navigation goes through the lazily created
 * main-looper Handler from getHandler.
 */
package ai.zile.app.course.lesson.opening.sys;

import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.base.BaseCourseActivity;
import ai.zile.app.course.bean.BaseLevelBean;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.app.course.databinding.CourseSysActivityOpeningBinding;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.lang.ref.SoftReference;

/**
 * 课程开课动画页面，动画结束后跳转到传入的路由。
 */
@Route(path = "/course/course_opening")
public class SysOpeningActivity extends BaseCourseActivity<BaseLevelBean, SysOpeningViewModel, CourseSysActivityOpeningBinding> {
    private static final String TAG = "SysOpeningActivity";

    private int courseId;
    private int lessonId;
    private int levelIndex;
    private int sectionIndex;
    private int courseType;
    private LevelType levelType;

    private int sectionId;
    private String routePath;
    private OnLineLevelList.ListBean.ResourceConfigBean resourceConfig;

    /**
     * Softly held, so it may be cleared at any time; getHandler creates a fresh Handler whenever
     * this is null or empty.
     */
    private SoftReference<Handler> handlerRef = null;


    private BaseLevelBean courseBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, so the layout is inflated in
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_sys_activity_opening;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // Missing int extras become -1, and missing object extras stay null; all of them are
            // passed on unchanged by navigateToCourse.
            this.courseId = intent.getIntExtra("courseId", -1);
            this.lessonId = intent.getIntExtra("lessonId", -1);
            this.levelType = (LevelType) intent.getSerializableExtra("levelType");
            this.courseBean = intent.getParcelableExtra("courseBean");
            this.sectionId = intent.getIntExtra("sectionId", -1);
            this.levelIndex = intent.getIntExtra("levelIndex", -1);
            this.sectionIndex = intent.getIntExtra("sectionIndex", -1);
            this.courseType = intent.getIntExtra("courseType", -1);
            this.routePath = intent.getStringExtra("path");
            this.resourceConfig = intent.getParcelableExtra("configBean");
        }
        initView();

    }

    /**
     * A positive delay first removes everything queued on the handler, so at most one delayed
     * navigation is pending; a delay of 0 or less navigates immediately. For example, a duration
     * of 3000 posts navigation 3 seconds later, while 0 navigates right away.
     */
    private void scheduleNavigation(long delay) {
        if (0 < delay) {
            getHandler().removeCallbacksAndMessages(null);
            getHandler().postDelayed(this::navigateToCourse, delay);
        } else {
            navigateToCourse();
        }
    }

    /**
     * Forwards every launch value to routePath except sectionIndex, which is always sent as 0, and
     * then finishes so this screen does not stay behind the course page.
     */
    private void navigateToCourse() {
        ARouter.getInstance().build(this.routePath)
                .withInt("courseId", this.courseId)
                .withInt("lessonId", this.lessonId)
                .withInt("levelIndex", this.levelIndex)
                .withInt("sectionIndex", 0)
                .withInt("sectionId", sectionId)
                .withInt("courseType", this.courseType)
                .withSerializable("levelType", this.levelType)
                .withParcelable("courseBean", this.courseBean)
                .withParcelable("configBean", this.resourceConfig)
                .navigation();

        finish();
    }

    /**
     * Resolves both config entries through ResourceUrlResolver and shows the icon as a side
     * effect. It returns the audio URL, which is null when the config is null. An empty icon URL
     * falls back to the built-in drawable.
     */
    private String loadResources(OnLineLevelList.ListBean.ResourceConfigBean resourceConfigBean) {
        String audioUrl = null, iconUrl = null;
        if (null != resourceConfigBean) {
            audioUrl = ResourceUrlResolver.getInstance().resolve(resourceConfigBean.getAnimationAudio());
            iconUrl = ResourceUrlResolver.getInstance().resolve(resourceConfigBean.getAnimationIcon());
        }

        if (!TextUtils.isEmpty(iconUrl))
            Glide.with(activity).load(iconUrl).into(binding.ivAnimation);
        else
            binding.ivAnimation.setImageResource(R.drawable.course_kc_songtime);
        return audioUrl;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the user cannot leave while the opening plays.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log(TAG, "SysOpeningActivity onResume . ");
        // Runs on every resume, so after a pause the icon load, the audio and the timer all start
        // over.
        playAnimation();

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.log(TAG, "SysOpeningActivity onPause . ");
        // Stopping here keeps navigation from firing while the screen is in the background.
        stopPlayback();
    }


    /**
     * 移除延时跳转并停止音频
     */
    private void stopPlayback() {
        try {
            // Exceptions from either step are printed and swallowed, so onPause always completes.
            getHandler().removeCallbacksAndMessages(null);
            viewModel.stopAudio();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playAnimation() {
        // Without a config the delay stays 0 and loadResources returns no audio, so navigation is
        // immediate.
        long delay = 0;
        if (null != resourceConfig) {
            LogUtils.log(TAG, "resourceConfigBean : " + JSON.toJSONString(resourceConfig));
            delay = resourceConfig.getDuration();
        } else {
            LogUtils.log(TAG, "resourceConfigBean is null !!!");
        }

        String audioUrl = loadResources(resourceConfig);
        // With no audio the duration is the whole wait; with audio it is used only if playback
        // reports an error.
        if (TextUtils.isEmpty(audioUrl))
            scheduleNavigation(delay);
        else {
            // Copied into an effectively final local so the anonymous callback can read it.
            long finalDelay = delay;
            viewModel.playAudio(audioUrl, new AudioPlayCallback() {
                @Override
                public void onComplete() {
                    navigateToCourse();
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onError() {
                    // A playback error falls back to the same timed navigation as the no-audio
                    // case.
                    scheduleNavigation(finalDelay);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Removes queued navigation so it cannot run after the activity is destroyed, then
            // drops the reference; any exception is printed and ignored.
            getHandler().removeCallbacksAndMessages(null);
            handlerRef.clear();
            handlerRef = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private Handler getHandler() {
        if (null == handlerRef || null == handlerRef.get())
            handlerRef = new SoftReference<>(new Handler(Looper.getMainLooper()));
        return handlerRef.get();
    }

}

/*
 * Shows one word section: its image, text and "n/size" label, with a bouncing play button that
 * opens the section video. Opening the video sets flags that onResume reads when the player
 * closes. It then plays the entrance animation, posts n on event 4, and after a second starts
 * timeCount. timeCount plays the section audio twice, shows an animated icon, and three seconds
 * later posts n on event 3 so the pager advances. If the video has not been opened, a hand hint
 * starts three seconds after each resume. Timers and audio are stopped when the page pauses.
 */
package ai.zile.app.course.lesson.sections.word.mould.detail;

import io.reactivex.Flowable;

import ai.zile.app.base.animation.AnimationPlayer;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.MouthBean;
import ai.zile.app.course.databinding.CourseFragmentWordMouldDetailBinding;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;
import ai.zile.app.course.lesson.sections.video.SimplePlayerActivity;
import ai.zile.app.course.view.HandHintAnimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.concurrent.TimeUnit;

@Route(path = "/course/fragment/word//mould/detail")
public class WordMouldDetailFragment extends BaseFragment<WordMouldDetailViewModel, CourseFragmentWordMouldDetailBinding> {

    /**
     * These fields are empty until ARouter.inject runs in initView. index holds the "n/size"
     * label, and openVideo, onResume and timeCount parse the n before the slash from it.
     */
    @Autowired
    MouthBean.SectionsBean section;

    @Autowired
    String index;

    @Autowired
    int lessonId;
    @Autowired
    int courseId;
    @Autowired
    int sectionId;
    @Autowired
    int sectionIndex;

    /**
     * openVideo sets all three flags. needCountDown is consumed once by the next onResume.
     * needLoadLottie is consumed once by timeCount. isOpenVideo stays true from then on.
     */
    private boolean needCountDown;
    private boolean needLoadLottie;
    private boolean isOpenVideo;
    private ObjectAnimator handAnimator;
    private AnimatorSet imageAnimatorSet;
    AnimationPlayer lottieHelper;
    private final ClipPlayer audioPlayer = new ClipPlayer();
    /**
     * Counts the calls to timeCount since the last resume. onResume resets it to 0 before the
     * first call.
     */
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_word_mould_detail;
    }

    @Override
    protected void initView() {
        // Must run first, because the label, the image and the text below all read injected
        // fields.
        ARouter.getInstance().inject(this);
        binding.setLifecycleOwner(this);

        binding.textIndex.setText(index);

        // Creates handAnimator, which openVideo cancels, so it must exist before any touch
        // listener can fire.
        startHandBounce();
        binding.textWord.setVisibility(View.GONE);
        binding.imageIcon.setVisibility(View.GONE);
        binding.lottieIcon.setVisibility(View.GONE);

        binding.buttonPlay.setOnClickListener(v -> {
            openVideo();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.buttonPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Once the video has been opened, touches on the play button are consumed without
                // reopening it. Every event returns true.
                if (isOpenVideo) return true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    openVideo();
                }
                return true;
            }
        });
        // Unlike the play button, the hand opens the video on each ACTION_DOWN, whether or not it
        // was opened before.
        binding.imageViewHand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.debug("==========imageViewHand onTouch event.getAction() = "+event.getAction());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    openVideo();
                }
                return true;
            }
        });

        // The section image path is resolved against this course and lesson before Glide loads it.
        Glide.with(this).load(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, section.getImage())).into(binding.imageWord);
        binding.textWord.setText(section.getText());

        afterInitView();
        lottieHelper = new AnimationPlayer();
    }

    /**
     * Tracks the click with the page's n. A parse failure is only logged, so the video still
     * opens. The flags are set before the player starts, so this page's next onResume sees them.
     */
    public void openVideo() {
        try {
            TrackingManager.getInstance().reportPlayClick(courseId, lessonId, sectionId, sectionIndex, Integer.parseInt(index.split("/")[0]));
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        needCountDown = true;
        needLoadLottie = true;
        isOpenVideo = true;
        Intent intent = new Intent(mActivity, SimplePlayerActivity.class);
        intent.putExtra("url", section.getVideo());
        startActivity(intent);
        if (handAnimator.isRunning()) {
            handAnimator.cancel();
        }
        binding.imageViewHand.setVisibility(View.GONE);
        TrackingManager.getInstance().reportVideoStart(courseId, lessonId, sectionId,sectionIndex);
    }

    /**
     * Tracks an open and starts the same player, but sets no flags, so onResume after it runs none
     * of the video-follow-up steps.
     */
    public void reportAndOpenVideo(){
        try {
            TrackingManager.getInstance().reportVideoOpen(courseId, lessonId, sectionId, sectionIndex, Integer.parseInt(index.split("/")[0]));
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }

        Intent intent = new Intent(mActivity, SimplePlayerActivity.class);
        intent.putExtra("url", section.getVideo());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared at once, so the entrance animation and the switch from hint to play button
        // happen only on the first resume after openVideo.
        if (needCountDown) {
            needCountDown = false;
            playEntranceAnimation();
            binding.layoutHint.setVisibility(View.GONE);
            binding.imageViewHand.setVisibility(View.GONE);
            if (imageAnimatorSet != null && imageAnimatorSet.isRunning()) {
                imageAnimatorSet.cancel();
            }
            binding.buttonPlay.setVisibility(View.VISIBLE);
        }

        if (isOpenVideo) {
            count = 0;
            // Tells the pager that this page's video was opened, so swiping can be unlocked for
            // this page.
            EventBus.getInstance().post(4, Integer.parseInt(index.split("/")[0]));
            // The timer ends on ON_PAUSE, so leaving the page within the first second cancels the
            // audio sequence. The next resume restarts it with count 0.
            Flowable.timer(1000, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
                    .subscribe(aLong -> {
                        timeCount();
                    }, throwable -> {
                        LogUtils.warn(throwable.getMessage());
                    });
        }

        // Only before the video has ever been opened: needLoadLottie and isOpenVideo become true
        // together in openVideo.
        if (!needCountDown && !isOpenVideo && !needLoadLottie) {
            Flowable.timer(3, TimeUnit.SECONDS)
                    .subscribeOn(RxSchedulers.INSTANCE.getIo())
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .as(AutoDispose.autoDisposable(getScopeProvider()))
                    .subscribe(this::handDelay);
        }
    }

    private void handDelay(Long aLong) throws Exception {
        TrackingManager.getInstance().reportHandHint();
        // Checked again because the video may have been opened during the three-second wait.
        if (!isOpenVideo) {
            imageAnimatorSet = HandHintAnimator.play(binding.imageViewHand);
        }
    }

    private void loadLottie() {
        // Replaces the static icon with the animated one loaded from assets.
        binding.lottieIcon.setVisibility(View.VISIBLE);
        binding.imageIcon.setVisibility(View.GONE);
        lottieHelper.load(mActivity, "d_koumo_icon_1.json", binding.lottieIcon, "animation/mouthd/d_koumo_icon_1.json", "animation/mouthd/images", -1, null, false);
        lottieHelper.play("d_koumo_icon_1.json");
    }

    /**
     * The comparison uses count before it is incremented. The calls with count 0 and 1 each wait
     * 500 ms, then play the audio, whose onComplete calls back in. The third call (count 2) loads
     * the animated icon once and, after 3000 ms, posts n on event 3. In total the audio plays
     * twice before the page advances, provided each playback reports completion.
     */
    public void timeCount() {
        if (count++ == 2) {
            if (needLoadLottie) {
                needLoadLottie = false;
                loadLottie();
            }

            Flowable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
                    .subscribe(aLong -> {
                        Activity activity = getActivity();
                        // The post is skipped if the host activity is gone or finishing, so a
                        // closing lesson does not try to advance.
                        if (activity != null && !activity.isFinishing()) {
                            activity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    EventBus.getInstance().post(3, Integer.parseInt(index.split("/")[0]));
                                }
                            });
                        }
                    }, throwable -> {
                        LogUtils.warn(throwable.getMessage());
                    });
        } else {
            Flowable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.INSTANCE.getUi())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
                    .subscribe(aLong -> {
                        // onError does not call timeCount, so a failed playback stops the sequence
                        // before event 3 is posted.
                        audioPlayer.play(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, section.getAudio()), new AudioPlayCallback() {

                            @Override
                            public void onComplete() {
                                timeCount();
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }, throwable -> {
                        LogUtils.warn(throwable.getMessage());
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any audio when the page pauses, matching the ON_PAUSE disposal of the timers.
        audioPlayer.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Also stops audio when the pager marks this page as no longer visible.
        if (!isVisibleToUser) {
            audioPlayer.stop();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void startHandBounce() {
        int top = binding.buttonPlay.getTop();
        // Bounces the play button 10 px above and below its top, 800 ms each way, repeating until
        // openVideo or onDestroy cancels it.
        handAnimator = ObjectAnimator.ofFloat(binding.buttonPlay, "translationY", top + 10, top - 10);
        handAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        handAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        handAnimator.setInterpolator(new LinearInterpolator());
        handAnimator.setDuration(800);
        handAnimator.start();
    }

    private void playEntranceAnimation() {
        // Grows the play button from 60% to full size. At the same time, the word text and the
        // static icon fade from half to full opacity, all over 1200 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(binding.buttonPlay, "scaleY", 0.6f, 1f);
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(binding.buttonPlay, "scaleX", 0.6f, 1f);
        scaleAnimatorY.setInterpolator(new LinearInterpolator());
        scaleAnimatorX.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(1200);
        ObjectAnimator imageFadeIn = createImageFadeIn();
        ObjectAnimator buttonFadeIn = createButtonFadeIn();
        animatorSet.play(scaleAnimatorY).with(scaleAnimatorX).with(imageFadeIn).with(buttonFadeIn);
        animatorSet.start();
    }

    private ObjectAnimator createImageFadeIn() {
        // Making the view visible here is what first shows the word text, which initView hides.
        binding.textWord.setVisibility(View.VISIBLE);
        ObjectAnimator fadeImageAnimator = ObjectAnimator.ofFloat(binding.textWord, "alpha", 0.5f, 1f);
        fadeImageAnimator.setInterpolator(new LinearInterpolator());
        fadeImageAnimator.setDuration(1200);
        return fadeImageAnimator;
    }

    private ObjectAnimator createButtonFadeIn() {
        // This is also the point where the static icon first becomes visible. loadLottie later
        // hides it again.
        binding.imageIcon.setVisibility(View.VISIBLE);
        ObjectAnimator fadeButtonAnimator = ObjectAnimator.ofFloat(binding.imageIcon, "alpha", 0.5f, 1f);
        fadeButtonAnimator.setInterpolator(new LinearInterpolator());
        fadeButtonAnimator.setDuration(1200);
        return fadeButtonAnimator;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bounce is cancelled here in case the video was never opened, because openVideo is
        // the only other place that stops it.
        audioPlayer.stop();
        if (handAnimator != null) {
            handAnimator.cancel();
        }
    }
}

/*
 * Shows one section's word text and image, reads the word's audio aloud twice with one-second gaps
 * each time the page resumes, and then reports completion. ARouter injects section, index,
 * courseId and lessonId in initView before anything reads them, and ResourceUrlResolver turns the
 * section's image and audio names into loadable paths. playWord starts a chain in playAudioTimes
 * in which each completion, stop or error of the current play schedules the next step. The final
 * step posts the page's 1-based number on EventBus code 10, and onPause stops the shared
 * AudioPlayer.
 */
package ai.zile.app.course.lesson.sections.word.repeat.detail;

import io.reactivex.Flowable;

import ai.zile.app.base.audio.AudioListener;
import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.RepeatWordBean;
import ai.zile.app.course.databinding.CourseFragmentWordRepeatDetailBinding;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

/**
 * 单词跟读详情Fragment
 */
@Route(path = "/course/fragment/word//repeat/detail")
public class RepeatWordDetailFragment extends BaseFragment<RepeatWordDetailViewModel, CourseFragmentWordRepeatDetailBinding> {


    @Autowired
    RepeatWordBean.SectionsBean section;

    @Autowired
    String index;
    @Autowired
    int lessonId ;
    @Autowired
    int courseId ;



    @Override
    protected void initView() {
        LogUtils.debug("RepeatWordDetail","initView");
        showContent();

        // Injection fills the autowired fields from this fragment's arguments, and every later
        // line depends on it.
        ARouter.getInstance().inject(this);
        binding.setFragment(this);
        binding.tvIndex.setText(index);
        binding.tvWord.setText(section.getText());

        Glide.with(this)
                .load(ResourceUrlResolver.getInstance().resolve(courseId,lessonId,section.getImage())).into(binding.ivWord);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_word_repeat_detail;
    }

    @Override
    public void onResume() {

        // index has the form "n/total", so "2/3" logs position 1, which is the page's 0-based
        // place in the pager.
        LogUtils.debug("RepeatWordDetail","onResume:" + (Integer.parseInt(index.split("/")[0]) - 1));
        super.onResume();
        // This replays on every resume, so returning to a page reads the word again and posts its
        // step again when done.
        playWord();
    }



    @Override
    public void onPause() {
        LogUtils.debug("RepeatWordDetail","onPause:" +(Integer.parseInt(index.split("/")[0]) - 1));
        super.onPause();
        // Stopping the shared player keeps a page's audio from continuing once the page leaves the
        // foreground.
        AudioPlayer.getInstance().stop();
    }

    public void playWord() {
        LogUtils.debug("RepeatWordDetail", "onSelect index=" + index + " section=" + section);
        playAudioTimes(0, 2,
                ResourceUrlResolver.getInstance().resolve(courseId,lessonId,section.getAudio())
        );
    }

    /**
     * startTime is the number of plays already done and totalTimes the target. With (0, 2) the word
     * plays at startTime = 0 and 1, and startTime = 2 sends the finish event.
     */
    private void playAudioTimes(int startTime, int totalTimes,String audioPath) {
        LogUtils.debug("RepeatWordDetail", "playAudioTimes startTime:" + startTime +" totalTimes:" + totalTimes + " audioPath:" + audioPath);
        if (startTime >= totalTimes) {
            //读完
            notifySectionFinished();
            return;
        }
        // A fresh id for each play lets the tipId checks below ignore callbacks that belong to any
        // other play on the shared player.
        long tipId = AudioPlayer.getInstance().createId();
        AudioPlayer.getInstance().play(tipId, audioPath, new AudioListener() {
            @Override
            public void onStart(long id) {
            }
            @Override
            public void onComplete(long id) {
                if (tipId == id) {
                    // Completion, stop and failure each count as one play, so a failing file still
                    // ends after totalTimes attempts. The next call is tied to this fragment's scope.
                    Flowable.timer(1, TimeUnit.SECONDS)
                            .as(AutoDispose.autoDisposable(getScopeProvider()))
                            .subscribe(aLong -> playAudioTimes(startTime+1,totalTimes,audioPath), throwable -> LogUtils.error(throwable.getMessage()));
                }
            }

            @Override
            public void onStop(long id) {

                if (tipId == id) {
                    // A stop is handled like a completion: one second later, either the next play
                    // or the finish step runs.
                    Flowable.timer(1, TimeUnit.SECONDS)
                            .as(AutoDispose.autoDisposable(getScopeProvider()))
                            .subscribe(aLong -> playAudioTimes(startTime+1,totalTimes,audioPath), throwable -> LogUtils.error(throwable.getMessage()));
                }
            }

            @Override
            public void onPause(long id) {
            }

            @Override
            public void onResume(long id) {
            }

            @Override
            public void onError(long id, String msg) {
                if (tipId == id) {

                    Flowable.timer(1, TimeUnit.SECONDS)
                            .as(AutoDispose.autoDisposable(getScopeProvider()))
                            .subscribe(aLong -> playAudioTimes(startTime+1,totalTimes,audioPath), throwable -> LogUtils.error(throwable.getMessage()));
                    LogUtils.warn("RepeatWordDetail", "onTipFailure tipId:" + id + " msg:" + msg);
                }
            }
        });

    }

    /**
     * 通知该步骤完成，放行下一步
     */
    private void notifySectionFinished() {
        // Posts n from "n/total". The activity reads n as the 0-based index of the next page, so
        // the last page posts total and opens the report.
        EventBus.getInstance().post(10, Integer.parseInt(index.split("/")[0]));
    }



}

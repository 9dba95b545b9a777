/*
 * Show time runs as a chain of callbacks. start resets the run and calls show(0). show loads the
 * pictures and plays the sentence, and its completion calls record. record captures on an io
 * thread and, back on the main thread, calls show(index + 1). Past the last sentence,
 * finishContent hands the results to the listener. Every pending callback captures run and acts
 * only if it is unchanged, so a replay or a destroyed view drops late answers. Nothing starts
 * before the microphone permission answers, granted or not.
 */
package ai.zile.app.course.lesson.sections.showtime.fragment.content;

import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.databinding.CourseFragmentShowTimeContentBinding;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;
import ai.zile.app.course.lesson.sections.reading.listener.ReadingAnimationCallback;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Show time: sentence by sentence, the pictures are shown and the sentence played, then the child says it and is
 * recorded. At the end the host hears the stars (by how many sentences the child spoke), the recordings, where the
 * pictures were and how often the child spoke. Without the microphone the sentences are only played.
 */
@Route(path = "/course/showtime/fragment/content")
public class ShowTimeContentFragment extends BaseFragment<ShowTimeContentViewModel, CourseFragmentShowTimeContentBinding> {
    /**
     * With the view model's 44100 samples a second at two bytes each, 3000 ms asks record for
     * 264600 bytes of sound per sentence.
     */
    private static final long RECORD_MS = 3000;

    /**
     * Set on the instance by newInstance and called at every step: each index, a replay and the
     * end result.
     */
    private ReadingAnimationCallback listener;
    private List<StoryBean.StoriesBean> sentences;
    private int courseId, lessonId;
    /**
     * Built in initView from course, lesson, level and section indexes, so each section's files
     * differ, and a replay writes over the same files sentence by sentence.
     */
    private String recordPrefix;
    /**
     * Stays false until the permission answers; while false, record skips straight to the next
     * sentence.
     */
    private boolean canRecord;
    /**
     * Paths of this run's recordings in sentence order; a failed recording adds nothing, so the
     * list can be shorter than the sentences.
     */
    private ArrayList<String> recordList;
    /**
     * Recordings of this run whose loudest sample reached SPEAK_PEAK; it feeds both the stars and
     * the count handed to the listener.
     */
    private int spoken;
    /** Bumped by a replay, so that what the last run left pending is dropped. */
    private int run;

    public static Fragment newInstance(StoryBean story, int courseId, int lessonId, int sectionType, int sectionIndex,
            int levelIndex, ReadingAnimationCallback listener) {
        // Everything but the listener goes in the arguments, which initView reads back.
        Bundle args = new Bundle();
        args.putParcelable("story", story);
        args.putInt("courseId", courseId);
        args.putInt("lessonId", lessonId);
        args.putInt("sectionIndex", sectionIndex);
        args.putInt("levelIndex", levelIndex);
        ShowTimeContentFragment fragment = new ShowTimeContentFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_show_time_content;
    }

    @Override
    protected void initView() {
        Bundle args = requireArguments();
        StoryBean story = args.getParcelable("story");
        // A missing story or sentence list gives an empty list, so show(0) finishes at once with
        // stars(0, 0) = 1 and no recordings.
        sentences = story == null || story.getStories() == null ? new ArrayList<>() : story.getStories();
        courseId = args.getInt("courseId");
        lessonId = args.getInt("lessonId");
        // For course 3, lesson 7, level 1 and section 2, sentence 0 is written to
        // showtime_3_7_1_2_0.wav in the cache directory.
        recordPrefix = "showtime_" + courseId + "_" + lessonId + "_" + args.getInt("levelIndex") + "_"
                + args.getInt("sectionIndex") + "_";
        binding.btnReplay.setOnClickListener(v -> {
            // The run restarts before the listener hears of the replay.
            start();
            listener.onReplay();
        });
        // asked once the transaction that shows this page is over, as the request adds a fragment of its own
        new RxPermissions(requireActivity()).request(Manifest.permission.RECORD_AUDIO)
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(granted -> {
                    // A refusal still starts the run, only without recording.
                    canRecord = granted;
                    start();
                });
        showContent();
    }

    private void start() {
        // Bumped before the audio stops, so any callback of the old run that still arrives finds
        // run changed and is ignored.
        run++;
        viewModel.stopAudio();
        recordList = new ArrayList<>();
        spoken = 0;
        show(0);
    }

    private void show(int index) {
        // With 3 sentences, index 3 is past the end and ends the content.
        if (index >= sentences.size()) {
            finishContent();
            return;
        }
        listener.onIndexChanged(index);
        StoryBean.StoriesBean sentence = sentences.get(index);
        binding.tvIndex.setText(getString(R.string.course_lesson_progress, index + 1, sentences.size()));
        load(binding.ivLeft, sentence.getImageL());
        load(binding.ivRight, sentence.getImageR());
        String audio = ResourceUrlResolver.getInstance().resolve(courseId, lessonId, sentence.getAudio());
        // A sentence without audio goes straight to recording.
        if (TextUtils.isEmpty(audio)) {
            record(index);
            return;
        }
        int current = run;
        viewModel.playAudio(audio, new AudioPlayCallback() {
            @Override
            public void onComplete() {
                // A stale run's completion would otherwise record into the new run.
                if (current == run) {
                    record(index);
                }
            }

            @Override
            public void onError() {
                // A clip that fails moves on like a finished one, so the chain never stalls.
                onComplete();
            }
        });
    }

    private void load(ImageView view, String image) {
        Glide.with(this).load(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, image)).into(view);
    }

    private void record(int index) {
        if (!canRecord) {
            show(index + 1);
            return;
        }
        int current = run;
        File file = new File(requireContext().getCacheDir(), recordPrefix + index + ".wav");
        binding.ivMic.setVisibility(View.VISIBLE);
        // record blocks for the whole recording, so it runs on the io scheduler, and the answer
        // comes back on the main thread to touch the views.
        Observable.fromCallable(() -> viewModel.record(file, RECORD_MS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(peak -> {
                    if (current == run) {
                        recordList.add(file.getPath());
                        // Only a peak of at least 1000 out of 32767 counts as speaking; the file
                        // is kept either way.
                        if (peak >= ShowTimeContentViewModel.SPEAK_PEAK) {
                            spoken++;
                        }
                        binding.ivMic.setVisibility(View.INVISIBLE);
                        show(index + 1);
                    }
                }, error -> {
                    if (current == run) {
                        // A failed recording adds no path and no count, hides the mic and moves
                        // on.
                        binding.ivMic.setVisibility(View.INVISIBLE);
                        show(index + 1);
                    }
                });
    }

    private void finishContent() {
        int[] location = new int[2];
        binding.layoutContent.getLocationOnScreen(location);
        // Left, top, right, bottom on screen: at (40, 120) with a size of 600 by 400 this is {40,
        // 120, 640, 520}.
        int[] bounds = {location[0], location[1], location[0] + binding.layoutContent.getWidth(),
                location[1] + binding.layoutContent.getHeight()};
        // 2 sentences spoken out of 3 gives 6 >= 6, so 3 stars.
        listener.onContentFinished(ShowTimeContentViewModel.stars(spoken, sentences.size()), recordList, bounds,
                spoken);
    }

    @Override
    public void onDestroyView() {
        // Bumping run here drops pending playback and recording answers, which would otherwise
        // touch a binding that is gone.
        run++;
        viewModel.stopAudio();
        super.onDestroyView();
    }
}

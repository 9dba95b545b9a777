/*
 * setSections shows the first question at once, and resume and pause start and stop the audio and
 * the delayed move to the next question, so the host must forward its lifecycle. show resets the
 * per-question state, choose sets answered on the right option and posts next, and next shows the
 * following question or calls finishGame. The callback must be set before sections are given,
 * because show reports through it.
 */
package ai.zile.app.course.lesson.sections.game.choose.view;

import ai.zile.app.base.audio.AudioListener;
import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.course.bean.ListenChooseBean;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The listening game, one question (section) at a time: its audio plays while the view is resumed, its options are
 * shown as pictures. A wrong option fades and counts; the right one answers the question with the number of wrong
 * options chosen before it, and the next question follows a moment later. After the last, the game is over.
 */
public class ListenChooseView extends LinearLayout {
    private static final long NEXT_QUESTION_MILLIS = 1500;

    public interface ListenChooseCallback {
        void onPlayAudioError();

        void onPlayGameOver();

        void onQuestionChanged(int index);

        /** wrongOptions: the wrong options chosen before the right one. */
        void onAnswered(int index, int wrongOptions);

        void onPlayStart();

        void onPlayStop();

        void onOptionSelected(int index);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ListenChooseCallback callback;
    private int courseId, lessonId;
    private List<? extends ListenChooseBean.SectionsBean> sections = new ArrayList<>();
    private int index = -1;
    private int wrongOptions;
    /**
     * answered: the right option was chosen and the next question is pending; over: finishGame has
     * run.
     */
    private boolean answered, over, resumed;
    /**
     * Id of the last clip started, so pause and a right answer stop that clip only.
     */
    private long clipId = -1;

    public ListenChooseView(Context context) {
        this(context, null);
    }

    public ListenChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setOnListenChooseCallback(ListenChooseCallback callback) {
        this.callback = callback;
    }

    public void setSections(List<? extends ListenChooseBean.SectionsBean> sections) {
        // An empty list leaves the view blank with index -1, so resume does nothing and the game
        // ends only through finishGame.
        this.sections = sections;
        if (!sections.isEmpty()) {
            show(0);
        }
    }

    public void resume() {
        resumed = true;
        if (over || index < 0) {
            return;
        }
        if (answered) {
            // Posts again the move that pause removed, with the full delay.
            handler.postDelayed(this::next, NEXT_QUESTION_MILLIS);
        } else {
            playQuestion();
        }
    }

    public void pause() {
        resumed = false;
        // Drops a pending next and anything else posted, so the question does not change while
        // paused.
        handler.removeCallbacksAndMessages(null);
        AudioPlayer.getInstance().stop(clipId);
    }

    /** Ends the game now; a second call does nothing. */
    public void finishGame() {
        if (over) {
            return;
        }
        over = true;
        handler.removeCallbacksAndMessages(null);
        AudioPlayer.getInstance().stop(clipId);
        callback.onPlayGameOver();
    }

    private void show(int question) {
        index = question;
        wrongOptions = 0;
        answered = false;
        removeAllViews();
        // Option i's position in this list is the number compared with getAnswer.
        List<String> options = sections.get(question).getOptions();
        for (int i = 0; i < options.size(); i++) {
            ImageView option = new ImageView(getContext());
            option.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(ResourceUrlResolver.getInstance().resolve(courseId, lessonId, options.get(i)))
                    .into(option);
            int chosen = i;
            option.setOnClickListener(v -> choose(chosen, (ImageView) v));
            // Width 0 with weight 1 gives each option an equal share of the row, e.g. a quarter
            // each for four options.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            params.setMargins(24, 24, 24, 24);
            addView(option, params);
        }
        callback.onQuestionChanged(question);
        if (resumed) {
            playQuestion();
        }
    }

    private void next() {
        // e.g. with 3 sections, after index 2 finishGame runs instead of a fourth question being
        // shown.
        if (index + 1 < sections.size()) {
            show(index + 1);
        } else {
            finishGame();
        }
    }

    private void playQuestion() {
        String path = ResourceUrlResolver.getInstance().resolve(courseId, lessonId, sections.get(index).getAudio());
        // resolve returns null only for an empty audio name; the options stay shown and can still
        // be answered.
        if (path == null) {
            callback.onPlayAudioError();
            return;
        }
        clipId = AudioPlayer.getInstance().createId();
        AudioPlayer.getInstance().play(clipId, path, new AudioListener() {
            @Override
            public void onStart(long id) {
                callback.onPlayStart();
            }

            // Stop, completion and error all report onPlayStop, so the host sees a single end
            // state.
            @Override
            public void onStop(long id) {
                callback.onPlayStop();
            }

            @Override
            public void onComplete(long id) {
                callback.onPlayStop();
            }

            @Override
            public void onError(long id, String message) {
                callback.onPlayStop();
                callback.onPlayAudioError();
            }
        });
    }

    private void choose(int option, ImageView view) {
        // Taps after the right answer, or after the game has ended, are ignored.
        if (answered || over) {
            return;
        }
        callback.onOptionSelected(option);
        // getAnswer is the option's position, e.g. answer 2 is the third picture.
        if (option != sections.get(index).getAnswer()) {
            wrongOptions++;
            view.setAlpha(0.4f);
            view.setEnabled(false);
            return;
        }
        answered = true;
        AudioPlayer.getInstance().stop(clipId);
        callback.onAnswered(index, wrongOptions);
        // If the view is paused during the delay, pause removes this post and resume posts it
        // again because answered is true.
        handler.postDelayed(this::next, NEXT_QUESTION_MILLIS);
    }
}

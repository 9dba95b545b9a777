package ai.zile.app.course.lesson.sections.reading;

import ai.zile.app.base.audio.AudioPlayer;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;
import ai.zile.app.course.lesson.sections.reading.audio.AudioPlayCallback;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.List;

/**
 * The page of the picture book on screen: its number, its clip and, while the translate button is held, its
 * translation. A page's clip is "playing" from its start until it ends, paused or not.
 */
public class ReadingViewModel extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    /** "page/pages". */
    public final ObservableField<String> page = new ObservableField<>();
    /** The page's translation while it is asked for, else null. */
    public final ObservableField<String> translation = new ObservableField<>();
    /** True while the book's opening clip plays. */
    public final ObservableField<Boolean> audioPlaying = new ObservableField<>(false);

    private StoryBean.StoriesBean story;
    private String audioPath;
    private long audioId = -1;
    private boolean playing;
    private boolean paused;

    public ReadingViewModel(@NonNull Application application) {
        super(application);
    }

    /** Makes story (null for none) the page on screen; the last page's clip stops. */
    public void loadStory(int courseId, int lessonId, StoryBean.StoriesBean story) {
        stop();
        this.story = story;
        audioPath = story == null ? null : ResourceUrlResolver.getInstance().resolve(courseId, lessonId, story.getAudio());
        translation.set(null);
    }

    public void updatePage(int page, List<StoryBean.StoriesBean> stories) {
        this.page.set(page + "/" + (stories == null ? 0 : stories.size()));
    }

    /** The translate button held (true) or let go: shows the translation and holds the page's clip meanwhile. */
    public void setTranslationHeld(boolean held) {
        translation.set(held && story != null ? story.getTranslation() : null);
        if (held) {
            onPause();
        } else {
            onResume();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Plays the page's clip. While the auto-flip timer runs, callback hears the clip's start, resume and end; a
     * page without a clip counts as one that starts at once.
     */
    public void playWith(boolean timerRunning, AudioPlayCallback callback) {
        stop();
        AudioPlayCallback heard = timerRunning ? callback : new AudioPlayCallback() {
        };
        if (TextUtils.isEmpty(audioPath)) {
            heard.onStart();
            return;
        }
        playing = true;
        audioId = AudioPlayer.getInstance().createId();
        AudioPlayer.getInstance().play(audioId, audioPath, new AudioPlayCallback() {
            @Override
            public void onStart() {
                heard.onStart();
            }

            @Override
            public void onResume() {
                heard.onResume();
            }

            @Override
            public void onComplete() {
                playing = false;
                heard.onComplete();
            }

            @Override
            public void onError() {
                playing = false;
                heard.onComplete();
            }

            @Override
            public void onStop() {
                playing = false;
            }
        }.toListener());
    }

    public void onResume() {
        if (playing && paused) {
            paused = false;
            AudioPlayer.getInstance().resume();
        }
    }

    public void onPause() {
        if (playing && !paused) {
            paused = true;
            AudioPlayer.getInstance().pause();
        }
    }

    public void onDestroy() {
        stop();
    }

    private void stop() {
        paused = false;
        if (playing) {
            AudioPlayer.getInstance().stop(audioId);
        }
        playing = false;
    }
}

package ai.zile.app.course.lesson.sections.reading.fragment.start;

import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/** The book being opened: its cover and its opening clip, as lesson files. */
public class ReadingStartViewModel extends BaseViewModel {
    public final MutableLiveData<String> cover = new MutableLiveData<>();
    private String audioPath;

    public ReadingStartViewModel(@NonNull Application application) {
        super(application);
    }

    /** story may be null: no cover, no clip. */
    public void setData(int courseId, int lessonId, StoryBean story) {
        ResourceUrlResolver resolver = ResourceUrlResolver.getInstance();
        cover.setValue(story == null ? null : resolver.resolve(courseId, lessonId, story.getCover()));
        audioPath = story == null ? null : resolver.resolve(courseId, lessonId, story.getAudio());
    }

    public String getAudioPath() {
        return audioPath;
    }
}

package ai.zile.app.course.lesson.sections.showtime;

import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.ShowTimeBean;
import ai.zile.app.course.bean.StoryBean;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/** The show-time level on screen. */
public class ShowTimeViewModel extends BaseViewModel {
    public final MutableLiveData<ShowTimeBean> showTimeData = new MutableLiveData<>();

    public ShowTimeViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadData(ShowTimeBean bean) {
        showTimeData.setValue(bean);
    }

    /** The story the child acts out; null before loadData or without one. */
    public StoryBean getStoryBean() {
        ShowTimeBean bean = showTimeData.getValue();
        return bean == null ? null : bean.getStory();
    }
}

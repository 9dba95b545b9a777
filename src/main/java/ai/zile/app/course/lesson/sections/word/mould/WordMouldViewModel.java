package ai.zile.app.course.lesson.sections.word.mould;

import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.MouthBean;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class WordMouldViewModel extends BaseViewModel {
    /** The level's words, once loaded. */
    public final MutableLiveData<MouthBean> sections = new MutableLiveData<>();

    public WordMouldViewModel(@NonNull Application application) {
        super(application);
    }

    /** The screen's level bean; without one there is nothing to show. */
    public void loadData(MouthBean bean) {
        if (bean != null) {
            sections.setValue(bean);
        }
    }

    /** The words' images, in order, for the report. */
    public ArrayList<String> getImages() {
        ArrayList<String> images = new ArrayList<>();
        MouthBean bean = sections.getValue();
        if (bean != null) {
            for (MouthBean.SectionsBean section : bean.getSections()) {
                images.add(section.getImage());
            }
        }
        return images;
    }
}

/*
 * Holds no state of its own; getImages walks a RepeatWordBean's sections in order and collects one
 * image string per section into a new list.
 */
package ai.zile.app.course.lesson.sections.word.repeat;

import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.RepeatWordBean;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class RepeatWordViewModel extends BaseViewModel {
    public RepeatWordViewModel(@NonNull Application application) {
        super(application);
    }

    /** The words' images, in order, for the report. */
    public ArrayList<String> getImages(RepeatWordBean bean) {
        ArrayList<String> images = new ArrayList<>();
        // Sections must not be null; an empty list gives an empty result, and a null image is
        // added as it is.
        for (RepeatWordBean.SectionsBean section : bean.getSections()) {
            images.add(section.getImage());
        }
        return images;
    }
}

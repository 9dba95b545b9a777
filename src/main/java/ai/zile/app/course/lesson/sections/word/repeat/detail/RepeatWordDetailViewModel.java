package ai.zile.app.course.lesson.sections.word.repeat.detail;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/** A repeat page is filled from its arguments; nothing is loaded. */
public class RepeatWordDetailViewModel extends BaseViewModel {
    public RepeatWordDetailViewModel(@NonNull Application application) {
        super(application);
    }
}

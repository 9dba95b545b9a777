package ai.zile.app.course.lesson.sections.word.mould.detail;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/** A word page is filled from its arguments; nothing is loaded. */
public class WordMouldDetailViewModel extends BaseViewModel {
    public WordMouldDetailViewModel(@NonNull Application application) {
        super(application);
    }
}

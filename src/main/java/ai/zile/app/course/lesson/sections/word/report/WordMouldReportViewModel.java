package ai.zile.app.course.lesson.sections.word.report;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/** The word report shows the images it is handed; nothing is loaded. */
public class WordMouldReportViewModel extends BaseViewModel {
    public WordMouldReportViewModel(@NonNull Application application) {
        super(application);
    }
}

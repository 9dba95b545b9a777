package ai.zile.app.course.lesson.sections.reading.report;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/** The reading report keeps no state of its own. */
public class ReadingReportViewModel extends BaseViewModel {
    public ReadingReportViewModel(@NonNull Application application) {
        super(application);
    }
}

package ai.zile.app.course.lesson.sections.howto.report;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/** The video card reports keep no state of their own. */
public class HowToReportViewModel extends BaseViewModel {
    public HowToReportViewModel(@NonNull Application application) {
        super(application);
    }
}

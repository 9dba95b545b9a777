package ai.zile.app.schedule.task.open;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/** The suggestion page shows fixed rows: nothing to load. */
public class OpenTaskViewModel extends BaseViewModel {

    public OpenTaskViewModel(@NonNull Application application) {
        super(application);
    }
}

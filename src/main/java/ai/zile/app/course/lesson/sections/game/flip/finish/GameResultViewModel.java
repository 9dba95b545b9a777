package ai.zile.app.course.lesson.sections.game.flip.finish;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/** The result page shows the stars it is handed; nothing is loaded. */
public class GameResultViewModel extends BaseViewModel {
    public GameResultViewModel(@NonNull Application application) {
        super(application);
    }
}

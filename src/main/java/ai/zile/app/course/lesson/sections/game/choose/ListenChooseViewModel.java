package ai.zile.app.course.lesson.sections.game.choose;

import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

/** The listen-and-choose screen keeps its state in its view; nothing is loaded here. */
public class ListenChooseViewModel extends BaseViewModel {
    public ListenChooseViewModel(@NonNull Application application) {
        super(application);
    }
}

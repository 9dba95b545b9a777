package ai.zile.app.course.lesson.sections.game.flip;

import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.course.bean.FlipCardBean;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordFlipCardViewModel extends BaseViewModel {
    public WordFlipCardViewModel(@NonNull Application application) {
        super(application);
    }

    /** The section's cards in a new random order; the section's own list is left as it is. */
    public List<FlipCardBean.SectionsBean.CardsBean> prepareCards(List<FlipCardBean.SectionsBean.CardsBean> cards) {
        List<FlipCardBean.SectionsBean.CardsBean> shuffled = new ArrayList<>(cards);
        Collections.shuffle(shuffled);
        return shuffled;
    }
}

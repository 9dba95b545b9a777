/*
 * Exposes the card list, progress text and star count text of the word flip card screen. It
 * declares two bindable variables, a view model and the activity, whose setters subclasses supply.
 * There are no getters, so the stored values are reachable only from subclasses.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardViewModel;
import ai.zile.app.course.lesson.sections.game.flip.view.FlipCardRecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityWordFlipCardBinding extends ViewDataBinding {
    @NonNull
    public final FlipCardRecyclerView rvCards;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvStarCount;
    @Bindable
    protected WordFlipCardViewModel mViewModel;
    @Bindable
    protected WordFlipCardActivity mActivity;

    protected CourseActivityWordFlipCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FlipCardRecyclerView rvCards, TextView tvProgress, TextView tvStarCount) {
        super(bindingComponent, root, localFieldCount);
        this.rvCards = rvCards;
        this.tvProgress = tvProgress;
        this.tvStarCount = tvStarCount;
    }

    public abstract void setViewModel(@Nullable WordFlipCardViewModel viewModel);

    public abstract void setActivity(@Nullable WordFlipCardActivity activity);
}

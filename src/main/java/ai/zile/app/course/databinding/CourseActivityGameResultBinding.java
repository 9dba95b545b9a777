/*
 * Declares the views and variables of the game result screen. Three star images, a trophy layout
 * and an exit text are final fields, and the activity and its view model are bindable variables.
 * Subclasses must implement both setters, which are how the screen hands these two objects to the
 * layout.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityGameResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final RelativeLayout layoutTrophy;
    @NonNull
    public final TextView tvExit;
    /**
     * Readable only by subclasses; callers change it through setActivity.
     */
    @Bindable
    protected GameResultActivity activity;
    @Bindable
    protected GameResultViewModel viewModel;

    protected CourseActivityGameResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, RelativeLayout layoutTrophy, TextView tvExit) {
        // The subclass supplies localFieldCount, which tells the base how many observable values
        // it may watch.
        super(bindingComponent, root, localFieldCount);
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.layoutTrophy = layoutTrophy;
        this.tvExit = tvExit;
    }

    public abstract void setActivity(@Nullable GameResultActivity activity);

    public abstract void setViewModel(@Nullable GameResultViewModel viewModel);
}

/*
 * Abstract binding for the show-time layout, exposing the back image view and two bindable
 * variables, the show-time view model and activity, whose setters the subclass implements.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.showtime.ShowTimeActivity;
import ai.zile.app.course.lesson.sections.showtime.ShowTimeViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityShowTimeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewBack;
    @Bindable
    protected ShowTimeViewModel mViewModel;
    /**
     * Nullable; the subclass ignores back clicks while it is null.
     */
    @Bindable
    protected ShowTimeActivity mActivity;

    protected CourseActivityShowTimeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imageViewBack) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewBack = imageViewBack;
    }

    public abstract void setViewModel(@Nullable ShowTimeViewModel viewModel);

    public abstract void setActivity(@Nullable ShowTimeActivity activity);
}

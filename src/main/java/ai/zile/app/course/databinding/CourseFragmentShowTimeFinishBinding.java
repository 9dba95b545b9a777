/*
 * Holds a finish page's cover image and title text as final fields, plus a view-model variable. A
 * subclass passes the two views to the constructor and implements setViewModel to store the model.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.showtime.fragment.finish.ShowTimeFinishViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseFragmentShowTimeFinishBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewCover;
    @NonNull
    public final TextView textViewTitle;
    @Bindable
    protected ShowTimeFinishViewModel mViewModel;

    protected CourseFragmentShowTimeFinishBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imageViewCover, TextView textViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewCover = imageViewCover;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Null is accepted and clears the stored model.
     */
    public abstract void setViewModel(@Nullable ShowTimeFinishViewModel viewModel);
}

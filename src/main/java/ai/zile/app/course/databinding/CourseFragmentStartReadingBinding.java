/*
 * Holds a reading start page's container, cover image and Lottie animation view as final fields,
 * plus a bindable view-model variable. A subclass passes the three views in and supplies
 * setViewModel. The page then drives the views through these fields.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.reading.fragment.start.ReadingStartViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CourseFragmentStartReadingBinding extends ViewDataBinding {
    @NonNull
    public final View startLayout;
    @NonNull
    public final ImageView coverImage;
    /**
     * Typed as LottieAnimationView, so callers can drive the animation through this field
     * directly.
     */
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Null until the subclass setter is called.
     */
    @Bindable
    protected ReadingStartViewModel mViewModel;

    protected CourseFragmentStartReadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View startLayout, ImageView coverImage, LottieAnimationView animationView) {
        super(bindingComponent, root, localFieldCount);
        this.startLayout = startLayout;
        this.coverImage = coverImage;
        this.animationView = animationView;
    }

    public abstract void setViewModel(@Nullable ReadingStartViewModel viewModel);
}

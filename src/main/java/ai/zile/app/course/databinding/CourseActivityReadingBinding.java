/*
 * Abstract binding for the reading screen layout, exposing the book frame, the page container, the
 * Lottie book-opening animation, the translate and pause/start buttons, and the cover frame and
 * image. It also holds one bindable reading view model, whose title, page and translation fields
 * the subclass binds to text views. The view references are final and set once in the constructor
 * from the views the subclass maps.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.reading.ReadingViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CourseActivityReadingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutBook;
    @NonNull
    public final RelativeLayout layoutPageContainer;
    @NonNull
    public final LottieAnimationView lottieOpenBook;
    @NonNull
    public final ImageView btnTranslate;
    @NonNull
    public final ImageView btnPauseAndStart;
    @NonNull
    public final FrameLayout layoutCover;
    @NonNull
    public final ImageView ivCover;
    /**
     * Null is allowed; the subclass then clears all three bound texts and hides the translation
     * view.
     */
    @Bindable
    protected ReadingViewModel mViewModel;

    protected CourseActivityReadingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout layoutBook, RelativeLayout layoutPageContainer, LottieAnimationView lottieOpenBook,
            ImageView btnTranslate, ImageView btnPauseAndStart, FrameLayout layoutCover, ImageView ivCover) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBook = layoutBook;
        this.layoutPageContainer = layoutPageContainer;
        this.lottieOpenBook = lottieOpenBook;
        this.btnTranslate = btnTranslate;
        this.btnPauseAndStart = btnPauseAndStart;
        this.layoutCover = layoutCover;
        this.ivCover = ivCover;
    }

    public abstract void setViewModel(@Nullable ReadingViewModel viewModel);
}

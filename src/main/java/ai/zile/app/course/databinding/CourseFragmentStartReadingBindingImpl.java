/*
 * Builds the reading start binding from an inflated root and accepts one variable, the view model.
 * Slots 1 to 3 come from the static id table and are cast to the parent's types. Setting the model
 * stores it without scheduling a rebind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.reading.fragment.start.ReadingStartViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public class CourseFragmentStartReadingBindingImpl extends CourseFragmentStartReadingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.start_layout, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.animation_view, 3);
    }

    public CourseFragmentStartReadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids. Raising an id's slot number means raising
        // this size too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CourseFragmentStartReadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view under animation_view is not a LottieAnimationView, this cast fails with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (LottieAnimationView) bindings[3]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if another type arrives under the viewModel id.
            // Any other id returns false.
            setViewModel((ReadingStartViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReadingStartViewModel viewModel) {
        // Stored only; no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }
}

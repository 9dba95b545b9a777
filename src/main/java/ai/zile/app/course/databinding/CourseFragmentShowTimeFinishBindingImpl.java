/*
 * Builds the finish binding from an inflated root and routes the single viewModel variable to its
 * setter. The views come from slots 1 and 2 of the mapped array. Storing a model schedules no
 * rebind, and the bindings pass is empty.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.showtime.fragment.finish.ShowTimeFinishViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CourseFragmentShowTimeFinishBindingImpl extends CourseFragmentShowTimeFinishBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view_cover, 1);
        sViewsWithIds.put(R.id.text_view_title, 2);
    }

    public CourseFragmentShowTimeFinishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root at slot 0 and the cover and title at slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CourseFragmentShowTimeFinishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.viewModel returns false and stores nothing. A value of the wrong
        // type under viewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ShowTimeFinishViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShowTimeFinishViewModel viewModel) {
        // Only the field is set; no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }
}

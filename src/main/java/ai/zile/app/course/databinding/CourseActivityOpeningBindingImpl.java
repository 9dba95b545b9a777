/*
 * Concrete binding for the opening layout that maps the inflated view tree once, hands the
 * iv_animation view to the base class and then has nothing to bind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CourseActivityOpeningBindingImpl extends CourseActivityOpeningBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the iv_animation id to slot 1 of the array that mapBindings fills; the constructor
        // reads that slot.
        sViewsWithIds.put(R.id.iv_animation, 1);
    }

    public CourseActivityOpeningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of size 2 covers slot 1, and localFieldCount 0 because no observable is
        // registered; setVariable returns false for every id.
        super(bindingComponent, root, 0, (ImageView) mapBindings(bindingComponent, root, 2, null, sViewsWithIds)[1]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

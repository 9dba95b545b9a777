/*
 * Builds the resource-check binding by finding its views in the inflated layout. The layout has no
 * variables or expressions, so the bind pass does nothing.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CourseActivityCheckCourseResourceBindingImpl extends CourseActivityCheckCourseResourceBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id is mapped to a slot in the bindings array; slot 1 becomes progressBar and slot 2
        // tvProgress, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_progress, 2);
    }

    public CourseActivityCheckCourseResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array and has to exceed the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CourseActivityCheckCourseResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every call reports that it was not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Binds a layout that exposes no child views and takes no variables. The public constructor maps
 * only the root into a one-slot array. The private constructor then clears the root's plain tag,
 * attaches the binding to the root and invalidates it. The pass that follows has nothing to run.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An empty frame (slot 0) that no screen inflates; the mapper still names it.
 */
public class CourseFragmentBindingImpl extends CourseFragmentBinding  {

    public CourseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private CourseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused, so any caller of setVariable gets false.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

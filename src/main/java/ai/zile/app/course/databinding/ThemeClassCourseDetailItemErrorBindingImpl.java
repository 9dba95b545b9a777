/*
 * Concrete binding with just the root in a one-slot array. It binds nothing, so setVariable
 * rejects every id and executeBindings does no work.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The placeholder row of a level without lessons. */
public class ThemeClassCourseDetailItemErrorBindingImpl extends ThemeClassCourseDetailItemErrorBinding {
    public ThemeClassCourseDetailItemErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ThemeClassCourseDetailItemErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Still tags the root, so this binding can be fetched from the view like any other.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

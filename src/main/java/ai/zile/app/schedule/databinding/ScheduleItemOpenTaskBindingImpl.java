/*
 * Concrete binding for a static layout: it maps only the root and tags it, then has nothing to
 * bind, because no variable is accepted and executeBindings is empty.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemOpenTaskBindingImpl extends ScheduleItemOpenTaskBinding {
    public ScheduleItemOpenTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ScheduleItemOpenTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the generic caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

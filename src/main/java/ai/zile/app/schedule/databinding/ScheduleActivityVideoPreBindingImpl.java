/*
 * Binds the video preview layout without scanning for child views, with zero observed fields. The
 * root is tagged so the binding can be found from it; no variables are taken and nothing is bound.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleActivityVideoPreBindingImpl extends ScheduleActivityVideoPreBinding {
    public ScheduleActivityVideoPreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so every id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

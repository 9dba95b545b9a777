/*
 * Builds the footer row binding from a one-slot array with no id table, so no inner view is looked
 * up. It refuses every variable, and its binding pass is empty, so the invalidateAll in the
 * constructor has no visible effect.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemBilingualScheduleFooterBindingImpl extends ScheduleItemBilingualScheduleFooterBinding {
    public ScheduleItemBilingualScheduleFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ScheduleItemBilingualScheduleFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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

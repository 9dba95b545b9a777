/*
 * Binds an allowed-use-time row with nothing to compute: tvTime is found by id in slot 1 of two,
 * every variable is refused, and executeBindings is empty.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DeviceItemAllowUseTimeBindingImpl extends DeviceItemAllowUseTimeBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvTime, 1);
    }

    public DeviceItemAllowUseTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private DeviceItemAllowUseTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        setRootTag(root);
        // Still gives the framework its first pass, even though executeBindings does nothing.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so no variable can be set on this row.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

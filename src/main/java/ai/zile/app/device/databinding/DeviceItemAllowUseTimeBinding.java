/*
 * Holds the one TextView of an allowed-use-time row, set by the constructor; the binding declares
 * no variables, so the row's text is set from outside.
 */
package ai.zile.app.device.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceItemAllowUseTimeBinding extends ViewDataBinding {
    public final android.widget.TextView tvTime;

    protected DeviceItemAllowUseTimeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
    }
}

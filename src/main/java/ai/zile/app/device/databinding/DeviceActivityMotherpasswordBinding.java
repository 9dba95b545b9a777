/*
 * Abstract data-binding base of the parent-password screen: it exposes the right-hand text view
 * and holds the activity as its one variable, which the generated subclass stores before
 * requesting a rebind.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.setting.MotherPasswordSettingActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceActivityMotherpasswordBinding extends ViewDataBinding {
    public final android.widget.TextView tvRight;

    @Nullable
    protected MotherPasswordSettingActivity mActivity;

    protected DeviceActivityMotherpasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvRight) {
        super(bindingComponent, root, localFieldCount);
        this.tvRight = tvRight;
    }

    /**
     * Called by the subclass's setVariable when BR.activity is set.
     */
    public abstract void setActivity(@Nullable MotherPasswordSettingActivity activity);
}

/*
 * Holds the unbind screen's avatar, serial and admin views, each set once by the constructor, and
 * the nullable UnBindingActivity that the subclass calls when the unbind view is tapped; that
 * tapped view has no field here.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.setting.binding.UnBindingActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceActivityUnbindingBinding extends ViewDataBinding {
    public final android.widget.ImageView ivAvatar;
    public final android.widget.TextView tvSn;
    public final android.widget.TextView tvAdmin;

    @Nullable
    protected UnBindingActivity mActivity;

    protected DeviceActivityUnbindingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.ImageView ivAvatar, android.widget.TextView tvSn, android.widget.TextView tvAdmin) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvSn = tvSn;
        this.tvAdmin = tvAdmin;
    }

    public abstract void setActivity(@Nullable UnBindingActivity activity);
}

/*
 * Declares the settings screen's server and logout rows as public fields and holds the
 * SettingActivity a subclass stores through setActivity; the other rows have no fields here.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.setting.SettingActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final View layoutServer;
    @NonNull
    public final View layoutLogout;
    /**
     * Null until setActivity runs; no getter is declared.
     */
    @Nullable
    protected SettingActivity mActivity;

    protected UserActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View layoutServer, View layoutLogout) {
        super(bindingComponent, root, localFieldCount);
        this.layoutServer = layoutServer;
        this.layoutLogout = layoutLogout;
    }

    public abstract void setActivity(@Nullable SettingActivity activity);
}

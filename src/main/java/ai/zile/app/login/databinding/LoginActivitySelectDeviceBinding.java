/*
 * Holds the select-device screen's views as final fields set once in the constructor: a
 * ConvenientBanner, a back area and two text views. It also holds the screen's activity as a
 * bindable layout variable, which reaches the binding only through setActivity, implemented by a
 * subclass.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.login.device.select.SelectDeviceActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;

/** banner is the layout's convenientBanner. */
public abstract class LoginActivitySelectDeviceBinding extends ViewDataBinding {
    public final ConvenientBanner banner;
    public final FrameLayout backLayout;
    public final TextView tvAddDevice;
    public final TextView tvTitle;

    /**
     * Bindable, so setting it through setActivity lets the binding refresh the layout expressions
     * that read it.
     */
    @Bindable
    protected SelectDeviceActivity activity;

    protected LoginActivitySelectDeviceBinding(DataBindingComponent component, View root, int localFieldCount,
            ConvenientBanner banner, FrameLayout backLayout, TextView tvAddDevice, TextView tvTitle) {
        super(component, root, localFieldCount);
        this.banner = banner;
        this.backLayout = backLayout;
        this.tvAddDevice = tvAddDevice;
        this.tvTitle = tvTitle;
    }

    public abstract void setActivity(@Nullable SelectDeviceActivity activity);
}

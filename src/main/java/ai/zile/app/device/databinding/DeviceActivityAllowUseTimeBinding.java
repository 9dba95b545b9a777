/*
 * Abstract data-binding base of the allow-use-time screen: it exposes the list view and holds the
 * presenter that the generated subclass calls when the add button is clicked.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceActivityAllowUseTimeBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Nullable
    protected AllowUseTimeActivity mPresenter;

    protected DeviceActivityAllowUseTimeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the presenter and schedule a rebind.
     */
    public abstract void setPresenter(@Nullable AllowUseTimeActivity presenter);
}

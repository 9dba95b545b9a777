/*
 * Declares the binding for the delete-schedule tips dialog: it holds the DeleteConfirmDialog its
 * buttons act on, which setDialog sets and which may be null.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.dialog.DeleteConfirmDialog;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceDialogDeleteScheduleTipsBinding extends ViewDataBinding {

    @Nullable
    protected DeleteConfirmDialog mDialog;

    protected DeviceDialogDeleteScheduleTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The Impl stores the dialog in mDialog and requests a rebind.
     */
    public abstract void setDialog(@Nullable DeleteConfirmDialog dialog);
}

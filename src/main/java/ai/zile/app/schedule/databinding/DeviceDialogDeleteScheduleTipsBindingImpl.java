/*
 * Wires the delete-tips dialog's two tagged buttons to its DeleteConfirmDialog: ClickBindings
 * turns taps into onClick calls numbered 1 and 2, and onClick dismisses or confirms whichever
 * dialog is set at tap time.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.dialog.DeleteConfirmDialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DeviceDialogDeleteScheduleTipsBindingImpl extends DeviceDialogDeleteScheduleTipsBinding implements ViewClickListener.Callback {
    private static final SparseIntArray viewIdMap = null;
    private final ClickBindings clicks;

    public DeviceDialogDeleteScheduleTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 and 2 hold the two tagged click views that ClickBindings reads; there is no id
        // map, so untagged views are not collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private DeviceDialogDeleteScheduleTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Built before invalidateAll, because the rebind it requests runs executeBindings, which
        // reads clicks.
        clicks = new ClickBindings(bindings, 2, this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dialog == variableId) {
            setDialog((DeleteConfirmDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable DeleteConfirmDialog dialog) {
        this.mDialog = dialog;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Listeners are reset on each rebind; they hold no dialog, so changing the dialog needs no
        // new listener.
        clicks.bind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The dialog is read once into a local, and with no dialog set a tap does nothing; any
        // source other than 1 or 2 is also ignored.
        DeleteConfirmDialog dialog = mDialog;
        if (dialog == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.confirm();
                break;
        }
    }
}

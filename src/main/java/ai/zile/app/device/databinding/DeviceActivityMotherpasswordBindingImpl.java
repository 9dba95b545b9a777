/*
 * Binds the parent-password layout by looking up one view: viewIdMap sends tvRight to slot 1 of
 * the two-slot array from mapBindings, and the constructor hands it to the base class. Setting the
 * activity stores it and requests a rebind, but executeBindings is empty, so a rebind changes no
 * view.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.setting.MotherPasswordSettingActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DeviceActivityMotherpasswordBindingImpl extends DeviceActivityMotherpasswordBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvRight, 1);
    }

    public DeviceActivityMotherpasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private DeviceActivityMotherpasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the activity variable. The value is cast without a type check, so
        // an object of another type raises ClassCastException here.
        if (BR.activity == variableId) {
            setActivity((MotherPasswordSettingActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable MotherPasswordSettingActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Finds the six text views through viewIdMap, which places them in slots 1 to 6 of the seven-slot
 * array from mapBindings, and passes them to the base constructor in that order. Setting the
 * activity only stores it and requests a rebind. executeBindings is empty, so the binding itself
 * writes no text.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.info.DeviceInfoActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DeviceActivityInfoBindingImpl extends DeviceActivityInfoBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvAppVersion, 1);
        viewIdMap.put(R.id.tvDeviceId, 2);
        viewIdMap.put(R.id.tvFirmwareVersion, 3);
        viewIdMap.put(R.id.tvWifi, 4);
        viewIdMap.put(R.id.tvBattery, 5);
        viewIdMap.put(R.id.tvDeviceAppVersion, 6);
    }

    public DeviceActivityInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the indices 0 to 6 used below; if the layout lacks one of the ids,
        // that slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private DeviceActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable other than activity is refused with false.
        if (BR.activity == variableId) {
            setActivity((DeviceInfoActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable DeviceInfoActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

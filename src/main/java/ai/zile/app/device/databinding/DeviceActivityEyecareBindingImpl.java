/*
 * Binds the eye-care layout by view id alone. mapBindings fills three slots, viewIdMap puts the
 * two switches in slots 1 and 2, and the constructor sets the concrete fields once. The activity
 * variable is stored and a rebind is requested, but executeBindings has nothing to bind, so a
 * rebind changes no view.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.eyecare.DeviceEyeCareActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DeviceActivityEyecareBindingImpl extends DeviceActivityEyecareBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.blueRaySwitch, 1);
        viewIdMap.put(R.id.distanceReminderSwitch, 2);
    }

    public DeviceActivityEyecareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private DeviceActivityEyecareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[1]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the activity variable is recognised; any other id returns false so the caller can
        // tell the value was not applied.
        if (BR.activity == variableId) {
            setActivity((DeviceEyeCareActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable DeviceEyeCareActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Wires the sleep-time screen's three tappable views to the setting package's SettingTimeActivity.
 * The constructor maps the views and builds a numbered click listener for each, executeBindings
 * hands out the listeners, and onClick turns the number into a start picker, end picker or save
 * call. The activity is read only at tap time, so it can be set later or cleared.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.setting.timesetting.SettingTimeActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DeviceActivitySleepSettingTimeBindingImpl extends DeviceActivitySleepSettingTimeBinding implements ViewClickListener.Callback {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final BindingListener mCallback1;
    private final BindingListener mCallback2;
    private final BindingListener mCallback3;
    private final View[] clickViews = new View[5];

    static {
        // Only the picker container, in slot 4, is found by id; slots 1 to 3 come from binding
        // tags, within the five slots mapBindings is told of.
        viewIdMap.put(R.id.pickerContainer, 4);
    }

    public DeviceActivitySleepSettingTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private DeviceActivitySleepSettingTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        // Slot 3 is not passed to the superclass; clickViews[3] is the only reference kept to that
        // view, and a tap on it saves the sleep time.
        mCallback1 = new ViewClickListener(this, 1);
        clickViews[1] = (View) bindings[1];
        mCallback2 = new ViewClickListener(this, 2);
        clickViews[2] = (View) bindings[2];
        mCallback3 = new ViewClickListener(this, 3);
        clickViews[3] = (View) bindings[3];
        setRootTag(root);
        // Schedules the first executeBindings so the listeners are attached even before
        // setActivity runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((SettingTimeActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable SettingTimeActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingAdapters.setOnClick(clickViews[1], mCallback1);
        BindingAdapters.setOnClick(clickViews[2], mCallback2);
        BindingAdapters.setOnClick(clickViews[3], mCallback3);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // A single read keeps the null test and the call on the same activity; when none is set,
        // taps are ignored.
        SettingTimeActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                activity.showStartTimePicker();
                break;
            case 2:
                activity.showEndTimePicker();
                break;
            case 3:
                activity.saveSleepTime();
                break;
        }
    }
}

/*
 * Routes the unbind screen's one tappable view to UnBindingActivity.showUnbindDialog. The
 * constructor finds the views and builds a listener numbered 1, executeBindings hands it to the
 * view, and onClick checks the number. The activity is read at tap time, so taps before
 * setActivity do nothing.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.setting.binding.UnBindingActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DeviceActivityUnbindingBindingImpl extends DeviceActivityUnbindingBinding implements ViewClickListener.Callback {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final BindingListener mCallback1;
    /**
     * Sized to match the five slot numbers, though only index 1 is filled.
     */
    private final View[] clickViews = new View[5];

    static {
        // The three displayed views are found by id in slots 2 to 4; the tapped view in slot 1 is
        // found by its binding tag.
        viewIdMap.put(R.id.ivAvatar, 2);
        viewIdMap.put(R.id.tvSn, 3);
        viewIdMap.put(R.id.tvAdmin, 4);
    }

    public DeviceActivityUnbindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private DeviceActivityUnbindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[1]).setTag(null);
        mCallback1 = new ViewClickListener(this, 1);
        clickViews[1] = (View) bindings[1];
        setRootTag(root);
        // Makes the first executeBindings attach the listener; setActivity only requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((UnBindingActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable UnBindingActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingAdapters.setOnClick(clickViews[1], mCallback1);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // One read, so the null test and the call use the same activity.
        UnBindingActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                activity.showUnbindDialog();
                break;
        }
    }
}

/*
 * Maps the layout's views into three binding slots, takes the recycler view from slot 2 and turns
 * the tagged view in slot 1 into the add button. The constructor builds the click listener, and
 * invalidateAll makes executeBindings attach it. A click then reaches onClick with id 1, which
 * calls addTime on whatever presenter is set at that moment.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DeviceActivityAllowUseTimeBindingImpl extends DeviceActivityAllowUseTimeBinding implements ViewClickListener.Callback {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final BindingListener mCallback1;
    /**
     * Indexed by binding slot, so only index 1 is filled and the other entries stay null.
     */
    private final View[] clickViews = new View[3];

    static {
        viewIdMap.put(R.id.recyclerView, 2);
    }

    public DeviceActivityAllowUseTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private DeviceActivityAllowUseTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because the layout observes no fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[1]).setTag(null);
        // Id 1 is the value onClick switches on to call addTime.
        mCallback1 = new ViewClickListener(this, 1);
        clickViews[1] = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((AllowUseTimeActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable AllowUseTimeActivity presenter) {
        this.mPresenter = presenter;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingAdapters.setOnClick(clickViews[1], mCallback1);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        AllowUseTimeActivity presenter = mPresenter;
        // A click that comes before setPresenter, or after the presenter was set to null, is
        // ignored.
        if (presenter == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                presenter.addTime();
                break;
        }
    }
}

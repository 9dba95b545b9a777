/*
 * Binds the device-selection screen's views to a SelectDeviceActivity and sends taps on two of
 * them to that activity. The constructor maps the inflated layout into an array of view slots,
 * clears their tags and builds two ViewClickListener objects. Each listener carries an id that
 * comes back through onClick. A dirty-flag long, guarded by synchronized blocks, records what
 * needs rebinding, and executeBindings attaches the listeners only after a full invalidation. The
 * activity is read when a tap happens, so taps before setActivity, or after it is set to null, do
 * nothing.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.login.BR;
import ai.zile.app.login.R;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.login.device.select.SelectDeviceActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class LoginActivitySelectDeviceBindingImpl extends LoginActivitySelectDeviceBinding implements ViewClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.convenientBanner, 4);
        sViewsWithIds.put(R.id.tvAddDevice, 5);
    }

    /**
     * Value 1 marks a new activity and value 2 a full invalidation; the initial -1 has every bit
     * set until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final BindingListener addDeviceClickListener;
    @NonNull
    private final LinearLayout innerLayout;
    @Nullable
    private final BindingListener backClickListener;

    public LoginActivitySelectDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Six is the number of view slots, 0 to 5, that mapBindings fills.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private LoginActivitySelectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConvenientBanner) bindings[4], (FrameLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        innerLayout = (LinearLayout) bindings[2];
        innerLayout.setTag(null);
        backLayout.setTag(null);
        setRootTag(root);
        // The numbers are the ids onClick switches on: 2 calls jumpToBind and 1 calls
        // onBackPressed.
        addDeviceClickListener = new ViewClickListener(this, 2);
        backClickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops any pending activity bit; executeBindings has no
            // work for that bit on its own.
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            this.setActivity((SelectDeviceActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SelectDeviceActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.activity);
        // Only value 1 is set here, so executeBindings leaves the listeners as they are; onClick
        // reads this.activity on each tap, so no rebind is needed. Example: after construction the
        // flags are 2, setActivity makes them 3, and the next pass sees bit 2 and attaches both
        // listeners; a later setActivity leaves 1, which changes no view.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change made during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectDeviceActivity activity = this.activity;
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setOnClick(innerLayout, addDeviceClickListener);
            BindingAdapters.setOnClick(backLayout, backClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass is given 0, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        boolean result;
        // A null activity turns the tap into a no-op, and result only records that check. Unknown
        // ids go to default and are ignored.
        switch (id) {
            case 1: {
                SelectDeviceActivity activity = this.activity;
                result = activity != null;
                if (result) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                SelectDeviceActivity activity = this.activity;
                result = activity != null;
                if (result) {
                    activity.jumpToBind();
                }
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Binds an 8-slot layout and sends clicks on three of its views to a RemedyBabyInfoActivity. The
 * constructor clears the tags on the four views it drives and creates three numbered
 * ViewClickListener callbacks. onClick switches on their ids and forwards each click to finish,
 * observeTermInfo or submitInfo. mDirtyFlags holds the pending work and is read and written under
 * the object lock: bit 0x2 attaches the click handlers and bit 0x1 marks a new activity. Handlers
 * read mActivity when a click arrives, so replacing the activity needs no new listeners.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.device.punchcard.RemedyBabyInfoActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ScheduleActivityRemedyBabyInfoBindingImpl extends ScheduleActivityRemedyBabyInfoBinding implements ViewClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 come from these ids; slots 0 to 3 are filled without this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.viewDivider0, 6);
        sViewsWithIds.put(R.id.tvNumber02, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks, numbered by their source id
    @Nullable
    private final BindingListener mCallback2;
    @Nullable
    private final BindingListener mCallback1;
    @Nullable
    private final BindingListener mCallback3;

    public ScheduleActivityRemedyBabyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the highest index used, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleActivityRemedyBabyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backLayout.setTag(null);
        this.tvNumber01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which replaces the all-ones initial value on the call from the
                // constructor and drops any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is accepted; other ids return false, and a value that is not
        // a RemedyBabyInfoActivity throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((RemedyBabyInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable RemedyBabyInfoActivity Activity) {
        // Sets bit 0x1 and requests a rebind, but executeBindings acts only on 0x2, so that pass
        // reattaches nothing; onClick still reaches the new activity because it reads mActivity on
        // each click.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so bits set by a concurrent setter
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemedyBabyInfoActivity activity = mActivity;

        // Example: right after construction mDirtyFlags is 0x2, so this pass attaches all three
        // handlers; a later pass triggered only by setActivity sees 0x1 and skips them.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setOnClick(this.btnSubmit, mCallback3);
                BindingAdapters.setOnClick(this.backLayout, mCallback1);
                BindingAdapters.setOnClick(this.tvNumber01, mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                RemedyBabyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // The back control closes the activity; with no activity set, the click is
                    // ignored.
                    activity.finish();
                }
                break;
            }
            case 2: {
                RemedyBabyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.observeTermInfo();
                }
                break;
            }
            case 3: {
                RemedyBabyInfoActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.submitInfo();
                }
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Concrete binding for the work-wall layout. It resolves the layout's views into an eleven-slot
 * array, hands them to the abstract base, and wires two containers' clicks to the bound activity's
 * back action. Dirty flags guarded by synchronized(this) record what changed, and executeBindings
 * clears them and reapplies only the parts they mark. Setting the activity variable records a
 * change but binds nothing new, because the click callbacks read the field at click time, so the
 * variable can be set before or after the first bind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.base.view.WebProgressBarView;
import ai.zile.app.base.web.bridge.DWebView;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.utils.WorkWallActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CourseActivityWorkWallBindingImpl extends CourseActivityWorkWallBinding implements ViewClickListener.Callback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 2 are left for the root and
     * the two containers that get click listeners.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final BindingListener mCallback2;
    @Nullable
    private final BindingListener mCallback1;
    /**
     * Bit 0x1 marks a new activity variable and 0x2 marks a full invalidation; only 0x2 triggers
     * work in executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout framecontainer0;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.layout_toolbar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.framelayout, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.webprogress, 7);
        sViewsWithIds.put(R.id.layout_toolbar_transparent, 8);
        sViewsWithIds.put(R.id.iv_back_pressed, 9);
        sViewsWithIds.put(R.id.tvTitleWhite, 10);
    }

    public CourseActivityWorkWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CourseActivityWorkWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (ImageView) bindings[9], (RelativeLayout) bindings[3], (RelativeLayout) bindings[8], (FrameLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[10], (DWebView) bindings[6], (WebProgressBarView) bindings[7]);
        // This value is replaced by invalidateAll at the end of the constructor, which sets 0x2 so
        // the first bind attaches the click listeners.
        mDirtyFlags = -1;
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        mboundView0.setTag(null);
        framecontainer0 = (FrameLayout) bindings[2];
        framecontainer0.setTag(null);
        contentFrame.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here match the cases in onClick: 1 for contentFrame and 2 for the
        // container at slot 2, as executeBindings assigns them.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.workWallActivity == variableId) {
            setWorkWallActivity((WorkWallActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWorkWallActivity(@Nullable WorkWallActivity workWallActivity) {
        this.workWallActivity = workWallActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.workWallActivity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkWallActivity workWallActivity = this.workWallActivity;
        // Listeners are attached only on a full invalidation; a later setWorkWallActivity sets
        // just 0x1, so this block is skipped and the existing listeners stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.framecontainer0, mCallback2);
            BindingAdapters.setOnClick(this.contentFrame, mCallback1);
        }
    }

    /**
     * No observable fields are tracked (the local field count is 0), so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean workWallActivityJavaLangObjectNull = false;
        switch (sourceId) {
            case 1:
                // Both sources do the same thing; with no activity bound, the click is ignored.
                workWallActivityJavaLangObjectNull = (this.workWallActivity) != (null);
                if (workWallActivityJavaLangObjectNull) {
                    this.workWallActivity.onBackPressed();
                }
                break;
            case 2:
                workWallActivityJavaLangObjectNull = (this.workWallActivity) != (null);
                if (workWallActivityJavaLangObjectNull) {
                    this.workWallActivity.onBackPressed();
                }
                break;
        }
    }

}

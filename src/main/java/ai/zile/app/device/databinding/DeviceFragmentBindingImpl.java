/*
 * Binds the device screen's layout and routes clicks on five of its views to a DeviceFragment. The
 * constructor fills 25 view slots through mapBindings and hands them to the superclass. It then
 * clears the tags on the six views it drives and creates five ViewClickListener callbacks, each
 * carrying its own source id. mDirtyFlags is the state shared by the setters, invalidateAll,
 * hasPendingBindings and executeBindings, which touch it under the object lock. A pass that sees
 * bit 0x4 attaches the click handlers, and onClick looks up the current fragment only when a click
 * arrives.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.device.main.DeviceViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeviceFragmentBindingImpl extends DeviceFragmentBinding implements ViewClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each listed view id to its slot in the bindings array, 6 through 24; slots 0 to 5
        // are filled without this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.imageViewScan, 7);
        sViewsWithIds.put(R.id.btn_test, 8);
        sViewsWithIds.put(R.id.relativeDevice, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.contentView, 11);
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.toolbar_layout, 13);
        sViewsWithIds.put(R.id.taskSettingTitle, 14);
        sViewsWithIds.put(R.id.tvTaskName, 15);
        sViewsWithIds.put(R.id.PunchCard, 16);
        sViewsWithIds.put(R.id.tvProgress, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
        sViewsWithIds.put(R.id.device_title_up, 19);
        sViewsWithIds.put(R.id.tvTaskNameup, 20);
        sViewsWithIds.put(R.id.PunchCardup, 21);
        sViewsWithIds.put(R.id.tabLayout, 22);
        sViewsWithIds.put(R.id.scheduleViewPager, 23);
        sViewsWithIds.put(R.id.framelayout, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    // click callbacks, numbered by their source id
    @Nullable
    private final BindingListener mCallback1;
    @Nullable
    private final BindingListener mCallback4;
    @Nullable
    private final BindingListener mCallback2;
    @Nullable
    private final BindingListener mCallback5;
    @Nullable
    private final BindingListener mCallback3;

    public DeviceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the highest index used, 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DeviceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget type the superclass expects; a layout whose view at a
        // slot has another type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            );
        this.linearLayoutLeft.setTag(null);
        this.linearLayoutRight.setTag(null);
        this.relativeLayoutHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.imageViewSettings.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback3 = new ViewClickListener(this, 3);
        // Starts the first pass by marking bit 0x4, the only bit executeBindings acts on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setFragment is dropped here;
                // executeBindings takes no action for that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setFragment, even though a pass
            // for that bit attaches nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than fragment and viewModel; a value of the wrong type for a
        // matched id throws ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((DeviceFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DeviceFragment Fragment) {
        // Example: setFragment(f) leaves mDirtyFlags at 0x1, the next executeBindings sees 0x1 &
        // 0x4 == 0 and reattaches nothing, yet clicks still reach f because onClick reads
        // mFragment at click time.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable DeviceViewModel ViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind;
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field observers are registered here, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during the pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceFragment fragment = mFragment;

        // Source ids attached here: relativeLayoutHeader 1, linearLayoutLeft 2, imageViewSettings
        // 3, linearLayoutRight 4, and the frame in slot 5 gets 5.
        if ((dirtyFlags & 0x4L) != 0) {
                BindingAdapters.setOnClick(this.linearLayoutLeft, mCallback2);
                BindingAdapters.setOnClick(this.linearLayoutRight, mCallback4);
                BindingAdapters.setOnClick(this.relativeLayoutHeader, mCallback1);
                BindingAdapters.setOnClick(this.mboundView5, mCallback5);
                BindingAdapters.setOnClick(this.imageViewSettings, mCallback3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mFragment when the click happens and ignores the click while it is null.
        // Ids 2 and 4 both call onPunchCardClick. Unknown ids do nothing.
        switch (sourceId) {
            case 1: {
                DeviceFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onStatusClick();
                }
                break;
            }
            case 2: {
                DeviceFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onPunchCardClick();
                }
                break;
            }
            case 5: {
                DeviceFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.showScheduleDialog();
                }
                break;
            }
            case 3: {
                DeviceFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // The only case that uses callbackArg_0: the clicked view, imageViewSettings,
                    // is passed on to showLevelMenu.
                    fragment.showLevelMenu(callbackArg_0);
                }
                break;
            }
            case 4: {
                DeviceFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onPunchCardClick();
                }
                break;
            }
            default:
                break;
        }
    }
}

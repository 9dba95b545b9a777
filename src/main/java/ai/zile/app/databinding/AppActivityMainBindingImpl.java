/*
 * Data binding for the main activity layout: it maps nine views, sends audio-player clicks and
 * navigation selections to the bound MainActivity, and feeds that activity's fragments to the view
 * pager. Two dirty bits drive it: 0x1 set by setMainActivity and 0x2 set by invalidateAll, which
 * the constructor calls. executeBindings snapshots and clears the bits under a lock, attaches
 * listeners only when 0x2 is set, and rebinds fragments when either bit is set. Callbacks read the
 * activity at call time and do nothing while it is null.
 */
package ai.zile.app.databinding;

import ai.zile.app.BR;
import ai.zile.app.R;
import ai.zile.app.binding.callback.MenuItemListener;
import ai.zile.app.binding.callback.ViewClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppActivityMainBindingImpl extends AppActivityMainBinding implements ViewClickListener.Callback, MenuItemListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array from mapBindings; slots 0 to 3 hold the tagged
        // views and these ids fill slots 4 to 8.
        sViewsWithIds.put(R.id.contraintLayout, 4);
        sViewsWithIds.put(R.id.audioPlayerBg1, 5);
        sViewsWithIds.put(R.id.audioPlayerBg, 6);
        sViewsWithIds.put(R.id.playerIcon, 7);
        sViewsWithIds.put(R.id.playerIcon2, 8);
    }
    // listeners
    @Nullable
    private final ai.zile.app.base.binding.BindingListener mCallback3;
    @Nullable
    private final ai.zile.app.base.binding.BindingCallback mCallback2;
    /**
     * Starts with all bits set, so a binding is pending until the constructor's invalidateAll sets
     * it to 0x2.
     */
    private long mDirtyFlags = -1;

    public AppActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AppActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (ai.zile.app.base.view.NoScrollViewPager) bindings[1]
            );
        // Clears the tags used to locate these views while mapping.
        this.audioPlayer.setTag(null);
        this.rootLayout.setTag(null);
        this.navigation.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ViewClickListener(this, 2);
        mCallback2 = new MenuItemListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is dropped, but the fragment binding
                // still runs because its check uses mask 0x3.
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
        // Only BR.mainActivity is handled; the value is cast, so an object of another type throws
        // ClassCastException.
        if (BR.mainActivity == variableId) {
            setMainActivity((ai.zile.app.ui.main.MainActivity) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivity(@Nullable ai.zile.app.ui.main.MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mainActivity);
        // Schedules executeBindings, which reads the new activity through the 0x1 bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together so bits set during this pass are kept for the next one
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.ui.main.MainActivity mainActivity = this.mainActivity;
        java.util.List<androidx.fragment.app.Fragment> fragmentsMainActivity = null;
        androidx.fragment.app.FragmentManager supportFragmentManagerMainActivity = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity both values stay null and bindFragments is still called
                // with them.
                if (mainActivity != null) {
                    // read mainActivity.fragments
                    fragmentsMainActivity = mainActivity.getFragments();
                    // read mainActivity.getSupportFragmentManager()
                    supportFragmentManagerMainActivity = mainActivity.getSupportFragmentManager();
                }
        }
        // The listener objects do not depend on the activity, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            ai.zile.app.base.binding.BindingAdapters.setOnClick(this.audioPlayer, mCallback3);
            ai.zile.app.base.binding.ListenerBindingAdapters.bindNavigationSelected(this.navigation, mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ai.zile.app.base.binding.ViewPagerAdapters.bindFragments(this.viewPager, supportFragmentManagerMainActivity, fragmentsMainActivity, 3);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ai.zile.app.ui.main.MainActivity mainActivity = this.mainActivity;
        // mainActivity != null
        boolean mainActivityJavaLangObjectNull = false;

        // The field is read once into a local, so the null check and the call use the same
        // reference.
        mainActivityJavaLangObjectNull = (mainActivity) != (null);
        if (mainActivityJavaLangObjectNull) {
            mainActivity.showAudioPlayer();
        }
    }

    @Override
    public final void onMenuItemSelected(int sourceId, android.view.MenuItem callbackArg_0) {
        // localize variables for thread safety
        ai.zile.app.ui.main.MainActivity mainActivity = this.mainActivity;
        // mainActivity != null
        boolean mainActivityJavaLangObjectNull = false;

        mainActivityJavaLangObjectNull = (mainActivity) != (null);
        if (mainActivityJavaLangObjectNull) {
            // Passes the selected MenuItem through unchanged.
            mainActivity.onNavigationItemSelected(callbackArg_0);
        }
    }
}

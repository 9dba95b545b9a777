/*
 * Data binding for the user page layout: it finds the page's views, attaches click listeners once,
 * and routes each click to the bound UserFragment. The public constructor collects 23 views into a
 * bindings array and hands them to the base class. It then builds eight ViewClickListener objects,
 * each with this as callback and a fixed index, and calls invalidateAll. The first executeBindings
 * pass sees flag 0x4 and attaches those listeners. A click comes back through onClick or
 * onIndexedClick with its index, and the fragment is read from mFragment at that moment, so
 * setting a fragment later still takes effect without rebinding.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.binding.callback.ViewClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserFragmentBindingImpl extends UserFragmentBinding implements ViewClickListener.Callback {

    /**
     * Click listeners built once in the constructor. The digits in the field names do not match
     * the index each carries: mCallback15 carries 1, mCallback23 carries 2 and mCallback24 carries
     * 3.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Typed as BindingListener because BindingAdapters.setOnClick takes that type, so
     * ViewClickListener must implement both it and View.OnClickListener.
     */
    @Nullable
    private final BindingListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;

    /**
     * Kept here rather than in the base class; it is bindings slot 4 and receives the device
     * click.
     */
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Maps a view id to its slot in the bindings array. Slots 9 to 22 are found by id. Slots 0
        // to 8 are the nine views whose tags the constructor clears.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.framelayoutHead, 9);
        viewIdMap.put(R.id.viewLoginBackground, 10);
        viewIdMap.put(R.id.linearLogin, 11);
        viewIdMap.put(R.id.card_view, 12);
        viewIdMap.put(R.id.iv_baby_head, 13);
        viewIdMap.put(R.id.tv_baby_name, 14);
        viewIdMap.put(R.id.tv_baby_age, 15);
        viewIdMap.put(R.id.frameContainer, 16);
        viewIdMap.put(R.id.linearAddDevice, 17);
        viewIdMap.put(R.id.content, 18);
        viewIdMap.put(R.id.viewDivider1, 19);
        viewIdMap.put(R.id.viewDivider2, 20);
        viewIdMap.put(R.id.viewDivider3, 21);
        viewIdMap.put(R.id.viewDivider4, 22);
    }

    public UserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, covering slots 0 to 22 used by both constructors.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }
    private UserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so this binding never tracks observable
        // changes. The casts must follow the base constructor's parameter order; a slot that holds
        // another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tag that let mapBindings find this view, leaving the view's tag free
        // for other code.
        this.ivParentHead.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        this.relativeLogout.setTag(null);
        this.relativeSetting.setTag(null);
        this.relativeFavorite.setTag(null);
        this.relativeParentInfo.setTag(null);
        this.tvParentName.setTag(null);
        this.constraintBaby.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback21 = new ViewClickListener(this, 6);
        mCallback24 = new ViewClickListener(this, 3);
        // Index 4 uses ViewClickListener, so the title's click arrives in
        // onClick, not onIndexedClick. It is attached with
        // BindingAdapters.setOnClick, not setOnClickListener.
        mCallback16 = new ViewClickListener(this, 4);
        mCallback20 = new ViewClickListener(this, 5);
        mCallback17 = new ViewClickListener(this, 7);
        mCallback19 = new ViewClickListener(this, 8);
        mCallback15 = new ViewClickListener(this, 1);
        mCallback23 = new ViewClickListener(this, 2);
        // Sets flag 0x4 and schedules the first bind, which attaches every listener above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; this is harmless because
                // executeBindings acts only on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the two variables this layout declares. A viewModel passes through
        // setViewModel, which only stores it.
        if (BR.viewModel == variableId) {
            setViewModel((ai.zile.app.user.main.UserViewModel) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ai.zile.app.user.main.UserFragment) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ai.zile.app.user.main.UserFragment Fragment) {
        // Stores first, then marks flag 0x1, notifies listeners of BR.fragment and schedules a
        // rebind. Clicks read mFragment directly, so the new value applies from the next click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Stores without a dirty flag or rebind, and executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable ai.zile.app.user.main.UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a flag set while this pass runs triggers
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.zile.app.user.main.UserFragment fragment = mFragment;
        // Only the initial 0x4 attaches listeners. After setFragment the flags are 0x1 with no
        // 0x4, and that pass attaches nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivParentHead.setOnClickListener(mCallback15);
            BindingAdapters.setOnClick(this.titleView, mCallback16);
            this.relativeLogout.setOnClickListener(mCallback21);
            this.relativeSetting.setOnClickListener(mCallback19);
            this.relativeFavorite.setOnClickListener(mCallback20);
            this.relativeParentInfo.setOnClickListener(mCallback17);
            this.tvParentName.setOnClickListener(mCallback23);
            this.constraintBaby.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // Fragment
        ai.zile.app.user.main.UserFragment fragment = mFragment;
        // Fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {



            // Index 4 (the title) calls onDeviceClick, and every other index goes to
            // onIndexedClick. With no fragment set, nothing runs for any index.
            if (sourceId == 4) fragment.onDeviceClick(); else onIndexedClick(sourceId, callbackArg_0);
        }
    }
    /**
     * Dispatches by index. Indices 1, 2 and 7 (parent head, parent name, parent info row) call
     * onParentInfoClick. Index 3 (baby card) calls onBabyInfoClick, 5 (favorite) onFavoriteClick,
     * 6 (logout) onLogoutClick and 8 (settings) openSettings. Each case reads mFragment again and
     * skips the call when it is null.
     */
    public final void onIndexedClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // Fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onParentInfoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // Fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onParentInfoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // Fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onBabyInfoClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // Fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onFavoriteClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // Fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onLogoutClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // Fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onParentInfoClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // Fragment
                ai.zile.app.user.main.UserFragment fragment = mFragment;
                // Fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.openSettings();
                }
                break;
            }
            // Index 4 and any unknown index do nothing here.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 2 (0x4L): null
    flag mapping end*/
}

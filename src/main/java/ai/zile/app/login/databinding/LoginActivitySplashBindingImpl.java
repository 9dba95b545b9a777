/*
 * Binds the splash/login screen's views to a SplashActivity and sends taps on five views to five
 * of its methods. The constructor maps ten view slots, clears tags on the views it binds and
 * builds five ViewClickListener objects. Each listener carries an id from 1 to 5 that onClick maps
 * to one activity method. Dirty flags work the same way as in the device-selection binding: a full
 * invalidation (value 2) attaches all listeners once, and a new activity (value 1) needs no view
 * update. Each tap reads the current activity and is ignored when it is null.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.login.BR;
import ai.zile.app.login.R;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.login.login.SplashActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginActivitySplashBindingImpl extends LoginActivitySplashBinding implements ViewClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_phone_login, 6);
        sViewsWithIds.put(R.id.btn_wechat_login, 7);
        sViewsWithIds.put(R.id.tv_tips_custom, 8);
        sViewsWithIds.put(R.id.checkboxContract, 9);
    }

    /**
     * Every bit starts set; the constructor's invalidateAll narrows this to 2 before any binding
     * pass runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout phoneLayout;
    @NonNull
    private final LinearLayout wechatLayout;
    @NonNull
    private final TextView tipsText;
    @Nullable
    private final BindingListener wechatClickListener;
    @Nullable
    private final BindingListener backClickListener;
    @Nullable
    private final BindingListener tipsClickListener;
    @Nullable
    private final BindingListener phoneClickListener;
    @Nullable
    private final BindingListener agreementClickListener;

    public LoginActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten is the number of view slots, 0 to 9, that mapBindings fills.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private LoginActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[7], (CheckBox) bindings[9], (LinearLayout) bindings[0], (FrameLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[8]);
        rootLayout.setTag(null);
        phoneFrame.setTag(null);
        // Slots 1, 2 and 5 are kept as private fields here because the superclass constructor is
        // not given them.
        phoneLayout = (LinearLayout) bindings[1];
        phoneLayout.setTag(null);
        wechatLayout = (LinearLayout) bindings[2];
        wechatLayout.setTag(null);
        tipsText = (TextView) bindings[5];
        tipsText.setTag(null);
        agreementText.setTag(null);
        setRootTag(root);
        // Each id here must match a case in onClick: 1 calls onLoginClick, 2 onWechatLoginClick, 3
        // goToMain, 4 toggleAgreement and 5 showContractDialog.
        wechatClickListener = new ViewClickListener(this, 2);
        backClickListener = new ViewClickListener(this, 1);
        tipsClickListener = new ViewClickListener(this, 5);
        phoneClickListener = new ViewClickListener(this, 4);
        agreementClickListener = new ViewClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending activity bit, which executeBindings never acts on
            // by itself.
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
            this.setActivity((SplashActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable SplashActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.activity);
        // Only value 1 is added, so the next pass attaches nothing; listeners need no rebind
        // because onClick reads this.activity on every tap. Example: flags 2 after construction, 3
        // after the first setActivity, then a pass that wires all five listeners and resets to 0.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setActivity during the pass sets new bits
            // and requests another pass instead of being cleared.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SplashActivity activity = this.activity;
        // The pairing, traced through the ids: phoneFrame runs toggleAgreement (4), phoneLayout
        // runs onLoginClick (1), wechatLayout runs onWechatLoginClick (2), tipsText runs
        // showContractDialog (5), and agreementText runs goToMain (3).
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.setOnClick(phoneFrame, phoneClickListener);
            BindingAdapters.setOnClick(phoneLayout, backClickListener);
            BindingAdapters.setOnClick(wechatLayout, wechatClickListener);
            BindingAdapters.setOnClick(tipsText, tipsClickListener);
            BindingAdapters.setOnClick(agreementText, agreementClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass is given 0, so this never
        // requests a rebind.
        return false;
    }

    @Override
    public final void onClick(int id, View view) {
        boolean result;
        // In every case a null activity makes the tap a no-op, result is only that null check, and
        // ids outside 1 to 5 are ignored.
        switch (id) {
            case 1: {
                SplashActivity activity = this.activity;
                result = activity != null;
                if (result) {
                    activity.onLoginClick();
                }
                break;
            }
            case 2: {
                SplashActivity activity = this.activity;
                result = activity != null;
                if (result) {
                    activity.onWechatLoginClick();
                }
                break;
            }
            case 3: {
                SplashActivity activity = this.activity;
                result = activity != null;
                if (result) {
                    activity.goToMain();
                }
                break;
            }
            case 4: {
                SplashActivity activity = this.activity;
                result = activity != null;
                if (result) {
                    activity.toggleAgreement();
                }
                break;
            }
            case 5: {
                SplashActivity activity = this.activity;
                result = activity != null;
                if (result) {
                    activity.showContractDialog();
                }
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Binds the settings layout. Five rows are found by id, each gets a click listener in the
 * constructor whose source id equals its slot, and onClick maps that id to a SettingActivity call.
 * Only the server and logout rows become fields; the about, agreement and clear-cache rows are
 * reached only through the bindings array. The activity is read at click time, so setActivity
 * needs no rebind.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.setting.SettingActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class UserActivitySettingBindingImpl extends UserActivitySettingBinding implements ViewClickListener.Callback {
    /**
     * Slot numbers double as click source ids: 1 server, 2 about, 3 agreement, 4 clear cache, 5
     * logout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutServer, 1);
        sViewsWithIds.put(R.id.layoutAbout, 2);
        sViewsWithIds.put(R.id.layoutAgreement, 3);
        sViewsWithIds.put(R.id.layoutClearCache, 4);
        sViewsWithIds.put(R.id.layoutLogout, 5);
    }

    public UserActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 5 go to the base fields; slots 2 to 4 are used only for listeners.
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[5]);
        // Listeners are set once here rather than in executeBindings, so no rebind is needed to
        // attach them and the empty executeBindings has nothing to redo.
        for (int i = 1; i <= 5; i++) {
            BindingAdapters.setOnClick((View) bindings[i], new ViewClickListener(this, i));
        }
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((SettingActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable SettingActivity activity) {
        mActivity = activity;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void onClick(int sourceId, View view) {
        SettingActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1: activity.change(); break;
            case 2: activity.openAbout(); break;
            case 3: activity.openAgreement(); break;
            case 4: activity.clearCache(); break;
            // Of the ids the constructor's loop hands out, only 5 reaches default, so it shows the
            // logout dialog.
            default: activity.showLogoutDialog(); break;
        }
    }
}

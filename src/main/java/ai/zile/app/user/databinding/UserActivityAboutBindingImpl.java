/*
 * Binds the about screen's layout: it finds five views by id, puts click listeners on three of
 * them in the constructor, fills the account id text on each binding pass, and sends those clicks
 * to the bound AboutActivity. The activity comes through setActivity or setVariable and is read
 * only when a click arrives, so a click before it is set is dropped.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.about.AboutActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class UserActivityAboutBindingImpl extends UserActivityAboutBinding implements ViewClickListener.Callback {
    /**
     * Maps each layout view id to its slot in the array mapBindings returns; the slot numbers
     * match the constructor's indexes and are reused as click source ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bugReportView, 1);
        sViewsWithIds.put(R.id.versionText, 2);
        sViewsWithIds.put(R.id.accountIdText, 3);
        sViewsWithIds.put(R.id.contactInfoText, 4);
        sViewsWithIds.put(R.id.homepageText, 5);
    }

    public UserActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots fit the highest index, 5; slot 0 is not filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        // Slots 3 to 5 get listeners whose source id equals the slot, so onClick sees 3 for the
        // account id text, 4 for the contact info text and 5 for the homepage text.
        for (int i = 3; i <= 5; i++) {
            BindingAdapters.setOnClick((View) bindings[i], new ViewClickListener(this, i));
        }
        setRootTag(root);
        // Marks everything dirty and schedules executeBindings, so the account id text is filled
        // on the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((AboutActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable AboutActivity activity) {
        // No rebind is requested, because mActivity is only read inside onClick; a new activity
        // takes effect on the next click.
        mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        // the account id is the signed-in user's
        accountIdText.setText(SpUtils.getUserId());
    }

    @Override
    public void onClick(int sourceId, View view) {
        AboutActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // Source id 5 falls to default and opens the website, as would any id other than 3 or 4.
        switch (sourceId) {
            case 3: activity.copyAccountId(); break;
            case 4: activity.copyContactInfo(); break;
            default: activity.openWebsite(); break;
        }
    }
}

/*
 * Base of the about screen's binding: it holds the views the layout names and the activity the
 * layout binds to. A subclass fills in setActivity.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.about.AboutActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final View bugReportView;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView accountIdText;
    @NonNull
    public final TextView contactInfoText;
    /**
     * Stays null until setActivity is called; the layout's expressions read it.
     */
    @Nullable
    protected AboutActivity mActivity;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its observed fields.
     */
    protected UserActivityAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View bugReportView, TextView versionText, TextView accountIdText, TextView contactInfoText) {
        super(bindingComponent, root, localFieldCount);
        this.bugReportView = bugReportView;
        this.versionText = versionText;
        this.accountIdText = accountIdText;
        this.contactInfoText = contactInfoText;
    }

    public abstract void setActivity(@Nullable AboutActivity activity);
}

/*
 * Declares the typed view references and variables for the user fragment's data-binding layout,
 * for a concrete binding class to fill in. That subclass's constructor passes the found views up,
 * and this constructor stores them in final fields, so they are fixed for the binding's life. The
 * fragment and view-model slots start empty; code sets them through the binding's setters before
 * the layout's expressions can use them.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.main.UserFragment;
import ai.zile.app.user.main.UserViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserFragmentBinding extends ViewDataBinding {
    /**
     * The views are public and final: callers reach them directly, and each holds the reference
     * the subclass found in the inflated layout.
     */
    public final LinearLayout cardView;
    public final ConstraintLayout content;
    public final FrameLayout frameContainer;
    public final RelativeLayout framelayoutHead;
    public final ImageView ivBabyHead;
    public final ImageView ivParentHead;
    public final LinearLayout linearAddDevice;
    public final LinearLayout linearLogin;
    public final RelativeLayout relativeFavorite;
    public final RelativeLayout relativeLogout;
    public final RelativeLayout relativeParentInfo;
    public final RelativeLayout relativeSetting;
    public final TextView tvBabyAge;
    public final TextView tvBabyName;
    public final TextView tvParentName;
    public final ConstraintLayout constraintBaby;
    public final View viewDivider1;
    public final View viewDivider2;
    public final View viewDivider3;
    public final View viewDivider4;
    public final View viewLoginBackground;

    /**
     * Set through setFragment and read by the layout's expressions; until it is set, those
     * expressions see null.
     */
    @Nullable
    protected UserFragment mFragment;
    /**
     * The view-model slot, nullable like the fragment; its setter is declared by ViewDataBinding's
     * generated subclass, not here.
     */
    @Nullable
    protected UserViewModel mViewModel;

    /**
     * The subclass calls this once, after finding every view in the root it was given.
     */
    protected UserFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout cardView, ConstraintLayout content, FrameLayout frameContainer, RelativeLayout framelayoutHead,
            ImageView ivBabyHead, ImageView ivParentHead, LinearLayout linearAddDevice, LinearLayout linearLogin,
            RelativeLayout relativeFavorite, RelativeLayout relativeLogout, RelativeLayout relativeParentInfo,
            RelativeLayout relativeSetting, TextView tvBabyAge, TextView tvBabyName, TextView tvParentName,
            ConstraintLayout constraintBaby, View viewDivider1, View viewDivider2, View viewDivider3, View viewDivider4,
            View viewLoginBackground) {
        // ViewDataBinding keeps the component, the root view and the count of observables the
        // binding tracks; it must be set up before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.content = content;
        this.frameContainer = frameContainer;
        this.framelayoutHead = framelayoutHead;
        this.ivBabyHead = ivBabyHead;
        this.ivParentHead = ivParentHead;
        this.linearAddDevice = linearAddDevice;
        this.linearLogin = linearLogin;
        this.relativeFavorite = relativeFavorite;
        this.relativeLogout = relativeLogout;
        this.relativeParentInfo = relativeParentInfo;
        this.relativeSetting = relativeSetting;
        this.tvBabyAge = tvBabyAge;
        this.tvBabyName = tvBabyName;
        this.tvParentName = tvParentName;
        this.constraintBaby = constraintBaby;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
        this.viewLoginBackground = viewLoginBackground;
    }

    /**
     * Abstract so that the concrete binding can store the value and schedule a rebind of the
     * expressions that read it.
     */
    public abstract void setFragment(@Nullable UserFragment fragment);
}

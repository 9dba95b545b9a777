/*
 * Declares the parent profile screen's views as public final fields, each set once by the
 * constructor, and holds the ParentInfoActivity, named presenter here, that clicks are sent to. A
 * subclass resolves the views and implements setPresenter; getPresenter returns the last value
 * set, or null.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.parent.ParentInfoActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityParentInfoBinding extends ViewDataBinding {
    @NonNull public final EditText etNickName;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final ImageView ivBack;
    /**
     * A plain View, so any view type in the layout can act as the nickname row; only its click is
     * used.
     */
    @NonNull public final View layoutNickName;
    @NonNull public final TextView tvPhone;
    @NonNull public final TextView tvRelation;
    @NonNull public final TextView tvWechat;

    /**
     * Null until setPresenter runs; subclasses read it at click time.
     */
    protected ParentInfoActivity mPresenter;

    protected UserActivityParentInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etNickName, ImageView ivAvatar, ImageView ivBack, View layoutNickName, TextView tvPhone,
            TextView tvRelation, TextView tvWechat) {
        super(bindingComponent, root, localFieldCount);
        this.etNickName = etNickName;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.layoutNickName = layoutNickName;
        this.tvPhone = tvPhone;
        this.tvRelation = tvRelation;
        this.tvWechat = tvWechat;
    }

    /**
     * The binding variable is named presenter, not activity, so the subclass matches BR.presenter
     * in setVariable.
     */
    public abstract void setPresenter(@Nullable ParentInfoActivity presenter);

    @Nullable
    public ParentInfoActivity getPresenter() {
        return mPresenter;
    }
}

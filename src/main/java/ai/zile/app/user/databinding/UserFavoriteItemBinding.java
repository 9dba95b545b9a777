/*
 * Declares one favorites list row's number text, check box and more icon as public fields, plus
 * the row's FavoriteListBean.ListBean and the ItemPresenter that receives its clicks. Neither
 * variable has a setter here; a subclass sets both through setVariable.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.user.bean.FavoriteListBean;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserFavoriteItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final CheckBox check;
    @NonNull
    public final ImageView moreIcon;
    /**
     * Null until it is set through setVariable with BR.item.
     */
    @Nullable
    protected FavoriteListBean.ListBean mItem;
    /**
     * Typed with Object so that any presenter can be bound; the subclass casts unchecked.
     */
    @Nullable
    protected ItemPresenter<Object> mPresenter;

    protected UserFavoriteItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvNumber, CheckBox check, ImageView moreIcon) {
        super(bindingComponent, root, localFieldCount);
        this.tvNumber = tvNumber;
        this.check = check;
        this.moreIcon = moreIcon;
    }
}

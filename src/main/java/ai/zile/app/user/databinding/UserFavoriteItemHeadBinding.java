/*
 * Declares the favorites header row's icon as its only public view field, plus the
 * FavoriteItemHeadBean shown and the ItemPresenter that receives clicks, both set by a subclass
 * through setVariable.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.user.bean.FavoriteItemHeadBean;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserFavoriteItemHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    /**
     * Null until bound; the subclass skips text updates while it is null.
     */
    @Nullable
    protected FavoriteItemHeadBean mItem;
    @Nullable
    protected ItemPresenter<Object> mPresenter;

    protected UserFavoriteItemHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}

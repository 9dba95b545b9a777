/*
 * Declares what a play list row's binding exposes: the hide icon and the name text, both set once
 * by the subclass constructor. It also holds the bindable item and presenter, which the subclass
 * setters store and which are read when bindings run or a click arrives.
 */
package com.example.business_player.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.player.bean.AudioListBean;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerAudioListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hide;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected AudioListBean.ListBean mItem;
    @Bindable
    protected ItemPresenter mPresenter;

    /**
     * The views arrive already cast from the subclass's mapped slots: hide from slot 2 and tvName
     * from slot 1.
     */
    protected PlayerAudioListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         ImageView hide, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.hide = hide;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable AudioListBean.ListBean item);

    public abstract void setPresenter(@Nullable ItemPresenter presenter);
}

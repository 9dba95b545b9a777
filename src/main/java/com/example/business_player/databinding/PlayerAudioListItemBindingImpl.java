/*
 * Binds one play list row. The constructor maps three slots and makes two click listeners.
 * executeBindings attaches both listeners and writes the item's audio name, and either click
 * reaches the presenter through onClick, carrying the current item.
 */
package com.example.business_player.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.player.bean.AudioListBean;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.example.business_player.BR;

/** A play list row: the audio's name; a tap on the row or on its delete icon goes to the presenter. */
public class PlayerAudioListItemBindingImpl extends PlayerAudioListItemBinding implements ViewClickListener.Callback {
    @NonNull
    private final View mboundView0;
    private final BindingListener mCallback1;
    private final BindingListener mCallback2;

    public PlayerAudioListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so every slot comes from a binding tag: slot 0 is the root, 1 is
        // tvName and 2 is hide.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PlayerAudioListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        // The listeners carry ids 1 and 2, but onClick never reads the id. The presenter can tell
        // the row from the icon only by the view it receives.
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((AudioListBean.ListBean) variable);
            return true;
        }
        if (BR.presenter == variableId) {
            setPresenter((ItemPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable AudioListBean.ListBean item) {
        this.mItem = item;
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemPresenter presenter) {
        this.mPresenter = presenter;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingAdapters.setOnClick(mboundView0, mCallback1);
        BindingAdapters.setOnClick(hide, mCallback2);
        // A null item still writes null text rather than skipping the call, so a row whose item is
        // cleared shows no stale name.
        TextViewBindingAdapter.setText(tvName, mItem != null ? mItem.getAudioName() : null);
    }

    @Override
    public void onClick(int sourceId, View view) {
        // Without a presenter a tap does nothing; mItem may be null and is passed on as it is.
        if (mPresenter != null) {
            mPresenter.onItemClick(view, mItem);
        }
    }
}

/*
 * Declares what the play list sheet's binding exposes. The list and title views are fixed once by
 * the subclass constructor. The bindable dialog is stored by the subclass's setDialog and read by
 * its click handler.
 */
package com.example.business_player.databinding;

import ai.zile.app.player.dialog.AudioListDialog;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlayerAudioListDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected AudioListDialog mDialog;

    /**
     * localFieldCount is the number of observable fields the binding tracks; the subclass passes 0
     * because it watches none.
     */
    protected PlayerAudioListDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           RecyclerView recyclerView, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public abstract void setDialog(@Nullable AudioListDialog dialog);
}

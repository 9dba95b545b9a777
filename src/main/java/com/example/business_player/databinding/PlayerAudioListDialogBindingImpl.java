/*
 * Binds the play list sheet. The constructor maps the root's views into slots, keeps the untitled
 * text view as mboundView1 and makes one click listener. executeBindings attaches that listener,
 * and a click dismisses whatever dialog setDialog last stored.
 */
package com.example.business_player.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.player.dialog.AudioListDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.example.business_player.BR;
import com.example.business_player.R;

/** The play list sheet: its title and rows; the close text dismisses the dialog. */
public class PlayerAudioListDialogBindingImpl extends PlayerAudioListDialogBinding implements ViewClickListener.Callback {
    /**
     * Views found by id go to slots 2 and 3. Slot 1 is left for mapBindings to fill from the
     * view's binding tag, and the count of 4 passed below covers slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @NonNull
    private final TextView mboundView1;
    private final BindingListener mCallback1;

    public PlayerAudioListDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PlayerAudioListDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.mboundView1 = (TextView) bindings[1];
        setRootTag(root);
        // The listener is made once, after the views are assigned. invalidateAll then schedules
        // the first executeBindings, which attaches it.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dialog == variableId) {
            setDialog((AudioListDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable AudioListDialog dialog) {
        this.mDialog = dialog;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The listener does not depend on mDialog, so each rebind after setDialog attaches the
        // same listener. The dialog is read only at click time.
        BindingAdapters.setOnClick(mboundView1, mCallback1);
    }

    @Override
    public void onClick(int sourceId, View view) {
        // sourceId is not checked because this binding has a single listener. With no dialog set,
        // a click does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}

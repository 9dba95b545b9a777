/*
 * Holds the views of a schedule content row and forwards taps on the row or its send-video icon to
 * the item presenter. The id table puts the eight child views in slots 1 to 8, with slot 0 for the
 * root. One click listener is shared by both targets and reads mAdapter and mSchedule when tapped,
 * so the setters only need to store the values. executeBindings does nothing, so the view contents
 * are filled by whoever holds the binding.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemScheduleContentBindingImpl extends ScheduleItemScheduleContentBinding {
    /**
     * Maps each view id to its slot in the bindings array; mapBindings then looks the views up by
     * id instead of by binding tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layoutContent, 1);
        viewIdMap.put(R.id.ivIcon, 2);
        viewIdMap.put(R.id.tvTime, 3);
        viewIdMap.put(R.id.tvName, 4);
        viewIdMap.put(R.id.tvDescription, 5);
        viewIdMap.put(R.id.viewSwitchOn, 6);
        viewIdMap.put(R.id.viewSwitchOff, 7);
        viewIdMap.put(R.id.ivSendVideo, 8);
    }

    public ScheduleItemScheduleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 and the eight ids above in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ScheduleItemScheduleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (ImageView) bindings[8]);
        setRootTag(root);
        // Reads the fields when the tap happens; with no adapter set, taps are dropped.
        View.OnClickListener click = v -> {
            if (mAdapter != null) mAdapter.onItemClick(v, mSchedule);
        };
        root.setOnClickListener(click);
        // Shares the row's listener, so the presenter gets the tapped view and can tell the icon
        // from the row by that argument.
        ivSendVideo.setOnClickListener(click);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than adapter and schedule return false.
        if (BR.adapter == variableId) {
            setAdapter((ItemPresenter) variable);
            return true;
        }
        if (BR.schedule == variableId) {
            setSchedule((LoginSchedule.ScheduleEventListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable ItemPresenter adapter) {
        this.mAdapter = adapter;
        // Only schedules a rebind; nothing visible changes because executeBindings is empty.
        requestRebind();
    }

    @Override
    public void setSchedule(@Nullable LoginSchedule.ScheduleEventListBean schedule) {
        this.mSchedule = schedule;
        requestRebind();
    }

    /**
     * No bindings are applied; icon, text and switch views are set by code that holds this
     * binding.
     */
    @Override
    protected void executeBindings() {
    }
}

/*
 * Binds a progress row whose whole root is clickable: a click passes the current adapter and
 * schedule to ItemPresenter.onItemClick. setAdapter, setSchedule and setVariable only store values
 * and request a rebind, and executeBindings is empty, so this class never writes to the five
 * views.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemScheduleProgressBindingImpl extends ScheduleItemScheduleProgressBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids map to slots 1 through 5, in the order the superclass constructor takes the views;
        // mapBindings is therefore asked for 6 slots.
        viewIdMap.put(R.id.tvDay, 1);
        viewIdMap.put(R.id.tvContentName, 2);
        viewIdMap.put(R.id.tvAlbumName, 3);
        viewIdMap.put(R.id.ivCompleted, 4);
        viewIdMap.put(R.id.ivCurrent, 5);
    }

    public ScheduleItemScheduleProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ScheduleItemScheduleProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]);
        setRootTag(root);
        // The listener reads mAdapter and mSchedule at click time, not when they are set, so later
        // setter calls change what a click reports; with no adapter, the click does nothing.
        root.setOnClickListener(v -> {
            if (mAdapter != null) mAdapter.onItemClick(v, mSchedule);
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.adapter == variableId) {
            setAdapter((ItemPresenter) variable);
            return true;
        }
        if (BR.schedule == variableId) {
            // No cast: any object, including null, is accepted as the schedule.
            setSchedule(variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable ItemPresenter adapter) {
        this.mAdapter = adapter;
        requestRebind();
    }

    @Override
    public void setSchedule(@Nullable Object schedule) {
        this.mSchedule = schedule;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

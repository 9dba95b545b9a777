/*
 * Builds the footer row binding from a one-slot array with no id table, then makes the whole row
 * clickable. setVariable routes BR.adapter and BR.schedule to their setters. The binding pass is
 * empty, so the stored values matter only to the click handler.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.bean.Footer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemLoginScheduleFooterBindingImpl extends ScheduleItemLoginScheduleFooterBinding {
    public ScheduleItemLoginScheduleFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ScheduleItemLoginScheduleFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // The values are read at tap time, so the latest presenter and Footer are passed on; with
        // no presenter, the tap does nothing.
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
            setSchedule((Footer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable ItemPresenter adapter) {
        this.mAdapter = adapter;
        // Requests a binding pass even though executeBindings writes nothing; the click handler
        // reads this field directly.
        requestRebind();
    }

    @Override
    public void setSchedule(@Nullable Footer schedule) {
        this.mSchedule = schedule;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

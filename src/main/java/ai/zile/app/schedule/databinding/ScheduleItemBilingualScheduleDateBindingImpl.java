/*
 * Binds the schedule variable to the date text. setVariable routes BR.schedule to setSchedule,
 * which stores the value and requests a rebind; the next pass calls String.valueOf on the value.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemBilingualScheduleDateBindingImpl extends ScheduleItemBilingualScheduleDateBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // tvDate takes slot 1 of a two-slot array, and slot 0 is never read.
        viewIdMap.put(R.id.tvDate, 1);
    }

    public ScheduleItemBilingualScheduleDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ScheduleItemBilingualScheduleDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.schedule == variableId) {
            setSchedule(variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSchedule(@Nullable Object schedule) {
        this.mSchedule = schedule;
        // Without this request, a new value would not reach the TextView until something else
        // started a binding pass.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // For example, an Integer 12 shows "12"; a null schedule passes null to setText, which
        // leaves the TextView empty.
        tvDate.setText(mSchedule == null ? null : String.valueOf(mSchedule));
    }
}

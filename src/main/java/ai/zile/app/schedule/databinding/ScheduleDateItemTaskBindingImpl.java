/*
 * Binds one date row. It finds the date text view, makes the whole row clickable, and on each bind
 * writes the schedule string into the text view. A click calls the adapter's onItemClick with the
 * clicked view and the current string, so a reused row reports whichever string was last set. Both
 * setters request a rebind.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleDateItemTaskBindingImpl extends ScheduleDateItemTaskBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvDate, 1);
    }

    public ScheduleDateItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 2 is the highest slot (1) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ScheduleDateItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        setRootTag(root);
        // The listener sits on the root, so a tap anywhere on the row counts. Both fields are read
        // at click time, and nothing happens while no adapter is set.
        root.setOnClickListener(v -> {
            // mSchedule is passed as it is, so the adapter may receive null if no schedule was
            // set.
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
        // adapter is checked first, then schedule; any other id returns false.
        if (BR.schedule == variableId) {
            setSchedule((String) variable);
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
    public void setSchedule(@Nullable String schedule) {
        this.mSchedule = schedule;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Runs after each requested rebind; a null schedule goes straight to setText.
        tvDate.setText(mSchedule);
    }
}

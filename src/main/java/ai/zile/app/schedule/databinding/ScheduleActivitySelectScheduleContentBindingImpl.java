/*
 * Binds the select-schedule-content screen by id and hands the found RecyclerView and title to the
 * base class; the presenter is stored and requests a rebind but drives no view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.change.select.SelectScheduleContentActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleActivitySelectScheduleContentBindingImpl extends ScheduleActivitySelectScheduleContentBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 must be the RecyclerView and slot 2 the TextView, as the casts below expect;
        // swapping them would fail with a ClassCastException.
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.tvTitle, 2);
    }

    public ScheduleActivitySelectScheduleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ScheduleActivitySelectScheduleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]);
        setRootTag(root);
        // Requests the first rebind, which changes nothing because executeBindings is empty.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false.
        if (BR.presenter == variableId) {
            setPresenter((SelectScheduleContentActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable SelectScheduleContentActivity presenter) {
        this.mPresenter = presenter;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

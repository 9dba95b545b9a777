/*
 * Binds a task list header: the name and count from a TaskDetailHead are written into the two text
 * views, and taps on push or addSchedule both go to the adapter's onItemClick with the tapped view
 * and the current head. Setters store the value and request a rebind, so the text updates on the
 * next binding pass.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.TaskDetailHead;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemTaskDetailHeadBindingImpl extends ScheduleItemTaskDetailHeadBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Four ids in slots 1 to 4, plus slot 0, give the 5 slots passed to mapBindings.
        viewIdMap.put(R.id.push, 1);
        viewIdMap.put(R.id.addSchedule, 2);
        viewIdMap.put(R.id.tvName, 3);
        viewIdMap.put(R.id.tvCount, 4);
    }

    public ScheduleItemTaskDetailHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ScheduleItemTaskDetailHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        setRootTag(root);
        // One listener serves both buttons, so the view argument is the only thing that separates
        // a push tap from an add-schedule tap.
        View.OnClickListener click = v -> {
            if (mAdapter != null) mAdapter.onItemClick(v, mSchedule);
        };
        push.setOnClickListener(click);
        addSchedule.setOnClickListener(click);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.adapter == variableId) {
            setAdapter((ItemPresenter) variable);
            return true;
        }
        if (BR.schedule == variableId) {
            setSchedule((TaskDetailHead) variable);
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
    public void setSchedule(@Nullable TaskDetailHead schedule) {
        this.mSchedule = schedule;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no head, both texts are set to null, which TextView shows as empty, so no stale
        // name or count remains.
        tvName.setText(mSchedule == null ? null : mSchedule.getName());
        tvCount.setText(mSchedule == null ? null : mSchedule.getCount());
    }
}

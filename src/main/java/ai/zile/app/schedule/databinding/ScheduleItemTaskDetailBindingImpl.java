/*
 * Binds a task detail row: only the play icon has a listener here, and a tap hands the icon view
 * and the current TaskInfo to the adapter's onItemClick. executeBindings writes just the task
 * name, leaving the index, play and completion views untouched.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.TaskDetail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemTaskDetailBindingImpl extends ScheduleItemTaskDetailBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 4 match the constructor's casts (index text, play icon, completion marker,
        // name), so 5 slots in all.
        viewIdMap.put(R.id.indexText, 1);
        viewIdMap.put(R.id.palyIcon, 2);
        viewIdMap.put(R.id.completedIcon, 3);
        viewIdMap.put(R.id.tvName, 4);
    }

    public ScheduleItemTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ScheduleItemTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]);
        setRootTag(root);
        // This binding reports taps on the icon only, not on the rest of the row; with no adapter
        // set, the tap is dropped.
        palyIcon.setOnClickListener(v -> {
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
            setSchedule((TaskDetail.TaskInfo) variable);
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
    public void setSchedule(@Nullable TaskDetail.TaskInfo schedule) {
        this.mSchedule = schedule;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Unlike the plain task row, a null schedule clears the name instead of leaving old text.
        tvName.setText(mSchedule == null ? null : mSchedule.getContentName());
    }
}

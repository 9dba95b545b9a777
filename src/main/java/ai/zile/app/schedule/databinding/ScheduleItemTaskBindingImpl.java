/*
 * Shows a task's name and whether the task is completed: setSchedule stores the TaskInfo and
 * requests a rebind, and executeBindings then writes the content name and toggles the completion
 * marker.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.TaskDetail;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleItemTaskBindingImpl extends ScheduleItemTaskBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // tvName and completedIcon take slots 1 and 2, hence 3 slots in mapBindings.
        viewIdMap.put(R.id.tvName, 1);
        viewIdMap.put(R.id.completedIcon, 2);
    }

    public ScheduleItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ScheduleItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.schedule == variableId) {
            setSchedule((TaskDetail.TaskInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSchedule(@Nullable TaskDetail.TaskInfo schedule) {
        this.mSchedule = schedule;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // A null schedule skips the update, so the views keep the last task's name and marker
        // rather than being cleared.
        if (mSchedule != null) {
            tvName.setText(mSchedule.getContentName());
            // Any non-null completion time counts as done: a null completeAt gives GONE, so the
            // marker takes no space, and any other value gives VISIBLE.
            completedIcon.setVisibility(mSchedule.getCompleteAt() == null ? View.GONE : View.VISIBLE);
        }
    }
}

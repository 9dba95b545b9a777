/*
 * Chooses each row's layout by class: a TaskDetailHead gets the head layout and any other object
 * gets the task layout, so anything in the list that is not a head is drawn as a task.
 */
package ai.zile.app.schedule.task.detail;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.TaskDetailHead;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

/** A content list: its head row, then one row a task. */
public class TaskDetailAdapter extends ScheduleBindingViewAdapter<Object> {
    private static final int HEAD = 0;
    private static final int TASK = 1;

    public TaskDetailAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(HEAD, R.layout.schedule_item_task_detail_head);
        addViewTypeToLayoutMap(TASK, R.layout.schedule_item_task_detail);
    }

    @Override
    public int getViewType(Object item) {
        return item instanceof TaskDetailHead ? HEAD : TASK;
    }
}

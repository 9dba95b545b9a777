/*
 * Chooses each row's layout by class: a String gets the head layout, a Task gets a sample task
 * row, and anything else, such as the Integer closing row, gets the footer; the three view types
 * map to the layouts registered in the constructor.
 */
package ai.zile.app.schedule.task.open;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.Task;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

/** The suggestion page: its text (a String), sample task rows, and the closing row (an Integer). */
public class OpenTaskAdapter extends ScheduleBindingViewAdapter<Object> {
    private static final int HEAD = 0;
    private static final int TASK = 1;
    private static final int FOOTER = 2;

    public OpenTaskAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(HEAD, R.layout.schedule_item_open_task_head);
        addViewTypeToLayoutMap(TASK, R.layout.schedule_item_open_task);
        addViewTypeToLayoutMap(FOOTER, R.layout.schedule_item_task_footer);
    }

    @Override
    public int getViewType(Object item) {
        return item instanceof String ? HEAD : item instanceof Task ? TASK : FOOTER;
    }
}

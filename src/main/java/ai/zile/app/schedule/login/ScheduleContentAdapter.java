/*
 * Picks the layout for each row of a day's schedule list. An AddSchedule item gets the add-row
 * layout and any other item the event layout; the constructor registers both, so every type
 * getViewType returns has a layout.
 */
package ai.zile.app.schedule.login;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.AddSchedule;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

/** A day's schedule: event rows and the closing "add" row. */
public class ScheduleContentAdapter extends ScheduleBindingViewAdapter<Object> {
    private static final int EVENT = 1;
    private static final int ADD = 2;

    public ScheduleContentAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(EVENT, R.layout.schedule_item_schedule_content);
        addViewTypeToLayoutMap(ADD, R.layout.schedule_item_login_schedule_add);
    }

    @Override
    public int getViewType(Object item) {
        // A null item fails instanceof, so it is also treated as an event.
        return item instanceof AddSchedule ? ADD : EVENT;
    }
}

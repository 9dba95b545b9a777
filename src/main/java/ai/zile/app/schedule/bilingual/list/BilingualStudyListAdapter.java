/*
 * Shows every item with the one progress layout: getViewType always answers 0, the only type
 * registered.
 */
package ai.zile.app.schedule.bilingual.list;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

/** One schedule_item_schedule_progress row a day; ScheduleProgressAdapter shows the same rows. */
public class BilingualStudyListAdapter extends ScheduleBindingViewAdapter<Object> {

    public BilingualStudyListAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(0, R.layout.schedule_item_schedule_progress);
    }

    @Override
    public int getViewType(Object item) {
        return 0;
    }
}

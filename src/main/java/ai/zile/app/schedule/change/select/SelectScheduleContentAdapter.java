/*
 * Binds every item of the observable list to the same select-content row layout.
 */
package ai.zile.app.schedule.change.select;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

/** One schedule_item_schedule_select_content row a content list. */
public class SelectScheduleContentAdapter extends ScheduleBindingViewAdapter<Object> {

    public SelectScheduleContentAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(0, R.layout.schedule_item_schedule_select_content);
    }

    @Override
    public int getViewType(Object item) {
        // Every item gets type 0, so the one layout registered in the constructor is used whatever
        // the item's class.
        return 0;
    }
}

/*
 * Registers four layouts under view-type numbers 0 to 3 in the constructor. getViewType then picks
 * a number from each item's runtime class, so the numbers used in the two places must stay in
 * step.
 */
package ai.zile.app.schedule.bilingual;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

/** The plan's rows: a head (any other item), the start date (a String), the events and the footer. */
public class BilingualScheduleAdapter extends ScheduleBindingViewAdapter<Object> {

    public BilingualScheduleAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(0, R.layout.schedule_item_bilingual_schedule_head);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_bilingual_schedule_date);
        addViewTypeToLayoutMap(2, R.layout.schedule_item_schedule_content);
        addViewTypeToLayoutMap(3, R.layout.schedule_item_bilingual_schedule_footer);
    }

    @Override
    public int getViewType(Object item) {
        if (item instanceof String) {
            return 1;
        } else if (item instanceof LoginSchedule.ScheduleEventListBean) {
            return 2;
        } else if (item instanceof Footer) {
            return 3;
        }
        // Anything unmatched, null included since instanceof is false for null, gets the head
        // layout. A new row class would show as a head unless it is added above.
        return 0;
    }
}

/*
 * Picks the row layout for each item in the sign-in schedule list: event beans use the content
 * layout, a Footer uses the footer layout, and any other object, such as the header placeholder,
 * uses the head layout.
 */
package ai.zile.app.schedule.login;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.Footer;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

public class LoginScheduleAdapter extends ScheduleBindingViewAdapter {
    public LoginScheduleAdapter(Context context, ObservableArrayList<Object> items) {
        super(context, items);
        addViewTypeToLayoutMap(0,R.layout.schedule_item_login_schedule_head);
        addViewTypeToLayoutMap(1, R.layout.schedule_item_login_schedule_content);
        addViewTypeToLayoutMap(2,R.layout.schedule_item_login_schedule_footer);
    }

    @Override
    public int getViewType(Object bean) {
        if (bean instanceof LoginSchedule.ScheduleEventListBean)
            return 1;
        else if (bean instanceof Footer)
            return  2;
        else
            return  0;
    }
}

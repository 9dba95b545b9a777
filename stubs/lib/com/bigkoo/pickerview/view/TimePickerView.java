// Part of the Android-PickerView stand-in (see view/BasePickerView.java).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** A date within a range, or with type {.., .., .., hours, minutes, ..} a time of day on the given date. */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private TimePicker timePicker;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
            Calendar date, Calendar start, Calendar end, boolean[] type) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        datePicker = new DatePicker(context);
        if (start != null) {
            datePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        Calendar shown = date != null ? date : Calendar.getInstance();
        datePicker.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        if (type != null && (type[3] || type[4])) {
            datePicker.setVisibility(android.view.View.GONE);
            // the custom layout's wheels (id timepicker, as the library's), else wheels of its own
            android.view.View given = content.findViewById(context.getResources().getIdentifier("timepicker", "id", context.getPackageName()));
            timePicker = given instanceof TimePicker ? (TimePicker) given : new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(shown.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(shown.get(Calendar.MINUTE));
            if (given != timePicker) {
                content.addView(timePicker);
            }
        }
    }

    @Override
    public void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            chosen.set(Calendar.MINUTE, timePicker.getMinute());
        }
        listener.onTimeSelect(chosen.getTime(), null);
    }
}

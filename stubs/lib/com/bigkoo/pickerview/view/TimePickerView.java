// Part of the Android-PickerView stand-in (see view/BasePickerView.java).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** A date within a range on year, month and day wheels, or with type {.., .., .., hours, minutes, ..} a time of day on the given date. */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final NumberPicker[] dateWheels = new NumberPicker[3];
    private final Calendar start, end;
    private TimePicker timePicker;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
            Calendar date, Calendar start, Calendar end, boolean[] type) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        this.start = start;
        this.end = end;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < dateWheels.length; i++) {
            dateWheels[i] = new NumberPicker(context);
            dateWheels[i].setOnValueChangedListener((picker, old, now) -> show(chosenDate()));
            row.addView(dateWheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dateWheels[0].setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
        dateWheels[0].setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        dateWheels[1].setMinValue(1);
        dateWheels[1].setMaxValue(12);
        dateWheels[2].setMinValue(1);
        Calendar shown = date != null ? date : Calendar.getInstance();
        show(shown);
        content.addView(row);
        if (type != null && (type[3] || type[4])) {
            row.setVisibility(android.view.View.GONE);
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

    /** The wheels' date, its day cut to the days of its month. */
    private Calendar chosenDate() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(dateWheels[0].getValue(), dateWheels[1].getValue() - 1, 1);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(dateWheels[2].getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return chosen;
    }

    /** Turns the wheels to the date, kept within the range; the day wheel has as many days as the month. */
    private void show(Calendar date) {
        if (start != null && date.before(start)) {
            date = start;
        } else if (end != null && date.after(end)) {
            date = end;
        }
        dateWheels[0].setValue(date.get(Calendar.YEAR));
        dateWheels[1].setValue(date.get(Calendar.MONTH) + 1);
        dateWheels[2].setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        dateWheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        Calendar chosen = chosenDate();
        if (timePicker != null) {
            chosen.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            chosen.set(Calendar.MINUTE, timePicker.getMinute());
        }
        listener.onTimeSelect(chosen.getTime(), null);
    }
}

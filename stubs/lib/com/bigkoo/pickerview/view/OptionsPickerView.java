// Part of the Android-PickerView stand-in (see view/BasePickerView.java).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/** One to three linked wheels; the second and third follow the choice of the ones before. */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        for (int i = 0; i < wheels.length; i++) {
            // The wheels are platform NumberPickers added below the custom layout, while the
            // library puts its own wheels inside that layout.
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener((picker, old, now) -> refresh());
            content.addView(wheels[i]);
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh();
    }

    /** Sets each wheel's choices from the wheels before it; a wheel without choices hides. */
    private void refresh() {
        int o1 = wheels[0].getValue(), o2 = wheels[1].getValue();
        fill(wheels[0], options1);
        fill(wheels[1], options2 == null ? null : options2.get(wheels[0].getValue()));
        fill(wheels[2], options3 == null ? null : options3.get(wheels[0].getValue()).get(wheels[1].getValue()));
        if (o1 != wheels[0].getValue() || o2 != wheels[1].getValue()) {
            refresh();
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        if (items == null) {
            items = Collections.emptyList();
        }
        String[] names = new String[Math.max(items.size(), 1)];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setVisibility(items.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public void returnData() {
        // Hands null as the view, where the library passes the view that was clicked.
        listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), null);
    }
}

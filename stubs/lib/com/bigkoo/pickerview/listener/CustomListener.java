// Part of the Android-PickerView stand-in (see view/BasePickerView.java).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's custom layout once inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}

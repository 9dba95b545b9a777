// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.x, not served): a dialog with the custom layout.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

/** The picker's window: the caller's layout, then the choices; returnData hands the chosen one to the listener. */
public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout content;
    private final Dialog dialog;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener) {
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
        content.addView(custom);
        if (customListener != null) {
            customListener.customLayout(custom);
        }
        // Always shows in a Dialog at the bottom of the screen, whereas the library by default
        // adds the picker to the activity's decor view.
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public abstract void returnData();
}

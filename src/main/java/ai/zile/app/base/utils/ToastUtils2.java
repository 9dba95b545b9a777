/*
 * Shows short toasts from any thread, re-posting calls made off the main thread to the main looper
 * and using the application context.
 */
package ai.zile.app.base.utils;

import ai.zile.app.base.BaseApp;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/** Short toasts with the application context, shown on the main thread whatever thread calls. */
public class ToastUtils2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        show(Gravity.CENTER, text);
    }

    public static void show(int gravity, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // Off the main thread the same call is posted to the main looper, where it passes this
        // check and shows the toast.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> show(gravity, text));
            return;
        }
        Toast toast = Toast.makeText(BaseApp.getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}

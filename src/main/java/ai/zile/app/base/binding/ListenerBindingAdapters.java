/*
 * Makes the callback the bottom navigation's item-selected listener, replacing whatever listener
 * was set before.
 */
package ai.zile.app.base.binding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ListenerBindingAdapters {

    public static void bindNavigationSelected(BottomNavigationView view, BindingCallback callback) {
        view.setOnNavigationItemSelectedListener(callback);
    }
}

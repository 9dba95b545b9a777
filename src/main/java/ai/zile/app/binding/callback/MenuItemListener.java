/*
 * Forwards a navigation-item selection to a Callback along with the source id fixed at
 * construction. One callback can serve several bindings and tell them apart by that id.
 */
package ai.zile.app.binding.callback;

import ai.zile.app.base.binding.BindingCallback;

import android.view.MenuItem;

import androidx.annotation.NonNull;

/**
 * The generated navigation-item callback. Returns true so the tapped item shows as selected.
 */
public final class MenuItemListener implements BindingCallback {
    private final Callback callback;
    private final int sourceId;

    public MenuItemListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        callback.onMenuItemSelected(sourceId, item);
        // The callback returns nothing, so nothing it does can keep the item from being selected.
        return true;
    }

    public interface Callback {
        void onMenuItemSelected(int sourceId, MenuItem item);
    }
}

package ai.zile.app.base.adapter;

import android.view.View;

/**
 * Receives the click on a row together with the row's item.
 */
public interface ItemPresenter<T> {
    void onItemClick(View view, T item);
}

package ai.zile.app.binding.callback;

import ai.zile.app.base.binding.BindingListener;

import android.view.View;

/**
 * The generated click callback: hands a click back to its binding with the source id it was built with.
 */
public final class ViewClickListener implements BindingListener {
    private final Callback callback;
    private final int sourceId;

    public ViewClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }

    public interface Callback {
        void onClick(int sourceId, View view);
    }
}

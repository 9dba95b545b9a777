package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;

import android.view.View;

/** The click views of a binding, tagged binding_1 to binding_n: each calls the binding back with its number. */
final class ClickBindings {
    private final View[] views;
    private final BindingListener[] callbacks;

    ClickBindings(Object[] bindings, int count, ViewClickListener.Callback binding) {
        views = new View[count + 1];
        callbacks = new BindingListener[count + 1];
        for (int i = 1; i <= count; i++) {
            views[i] = (View) bindings[i];
            views[i].setTag(null);
            callbacks[i] = new ViewClickListener(binding, i);
        }
    }

    void bind() {
        for (int i = 1; i < views.length; i++) {
            BindingAdapters.setOnClick(views[i], callbacks[i]);
        }
    }
}

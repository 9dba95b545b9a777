package ai.zile.app.base.binding;

import android.view.View;

/**
 * Click listener type of the generated click callbacks.
 */
public interface BindingListener extends View.OnClickListener {
}

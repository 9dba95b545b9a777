package ai.zile.app.base.adapter;

import androidx.databinding.ViewDataBinding;

/**
 * Called after a row is bound, to adjust its views by position and view type.
 */
public interface ItemDecorator {
    void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType);
}

/*
 * Base binding for the coupon item layout. It declares no variables and no view fields, and only
 * forwards construction to ViewDataBinding.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

public abstract class DiscoverCouponItemViewBinding extends androidx.databinding.ViewDataBinding {
    protected DiscoverCouponItemViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

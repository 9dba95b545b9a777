/*
 * Base binding for the coupon dialog layout. It declares no variables and no view fields, and only
 * forwards construction to ViewDataBinding.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

public abstract class DiscoverDialogLayoutCouponBinding extends androidx.databinding.ViewDataBinding {
    protected DiscoverDialogLayoutCouponBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Binds the coupon item layout, which has no variables. setVariable reports true for every id, and
 * executeBindings has nothing to update.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiscoverCouponItemViewBindingImpl extends DiscoverCouponItemViewBinding  {

    public DiscoverCouponItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tags the root with this binding, then marks everything dirty so the first pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
    }
}

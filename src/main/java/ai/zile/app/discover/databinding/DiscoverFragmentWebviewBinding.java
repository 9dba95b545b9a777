/*
 * Base binding for the discover web view layout. It declares no variables and no view fields, and
 * only forwards construction to ViewDataBinding.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

public abstract class DiscoverFragmentWebviewBinding extends androidx.databinding.ViewDataBinding {
    protected DiscoverFragmentWebviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Base binding for the discover fragment layout. It exposes the layout's RecyclerView as the
 * public recyclerView field, set once in the constructor from the view the subclass found.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DiscoverFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected DiscoverFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

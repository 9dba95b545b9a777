/*
 * Finds the layout's single view with mapBindings and hands it to the base class as recyclerView.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The list is the layout's root, slot 0; nothing is bound.
 */
public class DiscoverFragmentBindingImpl extends DiscoverFragmentBinding  {

    public DiscoverFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 1 view into an array indexed by binding slot. Slot 0 is the root,
        // which is the list itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DiscoverFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Resets the list's tag to null before the root is tagged with this binding.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is bound, so every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
    }
}

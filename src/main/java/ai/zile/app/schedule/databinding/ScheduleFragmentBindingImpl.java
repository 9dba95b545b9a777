/*
 * Builds the main schedule fragment binding. The recycler view is found by id into slot 1 of a
 * two-slot array, the root is tagged, and all bindings are invalidated. Only the fragment variable
 * is accepted; setting it requests a rebind, although executeBindings writes nothing.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.main.ScheduleFragment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleFragmentBindingImpl extends ScheduleFragmentBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView, 1);
    }

    public ScheduleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 2 is the highest slot (1) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.fragment is accepted; any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((ScheduleFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable ScheduleFragment fragment) {
        this.mFragment = fragment;
        // Stores the fragment and schedules a rebind, which at present changes no view.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

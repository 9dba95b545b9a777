/*
 * Binds the task-detail layout. The public constructor walks the inflated view tree once with
 * mapBindings and puts the view with id R.id.recyclerView into slot 1 of a two-slot array, and the
 * private constructor hands that view to the base class. A TaskDetailActivity presenter can be set
 * through setVariable or setPresenter, and each set requests a rebind, but executeBindings writes
 * nothing to any view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.task.detail.TaskDetailActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleActivityTaskDetailBindingImpl extends ScheduleActivityTaskDetailBinding {
    /**
     * Maps a view id to its slot in the bindings array; recyclerView is the only entry, at slot 1.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView, 1);
    }

    public ScheduleActivityTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 must stay above the highest slot in viewIdMap (1), or mapBindings
        // would have no place for the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ScheduleActivityTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        setRootTag(root);
        // Marks every binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.presenter is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((TaskDetailActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable TaskDetailActivity presenter) {
        this.mPresenter = presenter;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

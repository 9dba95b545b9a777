/*
 * Looks up the date list and the task container by id and gives them to the base class. With no
 * variables and an empty executeBindings, the object only holds the two views.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleFragmentTaskBindingImpl extends ScheduleFragmentTaskBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These slot numbers must equal the indexes cast in the private constructor; mapBindings
        // is asked for 3 slots, which leaves slot 0 unread.
        viewIdMap.put(R.id.dateList, 1);
        viewIdMap.put(R.id.taskContainer, 2);
    }

    public ScheduleFragmentTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ScheduleFragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (FrameLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Binds the bilingual study list screen by id: recyclerView and tvTitle are found through the id
 * map and handed to the base class, and the activity variable is accepted but drives no view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bilingual.list.BilingualStudyListActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleActivityBilingualstudylistBindingImpl extends ScheduleActivityBilingualstudylistBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor: 1 is the RecyclerView and
        // 2 the TextView.
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.tvTitle, 2);
    }

    public ScheduleActivityBilingualstudylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ScheduleActivityBilingualstudylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, which tells the caller this layout does not declare
        // it.
        if (BR.activity == variableId) {
            setActivity((BilingualStudyListActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable BilingualStudyListActivity activity) {
        this.mActivity = activity;
        // Schedules a rebind even though executeBindings sets nothing.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Fills the first-schedule screen binding: mapBindings finds the list, the title bar and the title
 * view by id and puts them in slots 1 to 3, and setActivity stores the activity and schedules a
 * rebind.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.login.LoginScheduleActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleLoginScheduleBindingImpl extends ScheduleLoginScheduleBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.titleBar, 2);
        viewIdMap.put(R.id.titleView, 3);
    }

    public ScheduleLoginScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ScheduleLoginScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]);
        setRootTag(root);
        // This first pass and every later rebind run executeBindings, which binds nothing, so the
        // activity is stored but no view reads it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the activity variable is accepted; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((LoginScheduleActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable LoginScheduleActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

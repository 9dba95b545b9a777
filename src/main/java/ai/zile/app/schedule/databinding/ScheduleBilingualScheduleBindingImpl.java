/*
 * Wires the bilingual schedule layout. The constructor collects the recycler view, title bar and
 * apply button into slots 1 to 3, then attaches an apply-button listener that forwards to the
 * current activity. The listener reads mActivity at click time, so an activity set or replaced
 * later takes effect without reattaching, and executeBindings has nothing to update.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bilingual.BilingualScheduleActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleBilingualScheduleBindingImpl extends ScheduleBilingualScheduleBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.titleBar, 2);
        viewIdMap.put(R.id.btnApply, 3);
    }

    public ScheduleBilingualScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 is the highest slot (3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ScheduleBilingualScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]);
        setRootTag(root);
        // This runs after super so that btnApply is already assigned. Clicks that arrive before
        // setActivity do nothing, because mActivity is still null.
        btnApply.setOnClickListener(v -> {
            if (mActivity != null) mActivity.applySchedule();
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.activity is accepted; any other id returns false.
        if (BR.activity == variableId) {
            setActivity((BilingualScheduleActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable BilingualScheduleActivity activity) {
        this.mActivity = activity;
        // Stores the activity and schedules a rebind. The click listener does not need rebinding,
        // since it reads the field on each click.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }
}

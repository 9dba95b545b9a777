/*
 * Finds the tab layout and the view pager by id and hands them to the base class. No variable is
 * accepted and nothing is bound, so after construction the object only gives access to the two
 * views.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class ScheduleFragmentTabScheduleBindingImpl extends ScheduleFragmentTabScheduleBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 and 2 must match the indexes the private constructor casts; the three-slot array
        // leaves slot 0 unread.
        viewIdMap.put(R.id.tabLayout, 1);
        viewIdMap.put(R.id.viewPager, 2);
    }

    public ScheduleFragmentTabScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ScheduleFragmentTabScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]);
        setRootTag(root);
        // Marks every binding dirty, but the pass that follows changes nothing because
        // executeBindings is empty.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, which tells callers that this layout has no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

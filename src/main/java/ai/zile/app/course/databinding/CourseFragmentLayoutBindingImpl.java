/*
 * Builds the tab-and-pager binding from an inflated root. A static id-to-slot table tells
 * mapBindings where to put each view, and the private constructor takes the two views out of the
 * array. It then clears the root's plain tag, registers the binding on the root and invalidates
 * it.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The course tab: the tab row (id tabLayout) above the pager (id scheduleViewPager); nothing is bound.
 */
public class CourseFragmentLayoutBindingImpl extends CourseFragmentLayoutBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the two ids take slots 1 and 2. The size 3 passed below must stay
        // one more than the highest slot.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.scheduleViewPager, 2);
    }

    public CourseFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CourseFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by number, not by table order. The pager is slot 2 and the tab row slot
        // 1, to match the parent's argument order.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

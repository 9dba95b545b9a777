/*
 * Builds the page-list binding. mapBindings fills a two-slot array from the id table, and slot 1
 * receives the view with id recyclerView. The private constructor casts that view for the base
 * class, then tags the root and schedules a first bind. The layout declares no variables and binds
 * no expressions.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The PPT: its pages side by side. */
public class ThemeClassCoursePptFragmentBindingImpl extends ThemeClassCoursePptFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public ThemeClassCoursePptFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ThemeClassCoursePptFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A ClassCastException here means the view with id recyclerView is not a RecyclerView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

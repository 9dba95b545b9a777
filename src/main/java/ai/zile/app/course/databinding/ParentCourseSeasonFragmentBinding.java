package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holder for the season list fragment: a RecyclerView inside a SwipeRefreshLayout, with no data
 * variables.
 */
public abstract class ParentCourseSeasonFragmentBinding extends androidx.databinding.ViewDataBinding {
    // holder
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    /**
     * The constructor of binding.
     *
     * @param bindingComponent The binding component.
     * @param root The root.
     * @param localFieldCount The local field count.
     * @param recyclerView The binding object.
     * @param swipeLayout The binding object.
     */
    protected ParentCourseSeasonFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
        ) {
        // The implementation passes 0 here, because no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }
}

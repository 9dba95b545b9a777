/*
 * Holds a list screen's RecyclerView and SwipeRefreshLayout as final fields. A subclass finds both
 * views and passes them in, and the screen then drives the list and refresh through these fields.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class HainimanCourseFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    /**
     * The list comes before the refresh layout here, the reverse of their slot order in the
     * subclass.
     */
    protected HainimanCourseFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }
}

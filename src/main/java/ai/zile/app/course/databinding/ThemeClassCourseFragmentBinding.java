/*
 * Abstract binding base for a layout with a list and a pull-to-refresh container.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ThemeClassCourseFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * The implementing class finds both views and passes them in; they are kept as public final
     * fields for the fragment to use directly.
     */
    protected ThemeClassCourseFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }
}

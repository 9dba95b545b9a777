package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base holder for the lesson list screen: a list inside a swipe refresh, a title, a back container
 * and the activity variable.
 */
public abstract class ParentCourseLessonActivityBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected ai.zile.app.course.course.parentcourse.lessons.ParentCourseLessonActivity mActivity;
    // holder
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * In the implementation, a tap on this container calls the activity's onBackPressed.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * The constructor of binding.
     *
     * @param bindingComponent The binding component.
     * @param root The root.
     * @param localFieldCount The local field count.
     * @param recyclerView The binding object.
     * @param container The binding object.
     * @param swipeLayout The binding object.
     * @param titleView The binding object.
     */
    protected ParentCourseLessonActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout container
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
        , android.widget.TextView titleView
        ) {
        // localFieldCount is the number of observable fields tracked. The implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.swipeLayout = swipeLayout;
        this.titleView = titleView;
    }

    /**
     * Sets the activity of this binding object.
     *
     * @param Activity The activity for binding.
     */
    public abstract void setActivity(@Nullable ai.zile.app.course.course.parentcourse.lessons.ParentCourseLessonActivity Activity);

    @Nullable
    public ai.zile.app.course.course.parentcourse.lessons.ParentCourseLessonActivity getActivity() {
        return mActivity;
    }
}

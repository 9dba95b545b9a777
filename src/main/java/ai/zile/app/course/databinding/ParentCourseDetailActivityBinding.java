/*
 * Base type for the binding of the detail screen layout. It exposes ten resolved views as public
 * final fields and one bindable ParentCourseDetailActivity variable. A concrete subclass finds the
 * views and passes them up through the constructor, in the order declared here. It also supplies
 * setActivity, which stores the activity so the layout's expressions can read it. Callers reach
 * the views through these fields instead of looking them up by id.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ParentCourseDetailActivityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView allCL;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.ImageView bannerBackBtn;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView star1;
    @NonNull
    public final android.widget.ImageView star2;
    @NonNull
    public final android.widget.ImageView star3;
    @NonNull
    public final android.widget.TextView titleTop;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    // variables
    @Bindable
    protected ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity mActivity;
    /**
     * The views arrive already resolved. localFieldCount tells ViewDataBinding how many observable
     * fields the subclass may register for change tracking.
     */
    protected ParentCourseDetailActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView allCL
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.ImageView backBtn
        , android.widget.ImageView bannerBackBtn
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView star1
        , android.widget.ImageView star2
        , android.widget.ImageView star3
        , android.widget.TextView titleTop
        , android.widget.RelativeLayout toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.allCL = allCL;
        this.appBar = appBar;
        this.backBtn = backBtn;
        this.bannerBackBtn = bannerBackBtn;
        this.recyclerView = recyclerView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.titleTop = titleTop;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the activity and requests a rebind. Null is allowed and leaves
     * every text the layout derives from the activity empty.
     */
    public abstract void setActivity(@Nullable ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity activity);
}

package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Holder for one season row: the season and adapter variables plus the row's views.
 */
public abstract class ParentCourseSeasonItemContentBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected ai.zile.app.course.bean.ParentCourseSeason mSeason;
    @Bindable
    protected ai.zile.app.base.adapter.ItemPresenter mAdapter;
    // holder
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final ai.zile.app.course.view.ZLRoundRectangleLayout roundLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final ai.zile.app.course.view.ZLRoundRectangleLayout coverLayout;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Forced to GONE on every full rebind in the implementation.
     */
    @NonNull
    public final android.widget.ImageView badgeView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.view.View divider;
    /**
     * The constructor of binding.
     *
     * @param bindingComponent The binding component.
     * @param root The root.
     * @param localFieldCount The local field count.
     * @param cardView The binding object.
     * @param roundLayout The binding object.
     * @param imageView The binding object.
     * @param coverLayout The binding object.
     * @param titleView The binding object.
     * @param badgeView The binding object.
     * @param subtitleView The binding object.
     * @param divider The binding object.
     */
    protected ParentCourseSeasonItemContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , ai.zile.app.course.view.ZLRoundRectangleLayout roundLayout
        , android.widget.ImageView imageView
        , ai.zile.app.course.view.ZLRoundRectangleLayout coverLayout
        , android.widget.TextView titleView
        , android.widget.ImageView badgeView
        , android.widget.TextView subtitleView
        , android.view.View divider
        ) {
        // localFieldCount is 0 from the implementation, because no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.roundLayout = roundLayout;
        this.imageView = imageView;
        this.coverLayout = coverLayout;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
}

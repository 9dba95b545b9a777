/*
 * Base binding for a course item layout. It holds ten views as public final fields: a CardView,
 * three text views, five image views and one plain View. It also declares two bindable variables,
 * an OompLesson and an ItemPresenter. No setters for these variables are declared here, and the
 * views are reached through the fields.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ParentCourseItemContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView courseNameView;
    @NonNull
    public final android.widget.ImageView lockView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.ImageView star1;
    @NonNull
    public final android.widget.ImageView star2;
    @NonNull
    public final android.widget.ImageView star3;
    @NonNull
    public final android.view.View view;
    // variables
    @Bindable
    protected ai.zile.app.course.bean.OompLesson mLesson;
    @Bindable
    protected ai.zile.app.base.adapter.ItemPresenter mAdapter;
    /**
     * A subclass must pass the views in exactly this parameter order. Several share a type, so a
     * swap would compile yet put, say, star1's view into star2.
     */
    protected ParentCourseItemContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView card
        , android.widget.TextView titleView
        , android.widget.ImageView imageView
        , android.widget.TextView courseNameView
        , android.widget.ImageView lockView
        , android.widget.TextView subtitleView
        , android.widget.ImageView star1
        , android.widget.ImageView star2
        , android.widget.ImageView star3
        , android.view.View view
        ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.titleView = titleView;
        this.imageView = imageView;
        this.courseNameView = courseNameView;
        this.lockView = lockView;
        this.subtitleView = subtitleView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.view = view;
    }
}

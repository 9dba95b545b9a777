/*
 * Exposes the swipe layout and single view pager of the word mould screen as final fields set once
 * by the constructor; it declares no variables.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.mould.view.SwipeLayout;
import ai.zile.app.course.view.SingleViewPager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityWordMouldBinding extends ViewDataBinding {
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final SingleViewPager viewPager;

    protected CourseActivityWordMouldBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            SwipeLayout swipeLayout, SingleViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.swipeLayout = swipeLayout;
        this.viewPager = viewPager;
    }
}

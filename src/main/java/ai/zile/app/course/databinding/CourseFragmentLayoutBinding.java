/*
 * Holds a layout's tab row and view pager as public final fields. A subclass finds both views and
 * passes them in, and the fields then stay fixed for the life of the binding.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CourseFragmentLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager scheduleViewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots this binding can
     * watch. The two views follow it in field order.
     */
    protected CourseFragmentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.viewpager.widget.ViewPager scheduleViewPager
        , com.google.android.material.tabs.TabLayout tabLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.scheduleViewPager = scheduleViewPager;
        this.tabLayout = tabLayout;
    }
}

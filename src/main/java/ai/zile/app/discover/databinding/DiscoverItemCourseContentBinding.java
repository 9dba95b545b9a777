/*
 * Base binding for a course row. It holds the CourseInfo to show in mItem, and subclasses
 * implement setItem to store it and schedule a rebind.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DiscoverItemCourseContentBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected ai.zile.app.discover.bean.CourseInfo mItem;
    protected DiscoverItemCourseContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ai.zile.app.discover.bean.CourseInfo item);
}

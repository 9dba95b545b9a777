/*
 * Base binding for a section's title row. It holds the CourseCategory to show in mItem, and
 * subclasses implement setItem to store it and schedule a rebind.
 */
package ai.zile.app.discover.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DiscoverItemCourseHeadBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected ai.zile.app.discover.bean.CourseCategory mItem;
    protected DiscoverItemCourseHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ai.zile.app.discover.bean.CourseCategory item);
}

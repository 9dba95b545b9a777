/*
 * Base binding for a header row with one bindable ThemeClassDetailCourseHeaderBean. The bean is
 * set through an abstract setter and read back through a getter that returns null until set.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.bean.ThemeClassDetailCourseHeaderBean;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeClassCourseDetailItemHeaderBinding extends ViewDataBinding {
    @Bindable
    protected ThemeClassDetailCourseHeaderBean mItem;

    /**
     * No views are exposed; the subclass holds its text views privately.
     */
    protected ThemeClassCourseDetailItemHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ThemeClassDetailCourseHeaderBean item);

    @Nullable
    public ThemeClassDetailCourseHeaderBean getItem() {
        return mItem;
    }
}

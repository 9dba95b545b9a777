/*
 * Base binding for a lesson row. It declares the bound ThemeClassDetailCourseBean and the
 * ItemPresenter that gets taps. Each has an abstract setter and a getter that returns the last
 * value set, or null.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.course.bean.ThemeClassDetailCourseBean;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeClassCourseDetailItemContentBinding extends ViewDataBinding {
    @Bindable
    protected ThemeClassDetailCourseBean mItem;
    @Bindable
    protected ItemPresenter mPresenter;

    /**
     * The subclass passes 1 here, reserving one observed field for the row's recentStudy flag.
     */
    protected ThemeClassCourseDetailItemContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ThemeClassDetailCourseBean item);

    @Nullable
    public ThemeClassDetailCourseBean getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemPresenter presenter);

    @Nullable
    public ItemPresenter getPresenter() {
        return mPresenter;
    }
}

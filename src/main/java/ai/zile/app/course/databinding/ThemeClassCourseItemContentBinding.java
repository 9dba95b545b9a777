/*
 * Abstract binding base for a list row with two bindable variables: the row's data bean and the
 * presenter that handles taps; the getters read the protected fields, and the implementation's
 * setters store them and schedule a rebind.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.course.bean.ThemeClassBean;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeClassCourseItemContentBinding extends ViewDataBinding {
    /**
     * Protected so the implementation can read them while binding; null until set.
     */
    @Bindable
    protected ThemeClassBean mItem;
    @Bindable
    protected ItemPresenter mPresenter;

    protected ThemeClassCourseItemContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable ThemeClassBean item);

    @Nullable
    public ThemeClassBean getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemPresenter presenter);

    @Nullable
    public ItemPresenter getPresenter() {
        return mPresenter;
    }
}

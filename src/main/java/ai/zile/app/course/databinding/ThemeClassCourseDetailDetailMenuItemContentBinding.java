/*
 * Base binding for a menu row bound to one PPT page bean and to the ItemPresenter that receives
 * its taps. Both variables have abstract setters for the subclass. Their getters return the last
 * value set, or null before any set.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.course.bean.ThemeDetailDetailPPT.PptDataBean.PageListBean;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeClassCourseDetailDetailMenuItemContentBinding extends ViewDataBinding {
    @Bindable
    protected PageListBean mItem;
    @Bindable
    protected ItemPresenter mPresenter;

    /**
     * No views are exposed as fields; the subclass reads its views from the bindings array.
     */
    protected ThemeClassCourseDetailDetailMenuItemContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable PageListBean item);

    @Nullable
    public PageListBean getItem() {
        return mItem;
    }

    public abstract void setPresenter(@Nullable ItemPresenter presenter);

    @Nullable
    public ItemPresenter getPresenter() {
        return mPresenter;
    }
}

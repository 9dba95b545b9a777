/*
 * Base binding for one PPT page entry. It has a single bindable PageListBean with an abstract
 * setter and a getter that returns the last page set, or null before any set.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.bean.ThemeDetailDetailPPT.PptDataBean.PageListBean;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeClassCourseDetailDetailPptItemContentBinding extends ViewDataBinding {
    @Bindable
    protected PageListBean mItem;

    /**
     * No view fields are declared; the subclass holds the view it needs itself.
     */
    protected ThemeClassCourseDetailDetailPptItemContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable PageListBean item);

    @Nullable
    public PageListBean getItem() {
        return mItem;
    }
}

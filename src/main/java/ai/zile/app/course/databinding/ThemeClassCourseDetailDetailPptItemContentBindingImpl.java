/*
 * Concrete binding built on a two-slot array, with the root in slot 0 and one text view in slot 1.
 * It shows the bound page's title in that text view. setItem stores the page and schedules a
 * rebind, and setVariable accepts only BR.item.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.bean.ThemeDetailDetailPPT.PptDataBean.PageListBean;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** A PPT page: its title. */
public class ThemeClassCourseDetailDetailPptItemContentBindingImpl extends ThemeClassCourseDetailDetailPptItemContentBinding {
    @NonNull
    private final TextView mboundView1;

    public ThemeClassCourseDetailDetailPptItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id table, so slot 1 must come from a binding tag in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ThemeClassCourseDetailDetailPptItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((PageListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable PageListBean item) {
        this.mItem = item;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no page the text is set to null, clearing any earlier title.
        TextViewBindingAdapter.setText(mboundView1, mItem != null ? mItem.getTitle() : null);
    }
}

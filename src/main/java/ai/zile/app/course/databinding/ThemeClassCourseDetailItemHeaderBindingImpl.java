/*
 * Concrete binding built on a four-slot array, with the root at 0 and three text views at 1–3,
 * none found by id. setItem stores the header and requests a rebind. Each pass copies three header
 * strings into the three views.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.bean.ThemeClassDetailCourseHeaderBean;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** The list's header: level title, lesson count and level name. */
public class ThemeClassCourseDetailItemHeaderBindingImpl extends ThemeClassCourseDetailItemHeaderBinding {
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ThemeClassCourseDetailItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three text views in slots 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ThemeClassCourseDetailItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((ThemeClassDetailCourseHeaderBean) variable);
            return true;
        }
        // Only BR.item is accepted; any other id returns false.
        return false;
    }

    @Override
    public void setItem(@Nullable ThemeClassDetailCourseHeaderBean item) {
        this.mItem = item;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Each view maps to one getter: getTitle to slot 1, getSubTitle to slot 2 and
        // getDisplayLevelName to slot 3. Without a header all three views are cleared to null.
        TextViewBindingAdapter.setText(mboundView1, mItem != null ? mItem.getTitle() : null);
        TextViewBindingAdapter.setText(mboundView2, mItem != null ? mItem.getSubTitle() : null);
        TextViewBindingAdapter.setText(mboundView3, mItem != null ? mItem.getDisplayLevelName() : null);
    }
}

/*
 * Binds a section's title row to a CourseCategory. The constructor takes the root TextView from
 * slot 0 and marks everything dirty. setItem, or setVariable with BR.item, stores the category and
 * asks for a rebind. executeBindings then writes the title to the view.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A section's title row: the root TextView shows item.title.
 */
public class DiscoverItemCourseHeadBindingImpl extends DiscoverItemCourseHeadBinding  {

    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public DiscoverItemCourseHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is needed because the root view is the bound TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DiscoverItemCourseHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, so a caller can tell that this
        // layout has no such variable.
        if (BR.item == variableId) {
            // Throws ClassCastException if the value is not a CourseCategory.
            setItem((ai.zile.app.discover.bean.CourseCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.zile.app.discover.bean.CourseCategory Item) {
        this.mItem = Item;
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ai.zile.app.discover.bean.CourseCategory item = mItem;
        java.lang.String itemTitle = null;

        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
        }
        // A null item or a null title gives null text here.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
    }
}

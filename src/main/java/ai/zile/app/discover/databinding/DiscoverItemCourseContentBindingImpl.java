/*
 * Binds a course row's cover, name and description to a CourseInfo. The constructor collects four
 * views by slot with mapBindings, keeps slots 1 to 3, and marks all bindings dirty. setItem, or
 * setVariable with BR.item, stores the course and asks for a rebind. executeBindings then reads
 * the three values and pushes them to their views.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.discover.BR;
import ai.zile.app.discover.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One course row: cover (slot 1), name (2) and description (3) from item.
 */
public class DiscoverItemCourseContentBindingImpl extends DiscoverItemCourseContentBinding  {

    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DiscoverItemCourseContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three bound views. The root itself is not kept as a
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DiscoverItemCourseContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, so a caller can tell that this
        // layout has no such variable.
        if (BR.item == variableId) {
            // Throws ClassCastException if the value is not a CourseInfo.
            setItem((ai.zile.app.discover.bean.CourseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.zile.app.discover.bean.CourseInfo Item) {
        this.mItem = Item;
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame cost one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads mItem once into a local, so all three values come from the same course.
        ai.zile.app.discover.bean.CourseInfo item = mItem;
        java.lang.String itemImageUrl = null;
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;

        // When the item is null, all three values stay null and are passed on to the views as
        // null.
        if (item != null) {
            // read item.imageUrl
            itemImageUrl = item.getImageUrl();
            // read item.name
            itemName = item.getName();
            // read item.description
            itemDescription = item.getDescription();
        }
        // The URL and the placeholder drawable both go to BindingAdapters.loadImage.
        ai.zile.app.base.binding.BindingAdapters.loadImage(this.mboundView1, itemImageUrl, getDrawableFromResource(this.mboundView1, R.drawable.discover_img_placeholder));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDescription);
    }
}

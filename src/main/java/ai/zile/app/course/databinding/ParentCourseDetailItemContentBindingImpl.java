/*
 * Concrete binding for a section row. The constructor fills a four-slot array from the root, with
 * slot 3 found by id and slots 0–2 by binding tag. It clears the tags and creates one click
 * listener that calls back into this object. setItem stores the section and schedules
 * executeBindings, which attaches the listener, loads the icon with a placeholder and sets the
 * name. setAdapter only stores the presenter, which onClick reads when a tap happens.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One section row: icon (slot 1) and name (2); the "last played" tag is found by id. A tap on the row (0)
 * goes to the adapter with the section.
 */
public class ParentCourseDetailItemContentBindingImpl extends ParentCourseDetailItemContentBinding implements ai.zile.app.binding.callback.ViewClickListener.Callback {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the last-play tag is looked up by id. It goes to slot 3 and becomes the base
        // class's idLastPlayTag.
        sViewsWithIds.put(R.id.id_last_play_tag, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @NonNull
    private final ai.zile.app.base.binding.BindingListener mCallback;

    public ParentCourseDetailItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ParentCourseDetailItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Built after the views are cached and before invalidateAll, so the first bind already has
        // a listener to attach. This object is its callback, so taps land in onClick below.
        mCallback = new ai.zile.app.binding.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ai.zile.app.course.bean.OompSection) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((ai.zile.app.base.adapter.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            // True for BR.item or BR.adapter; any other id reports false.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ai.zile.app.course.bean.OompSection Item) {
        this.mItem = Item;
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ai.zile.app.base.adapter.ItemPresenter Adapter) {
        // No rebind is needed here: executeBindings never reads the adapter, and onClick reads it
        // at tap time. An adapter set after binding still receives taps.
        this.mAdapter = Adapter;
    }

    @Override
    protected void executeBindings() {
        ai.zile.app.course.bean.OompSection item = mItem;
        java.lang.String itemIconUrl = null;
        java.lang.String itemName = null;

        if (item != null) {
            itemIconUrl = item.getIconUrl();
            itemName = item.getName();
        }
        // The same listener object, built once in the constructor, is attached on every pass.
        ai.zile.app.base.binding.BindingAdapters.setOnClick(this.mboundView0, this.mCallback);
        // The placeholder drawable is passed on every pass, including when the URL is null because
        // no item is set.
        ai.zile.app.base.binding.BindingAdapters.loadImage(this.mboundView1, itemIconUrl, getDrawableFromResource(this.mboundView1, R.drawable.course_img_placeholder));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Read at tap time. With no adapter the tap is ignored, and the item passed is whatever is
        // bound then, which may be null.
        ai.zile.app.base.adapter.ItemPresenter adapter = mAdapter;
        if (adapter != null) {
            adapter.onItemClick(callbackArg_0, mItem);
        }
    }
}

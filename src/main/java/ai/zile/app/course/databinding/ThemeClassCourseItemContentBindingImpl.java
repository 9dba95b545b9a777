/*
 * Binds one row of a level list to a ThemeClassBean and an ItemPresenter. setVariable or the typed
 * setters store a value and request a rebind. executeBindings then writes the bean's fields into
 * the five mapped views and attaches the click listener that the constructor builds once. That
 * listener calls back onClick, which passes the row's current bean to the presenter.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.ThemeClassBean;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** A level row: icon, name, level name and lesson count; a tap goes to the presenter. */
public class ThemeClassCourseItemContentBindingImpl extends ThemeClassCourseItemContentBinding implements ViewClickListener.Callback {
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Uses source id 1, the only one, so onClick does not need to look at sourceId.
     */
    private final BindingListener mCallback1;

    public ThemeClassCourseItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ThemeClassCourseItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two ids this layout declares, so a caller can tell whether a
        // variable was taken.
        if (BR.item == variableId) {
            setItem((ThemeClassBean) variable);
            return true;
        }
        if (BR.presenter == variableId) {
            setPresenter((ItemPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ThemeClassBean item) {
        this.mItem = item;
        // requestRebind defers the bind, so setting the item and the presenter one after the other
        // binds once.
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemPresenter presenter) {
        this.mPresenter = presenter;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The click listener is attached even when mItem is null; a tap then sends a null item to
        // the presenter.
        BindingAdapters.setOnClick(mboundView0, mCallback1);
        // With no bean, the image and texts keep whatever they showed before, which matters when a
        // recycled row is rebound.
        if (mItem != null) {
            BindingAdapters.loadImage(mboundView1, mItem.getIconUrl(), getDrawableFromResource(mboundView1, R.drawable.course_img_placeholder));
            TextViewBindingAdapter.setText(mboundView2, mItem.getLevelName());
            TextViewBindingAdapter.setText(mboundView3, mItem.getDisplayLevelName());
            // The count is wrapped in parentheses, e.g. 12 lessons show as (12).
            TextViewBindingAdapter.setText(mboundView4, "(" + mItem.getLessonCount() + ")");
        }
    }

    @Override
    public void onClick(int sourceId, View view) {
        // Without a presenter the tap is dropped.
        if (mPresenter != null) {
            mPresenter.onItemClick(view, mItem);
        }
    }
}

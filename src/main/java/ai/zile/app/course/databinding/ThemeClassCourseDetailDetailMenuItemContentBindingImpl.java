/*
 * Concrete binding whose root is itself the single bound TextView, in a one-slot array. Either
 * setter stores its value and requests a rebind. executeBindings attaches the click listener built
 * once in the constructor and shows the page title. onClick forwards each tap, with the current
 * page, to the presenter.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.bean.ThemeDetailDetailPPT.PptDataBean.PageListBean;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** A menu row: the page's title; a tap hands the page to the presenter. */
public class ThemeClassCourseDetailDetailMenuItemContentBindingImpl extends ThemeClassCourseDetailDetailMenuItemContentBinding implements ViewClickListener.Callback {
    @NonNull
    private final TextView mboundView0;
    private final BindingListener mCallback1;

    public ThemeClassCourseDetailDetailMenuItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table: only the root is bound, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ThemeClassCourseDetailDetailMenuItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((PageListBean) variable);
            return true;
        }
        if (BR.presenter == variableId) {
            setPresenter((ItemPresenter) variable);
            return true;
        }
        // Returns true only for BR.item and BR.presenter.
        return false;
    }

    @Override
    public void setItem(@Nullable PageListBean item) {
        this.mItem = item;
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemPresenter presenter) {
        this.mPresenter = presenter;
        // Only onClick reads the presenter, yet setting it still schedules a pass. That pass just
        // re-attaches the same listener and rewrites the title.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingAdapters.setOnClick(mboundView0, mCallback1);
        // A null item clears the text instead of keeping the previous page's title.
        TextViewBindingAdapter.setText(mboundView0, mItem != null ? mItem.getTitle() : null);
    }

    @Override
    public void onClick(int sourceId, View view) {
        // Without a presenter the tap is dropped. The item passed may be null if none is bound.
        if (mPresenter != null) {
            mPresenter.onItemClick(view, mItem);
        }
    }
}

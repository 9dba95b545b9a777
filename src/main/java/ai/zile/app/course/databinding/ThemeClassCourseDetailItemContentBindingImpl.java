/*
 * Concrete binding built on a three-slot array. Slot 0 is the clickable LinearLayout root, slot 1
 * the name and slot 2 the mark text view. Both setters store their value and request a rebind.
 * Each pass attaches the listener made once in the constructor and re-registers the item's
 * recentStudy observable in field slot 0. It then sets the name and shows or hides the mark, while
 * onClick forwards taps to the presenter.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.bean.ThemeClassDetailCourseBean;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** A lesson row: its name and, while recentStudy holds, the recent-study mark; a tap goes to the presenter. */
public class ThemeClassCourseDetailItemContentBindingImpl extends ThemeClassCourseDetailItemContentBinding implements ViewClickListener.Callback {
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private final BindingListener mCallback1;

    public ThemeClassCourseDetailItemContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ThemeClassCourseDetailItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot, index 0, which executeBindings uses for recentStudy.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView2 = (TextView) bindings[2];
        setRootTag(root);
        // Built once and reused across passes. This object is its callback, so taps reach onClick.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((ThemeClassDetailCourseBean) variable);
            return true;
        }
        if (BR.presenter == variableId) {
            setPresenter((ItemPresenter) variable);
            return true;
        }
        // Only BR.item and BR.presenter are accepted; any other id returns false.
        return false;
    }

    @Override
    public void setItem(@Nullable ThemeClassDetailCourseBean item) {
        this.mItem = item;
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ItemPresenter presenter) {
        this.mPresenter = presenter;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingAdapters.setOnClick(mboundView0, mCallback1);
        // Null when no item is set. Passing null to updateRegistration drops any earlier
        // registration, so a row whose item was cleared stops following the old flag.
        ObservableBoolean recentStudy = mItem != null ? mItem.getRecentStudy() : null;
        // Registered, so marking a lesson rebinds its row.
        updateRegistration(0, recentStudy);
        TextViewBindingAdapter.setText(mboundView1, mItem != null ? mItem.getName() : null);
        // Shown only when the flag exists and holds true. An item with recentStudy false, or no
        // item at all, gives GONE, so the mark takes no space in the row.
        mboundView2.setVisibility(recentStudy != null && recentStudy.get() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(int sourceId, View view) {
        if (mPresenter != null) {
            // Taps without a presenter are ignored. The item passed is the one bound at tap time.
            mPresenter.onItemClick(view, mItem);
        }
    }
}

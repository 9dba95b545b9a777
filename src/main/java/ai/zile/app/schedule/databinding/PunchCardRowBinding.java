package ai.zile.app.schedule.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.schedule.BR;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the punch card's rows share: the variables item and presenter, and taps on a row's action views handed to
 * the presenter with the row's item. Each row's Impl reads its views by id and shows its item in executeBindings.
 */
public abstract class PunchCardRowBinding extends ViewDataBinding {
    protected Object mItem;
    protected ItemPresenter mPresenter;

    protected PunchCardRowBinding(DataBindingComponent bindingComponent, View root, int... clickIds) {
        super(bindingComponent, root, 0);
        for (int id : clickIds) {
            root.findViewById(id).setOnClickListener(this::onRowClick);
        }
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    private void onRowClick(View view) {
        if (mPresenter != null) {
            mPresenter.onItemClick(view, mItem);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            mItem = variable;
            requestRebind();
            return true;
        }
        if (BR.presenter == variableId) {
            mPresenter = (ItemPresenter) variable;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    protected static void image(ImageView view, String url) {
        BindingAdapters.loadImage(view, url, null);
    }
}

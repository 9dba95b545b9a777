/*
 * Binds the favorites header row. The constructor resolves the icon plus two private text views
 * and gives the push and addSchedule views click listeners. Setting the item or the presenter
 * requests a rebind that writes the item's name and total into the texts. Each click goes to the
 * presenter's onItemClick with the clicked view and the current item.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.bean.FavoriteItemHeadBean;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class UserFavoriteItemHeadBindingImpl extends UserFavoriteItemHeadBinding implements ViewClickListener.Callback {
    /**
     * Only slot 1 becomes a base field; slots 2 to 5 are kept privately or used only for
     * listeners.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tvHeadName, 2);
        sViewsWithIds.put(R.id.tvHeadTotal, 3);
        sViewsWithIds.put(R.id.push, 4);
        sViewsWithIds.put(R.id.addSchedule, 5);
    }

    private final TextView name;
    private final TextView total;

    public UserFavoriteItemHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots fit index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserFavoriteItemHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        name = (TextView) bindings[2];
        total = (TextView) bindings[3];
        // Source ids 4 and 5 match the slots, but onClick ignores them and passes the view
        // instead.
        BindingAdapters.setOnClick((View) bindings[4], new ViewClickListener(this, 4));
        BindingAdapters.setOnClick((View) bindings[5], new ViewClickListener(this, 5));
        setRootTag(root);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            mItem = (FavoriteItemHeadBean) variable;
        } else if (BR.presenter == variableId) {
            mPresenter = (ItemPresenter<Object>) variable;
        } else {
            return false;
        }
        // Either known variable triggers one rebind; any other id returns false before it.
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // Both texts are skipped while no item is bound, so they keep their previous contents.
        if (mItem != null) {
            name.setText(mItem.getName());
            total.setText(mItem.getTotal());
        }
    }

    @Override
    public void onClick(int sourceId, View view) {
        if (mPresenter != null) {
            // The presenter learns which view was clicked, push or addSchedule, from the view
            // argument.
            mPresenter.onItemClick(view, mItem);
        }
    }
}

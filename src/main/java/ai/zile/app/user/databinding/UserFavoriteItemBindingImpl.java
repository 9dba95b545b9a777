/*
 * Binds one favorites row. The constructor resolves five views, keeps the name text privately, and
 * sends clicks from the whole row, the check box and the palyIcon view to the bound ItemPresenter,
 * together with the clicked view and the row's item. Setting either the item or the presenter
 * requests a rebind, which writes the item's audio name into the name text.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.bean.FavoriteListBean;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class UserFavoriteItemBindingImpl extends UserFavoriteItemBinding implements ViewClickListener.Callback {
    /**
     * Slot 4 is the name text and slot 5 the palyIcon view; neither is a base field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvNumber, 1);
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.moreIcon, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.palyIcon, 5);
    }

    /**
     * Written only by executeBindings.
     */
    private final TextView name;

    public UserFavoriteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserFavoriteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (CheckBox) bindings[2], (ImageView) bindings[3]);
        name = (TextView) bindings[4];
        // The root gets source id 0. The ids 0, 2 and 5 are never read by onClick, which tells
        // clicks apart only by the view passed in.
        BindingAdapters.setOnClick(root, new ViewClickListener(this, 0));
        BindingAdapters.setOnClick(check, new ViewClickListener(this, 2));
        BindingAdapters.setOnClick((View) bindings[5], new ViewClickListener(this, 5));
        setRootTag(root);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            mItem = (FavoriteListBean.ListBean) variable;
        } else if (BR.presenter == variableId) {
            // Unchecked cast: a presenter with another type argument still passes at runtime.
            mPresenter = (ItemPresenter<Object>) variable;
        } else {
            return false;
        }
        // Both variables share this one rebind; an unknown id returns false before reaching it.
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // While no item is bound, the name text keeps its previous text.
        if (mItem != null) {
            name.setText(mItem.getAudioName());
        }
    }

    @Override
    public void onClick(int sourceId, View view) {
        if (mPresenter != null) {
            // mItem may be null if a click lands before an item is set; it is passed as is.
            mPresenter.onItemClick(view, mItem);
        }
    }
}

/*
 * Binds the favorites list fragment layout. Five views are resolved and two of them get click
 * listeners in the constructor. onClick sends source id 1 to toggleSelectAll and any other id to
 * deleteSelected on the FavoriteFragment. The fragment is read at click time, so a click before
 * setFragment is ignored and setFragment needs no rebind.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.favorite.FavoriteFragment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class UserFavoriteFragmentLayoutBindingImpl extends UserFavoriteFragmentLayoutBinding
        implements ViewClickListener.Callback {
    /**
     * Slots 1 to 4 fill the base fields; slot 5, selectAllBox, has no field and is used only for
     * its click listener.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.CLEditor, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.selectAll, 3);
        sViewsWithIds.put(R.id.deleteButton, 4);
        sViewsWithIds.put(R.id.selectAllBox, 5);
    }

    public UserFavoriteFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots fit index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserFavoriteFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        // The select-all click comes from selectAllBox in slot 5, not from the selectAll text, and
        // is given source id 1.
        BindingAdapters.setOnClick((View) bindings[5], new ViewClickListener(this, 1));
        // deleteButton is read from the field the super call just set, and is given id 2.
        BindingAdapters.setOnClick(deleteButton, new ViewClickListener(this, 2));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment == variableId) {
            setFragment((FavoriteFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable FavoriteFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void onClick(int sourceId, View view) {
        FavoriteFragment fragment = mFragment;
        if (fragment == null) {
            return;
        }
        // Source id 2, from deleteButton, takes the else branch; the clicked view is passed only
        // to toggleSelectAll.
        if (sourceId == 1) {
            fragment.toggleSelectAll(view);
        } else {
            fragment.deleteSelected();
        }
    }
}

/*
 * Binds the favorites screen layout. The pager and tabs become base fields, and the tvEdit view
 * gets one click listener that calls edit on the bound FavoriteActivity with the clicked view. The
 * activity is read only at click time, so a click before setActivity does nothing.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.favorite.FavoriteActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class UserFavoriteLayoutBindingImpl extends UserFavoriteLayoutBinding implements ViewClickListener.Callback {
    /**
     * tvEdit in slot 3 has no field; it is used only for its click listener.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.tvEdit, 3);
    }

    public UserFavoriteLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots fit index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UserFavoriteLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager) bindings[1], (TabLayout) bindings[2]);
        // Given source id 1, which onClick does not read because only one view is wired.
        BindingAdapters.setOnClick((View) bindings[3], new ViewClickListener(this, 1));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((FavoriteActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable FavoriteActivity activity) {
        // No rebind is requested, since executeBindings binds nothing and the field is read at
        // click time.
        mActivity = activity;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void onClick(int sourceId, View view) {
        if (mActivity != null) {
            mActivity.edit(view);
        }
    }
}

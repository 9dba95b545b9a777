/*
 * Declares the favorites list fragment's views (the CLEditor view, the list, and the select-all
 * and delete controls) as public final fields, and holds the FavoriteFragment that clicks are sent
 * to.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.favorite.FavoriteFragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UserFavoriteFragmentLayoutBinding extends ViewDataBinding {
    /**
     * Kept as a plain View; this class sets nothing on it.
     */
    @NonNull
    public final View CLEditor;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView selectAll;
    @NonNull
    public final TextView deleteButton;
    /**
     * Null until setFragment runs; getFragment returns it as is.
     */
    @Nullable
    protected FavoriteFragment mFragment;

    protected UserFavoriteFragmentLayoutBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, View CLEditor, RecyclerView recyclerView, TextView selectAll, TextView deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.CLEditor = CLEditor;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
        this.deleteButton = deleteButton;
    }

    public abstract void setFragment(@Nullable FavoriteFragment fragment);

    @Nullable
    public FavoriteFragment getFragment() {
        return mFragment;
    }
}

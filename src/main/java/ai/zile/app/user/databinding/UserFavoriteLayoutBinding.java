/*
 * Declares the favorites screen's ViewPager and TabLayout as public fields set by the constructor,
 * and holds the FavoriteActivity that a subclass stores through setActivity.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.user.favorite.FavoriteActivity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class UserFavoriteLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Null until setActivity runs; no getter is declared here.
     */
    @Nullable
    protected FavoriteActivity mActivity;

    protected UserFavoriteLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ViewPager viewPager, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public abstract void setActivity(@Nullable FavoriteActivity activity);
}

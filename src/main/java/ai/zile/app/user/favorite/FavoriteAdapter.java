/*
 * Feeds a RecyclerView of favourites from one observable list that mixes a header bean with row
 * items. The view type is chosen from each item's class, and each type maps to its own layout.
 * Binding puts the item and the shared presenter into the row's data binding, and then lets an
 * optional decorator adjust the holder.
 */
package ai.zile.app.user.favorite;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.MultiTypeAdapter;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.bean.FavoriteItemHeadBean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The favourites: a header, then one row per audio. */
public class FavoriteAdapter extends MultiTypeAdapter<Object> {
    /**
     * The view-type keys that link getViewType to the layouts registered in the constructor.
     */
    private static final int HEAD = 0;
    private static final int ROW = 1;

    public FavoriteAdapter(Context context, ObservableArrayList<Object> list) {
        super(context, list);
        addViewTypeToLayoutMap(HEAD, R.layout.user_favorite_item_head);
        addViewTypeToLayoutMap(ROW, R.layout.user_favorite_item);
    }

    @Override
    public int getViewType(@NonNull Object item) {
        // Only a FavoriteItemHeadBean gets the header layout; every other object, of any class, is
        // bound as a row.
        return item instanceof FavoriteItemHeadBean ? HEAD : ROW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = ((BindingViewHolder<?>) holder).getBinding();
        binding.setVariable(BR.item, getList().get(position));
        binding.setVariable(BR.presenter, getItemPresenter());
        // Runs the bindings at once, so a recycled holder shows the new item before it is drawn
        // instead of on the next frame.
        binding.executePendingBindings();
        // The decorator is optional; when one is set, it gets the view type as well so it can
        // treat the header differently.
        if (getItemDecorator() != null) {
            getItemDecorator().decorator((BindingViewHolder<?>) holder, position, getItemViewType(position));
        }
    }
}

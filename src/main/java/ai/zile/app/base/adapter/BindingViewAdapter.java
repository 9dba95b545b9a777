package ai.zile.app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over an observable list whose rows are data-binding layouts. Subclasses bind
 * each row; the presenter takes row clicks and the decorator adjusts a row after it is bound.
 */
public abstract class BindingViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final LayoutInflater mLayoutInflater;
    protected final ObservableArrayList<T> mCollection;
    protected ItemPresenter<?> mItemPresenter;
    protected ItemDecorator mItemDecorator;

    public BindingViewAdapter(Context context, ObservableArrayList<T> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mCollection = list;
    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }

    public ObservableArrayList<T> getList() {
        return mCollection;
    }

    public ItemPresenter<?> getItemPresenter() {
        return mItemPresenter;
    }

    public void setItemPresenter(ItemPresenter<?> itemPresenter) {
        mItemPresenter = itemPresenter;
    }

    public ItemDecorator getItemDecorator() {
        return mItemDecorator;
    }

    public void setItemDecorator(ItemDecorator itemDecorator) {
        mItemDecorator = itemDecorator;
    }
}

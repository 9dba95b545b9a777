/*
 * Shows items of any type in rows inflated from the allowed-use-time layout. Binding a row sets a
 * tap listener that hands the row's item to the presenter, then lets the decorator, if one is set,
 * fill the row.
 */
package ai.zile.app.device.indulge.timeduration;

import ai.zile.app.base.adapter.BindingViewAdapter;
import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemPresenter;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceItemAllowUseTimeBinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

/** One row per allowed range; the decorator writes its text, the presenter takes its tap. */
public class AllowTimeAdapter extends BindingViewAdapter<Object> {
    public AllowTimeAdapter(Context context, ObservableArrayList<Object> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        DeviceItemAllowUseTimeBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.device_item_allow_use_time, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mCollection.get(position);
        // The item is captured when the row binds, and the listener is replaced on each bind, so a
        // recycled row taps with its new item; a missing presenter fails only on tap.
        holder.itemView.setOnClickListener(v -> ((ItemPresenter<Object>) mItemPresenter).onItemClick(v, item));
        if (mItemDecorator != null) {
            mItemDecorator.decorator((BindingViewHolder<?>) holder, position, 0);
        }
    }
}

/*
 * Shows AreaInfo rows, each a Chinese name beside its code with a plus in front, and reports the
 * bare code of a tapped row. It keeps two lists: all is a copy of the starting data that the
 * filter searches and getDataCount measures, and shown is the list rows are bound from, which only
 * setData replaces after construction.
 */
package ai.zile.app.login.device.area.adapter;

import ai.zile.app.login.R;
import ai.zile.app.login.bean.AreaInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The areas shown, each a name and "+code"; a tap hands back the bare code. */
public class AreaGroupAdapter extends RecyclerView.Adapter<AreaGroupAdapter.Holder> implements Filterable {
    private final Context context;
    private final List<AreaInfo> all;
    private List<AreaInfo> shown;
    private AreaFilter filter;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(String code);
    }

    public AreaGroupAdapter(Context context, List<AreaInfo> data) {
        this.context = context;
        // A copy, so setData never changes what the filter searches; shown starts as the caller's
        // own list.
        all = new ArrayList<>(data);
        shown = data;
    }

    /** The size of the whole list, whatever the filter shows. */
    public int getDataCount() {
        return all.size();
    }

    public void setData(List<AreaInfo> data) {
        shown = data;
        // Redraws every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused, so a listener set on it stays attached.
        if (filter == null) filter = new AreaFilter(all);
        return filter;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.login_item_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AreaInfo area = shown.get(position);
        holder.name.setText(area.getChinese());
        holder.code.setText("+" + area.getCode());
        // The listener is read at tap time, so a listener set after binding still receives the
        // click.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(area.getCode());
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, code;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvAreaName);
            code = view.findViewById(R.id.tvAreaNumber);
        }
    }
}

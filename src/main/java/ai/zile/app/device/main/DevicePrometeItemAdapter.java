/*
 * Shows a list of drawables as rows of full-width pictures, each an ImageView built in code with
 * no layout file. On every bind and count, the adapter reads the same list object it was given.
 * Nothing here registers for that list's change callbacks.
 */
package ai.zile.app.device.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

/** The promotion pictures of the unbound device page, one full-width picture a row. */
public class DevicePrometeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ObservableArrayList<Drawable> items;

    public DevicePrometeItemAdapter(Context context, ObservableArrayList<Drawable> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a bare ImageView that is created fresh per holder and reused by RecyclerView
        // afterwards.
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Because the width is full and the height is WRAP_CONTENT, this makes the row height
        // follow the picture's aspect ratio.
        image.setAdjustViewBounds(true);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and needs no
        // extra fields here.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageDrawable(items.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows the list directly, so an empty list shows no rows.
        return items.size();
    }
}

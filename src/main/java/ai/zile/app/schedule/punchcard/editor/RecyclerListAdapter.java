/*
 * Keeps the editor's blocks in a list of its own and shows each as a row, with the text, picture
 * or video-poster views picked by the block's type, plus one extra row after the blocks. The add,
 * update and move methods change that list and then send the matching RecyclerView notice, so the
 * rows keep up with it. Taps on a block go to the item listener with the position it has at tap
 * time. Taps on an add button go to the edit listener with the block to add after.
 * SimpleItemTouchHelperCallback calls onItemMove while a row is dragged.
 */
package ai.zile.app.schedule.punchcard.editor;

import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.schedule.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The block editor's rows: one per block in order, then a last row that only adds at the end. */
public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.Holder> {

    /** Taps on a block. */
    public interface OnItemClickListener {
        void onTextClick(int position, String text);

        void onPicClick(int position, String picUrl);

        void onVideoClick(int position, String picUrl, String videoUrl);
    }

    private final Context context;
    private final OnItemClickListener itemClickListener;
    private OnEditClickListener editClickListener;
    /**
     * setData copies into this list, so later changes to the caller's list are not seen here;
     * getData hands out this same list, so changes made through it send no notices.
     */
    private final ArrayList<EditItemBean> data = new ArrayList<>();

    public RecyclerListAdapter(Context context, OnItemClickListener itemClickListener, List<EditItemBean> data) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        setData(data);
    }

    public void setEditClickListener(OnEditClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    /**
     * Clears and then copies; null leaves the editor with no blocks and only the add row. Every
     * row is redrawn because the whole list may differ.
     */
    public void setData(List<EditItemBean> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<EditItemBean> getData() {
        return data;
    }

    /**
     * The new text block goes in at index position, clamped by insert to 0..size.
     */
    public void addText(String content, int position) {
        EditItemBean item = new EditItemBean(EditItemBean.TEXT);
        item.setText(content);
        insert(item, position);
    }

    /**
     * A position that is not a block, such as -1 or the add row's index, is ignored.
     */
    public void updateText(String content, int position) {
        if (position >= 0 && position < data.size()) {
            data.get(position).setText(content);
            notifyItemChanged(position);
        }
    }

    public void addImage(String url, int position, int width, int height) {
        insert(media(EditItemBean.IMAGE, url, width, height), position);
    }

    public void updateImage(String url, int position, int width, int height) {
        replace(media(EditItemBean.IMAGE, url, width, height), position);
    }

    public void addVideoThumb(String url, int position, int width, int height) {
        insert(media(EditItemBean.VIDEO, url, width, height), position);
    }

    /** A new poster: the block's video is the one uploaded next. */
    public void updateVideoThumb(String url, int position, int width, int height) {
        replace(media(EditItemBean.VIDEO, url, width, height), position);
    }

    /**
     * Only the video link changes; the poster and size stay. An out-of-range position is ignored.
     */
    public void setVideoUrl(String url, int position) {
        if (position >= 0 && position < data.size()) {
            data.get(position).setVideoUrl(url);
            notifyItemChanged(position);
        }
    }

    /** Moves a block from one place to another; false where either is the add row. */
    public boolean onItemMove(int from, int to) {
        // to == data.size() is the add row, so a drag onto it is refused and that row stays last.
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
            return false;
        }
        // Swapping neighbours one at a time shifts the blocks in between: moving from 0 to 2 on
        // [A, B, C] gives [B, A, C] and then [B, C, A], the same order a remove and insert would
        // give.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        // A single move notice fits, because only the dragged block changed place relative to the
        // others.
        notifyItemMoved(from, to);
        return true;
    }

    /**
     * Pictures and videos share this shape: imageUrl holds the picture or the poster, together
     * with its size.
     */
    private static EditItemBean media(String type, String url, int width, int height) {
        EditItemBean item = new EditItemBean(type);
        item.setImageUrl(url);
        item.setSize(width, height);
        return item;
    }

    private void insert(EditItemBean item, int position) {
        // Clamps instead of failing: position -1 inserts at 0, and position 10 in a 3-block list
        // inserts at 3, just before the add row.
        int at = Math.max(0, Math.min(position, data.size()));
        data.add(at, item);
        notifyItemInserted(at);
    }

    /**
     * A new bean takes the old one's place, so nothing the old one held, such as its text or video
     * link, is carried over. An out-of-range position inserts instead, clamped as in insert.
     */
    private void replace(EditItemBean item, int position) {
        if (position >= 0 && position < data.size()) {
            data.set(position, item);
            notifyItemChanged(position);
        } else {
            insert(item, position);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of blocks: the last row is the add row.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.schedule_item_tranform_edit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Past the last block there is no item, and the empty type hides the text, picture and
        // play icon so that only the add buttons show.
        EditItemBean item = position < data.size() ? data.get(position) : null;
        String type = item == null ? "" : item.getType();
        holder.text.setVisibility(EditItemBean.TEXT.equals(type) ? View.VISIBLE : View.GONE);
        holder.image.setVisibility(EditItemBean.IMAGE.equals(type) || EditItemBean.VIDEO.equals(type) ? View.VISIBLE : View.GONE);
        holder.play.setVisibility(EditItemBean.VIDEO.equals(type) ? View.VISIBLE : View.GONE);
        if (item != null) {
            holder.text.setText(item.getText());
            // Clearing the picture when there is no url stops a recycled row from showing an
            // earlier block's image.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                Glide.with(context).load(item.getImageUrl()).into(holder.image);
            } else {
                holder.image.setImageDrawable(null);
            }
        }
        // getAdapterPosition is read at tap time, so a block moved since it was bound reports
        // where it is now.
        holder.text.setOnClickListener(v -> itemClickListener.onTextClick(holder.getAdapterPosition(), item.getText()));
        holder.image.setOnClickListener(v -> {
            if (EditItemBean.VIDEO.equals(item.getType())) {
                itemClickListener.onVideoClick(holder.getAdapterPosition(), item.getImageUrl(), item.getVideoUrl());
            } else {
                itemClickListener.onPicClick(holder.getAdapterPosition(), item.getImageUrl());
            }
        });
        // after this block; the add row adds after the last one
        holder.addImage.setOnClickListener(v -> add(holder, 0));
        holder.addVideo.setOnClickListener(v -> add(holder, 1));
        holder.addText.setOnClickListener(v -> add(holder, 2));
    }

    /**
     * Positions are capped at the last block. With 3 blocks, the add row (position 3) reports 2,
     * so the new block goes after the last one; with no blocks it reports -1, which means before
     * the first. When no edit listener is set, taps do nothing.
     */
    private void add(Holder holder, int code) {
        if (editClickListener != null) {
            editClickListener.onAddItemClick(Math.min(holder.getAdapterPosition(), data.size() - 1), code);
        }
    }

    /**
     * The views are looked up once per row from schedule_item_tranform_edit_item and reused on
     * every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView text, addImage, addVideo, addText;
        final ImageView image, play;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.tvEditText);
            image = view.findViewById(R.id.ivEditImage);
            play = view.findViewById(R.id.ivEditPlay);
            addImage = view.findViewById(R.id.tvAddImage);
            addVideo = view.findViewById(R.id.tvAddVideo);
            addText = view.findViewById(R.id.tvAddText);
        }
    }
}

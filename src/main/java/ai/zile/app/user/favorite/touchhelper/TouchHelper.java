/*
 * An ItemTouchHelper callback for drag-sorting a RecyclerView list whose row 0 is a fixed header.
 * The owner attaches an activity for haptics, turns editing on or off, and passes in the current
 * list. Each accepted move hands the owner a reordered copy and the two positions, so the owner
 * can store the copy and update its adapter.
 */
package ai.zile.app.user.favorite.touchhelper;

import android.app.Activity;
import android.view.HapticFeedbackConstants;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Drag sorting of a list whose row 0 is a header that stays in place; only while editable. */
public class TouchHelper extends ItemTouchHelper.Callback {
    private final Listener listener;
    private Activity activity;
    /**
     * false on start, so no row can be dragged until setEditable(true).
     */
    private boolean editable;
    /**
     * Starts empty, so before setList every move fails the size check in onMove.
     */
    private List<Object> list = new ArrayList<>();

    public TouchHelper(Listener listener) {
        this.listener = listener;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        // Returning 0 gives no drag and no swipe: the header never moves, and no row moves while
        // editing is off.
        if (!editable || holder.getAdapterPosition() == 0) {
            return 0;
        }
        // Only vertical drag; the swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
            @NonNull RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // Refuses a drop onto the header and any position outside the stored list; returning false
        // tells ItemTouchHelper that nothing moved.
        if (toPosition == 0 || fromPosition >= list.size() || toPosition >= list.size()) {
            return false;
        }
        // The swap is made on a copy, so the stored list is left as setList gave it. For example,
        // dragging row 3 over row 2 gives a copy with those two items exchanged, and then reports
        // (3, 2).
        ArrayList<Object> moved = new ArrayList<>(list);
        Collections.swap(moved, fromPosition, toPosition);
        listener.onListChanged(moved);
        listener.onItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        super.onSelectedChanged(holder, actionState);
        // Buzzes once as a drag starts, and only when an activity has been attached.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && activity != null) {
            activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
    }

    public interface Listener {
        void onListChanged(ArrayList<Object> list);

        void onItemMoved(int fromPosition, int toPosition);
    }
}

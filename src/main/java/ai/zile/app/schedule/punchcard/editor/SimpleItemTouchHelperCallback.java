/*
 * Lets ItemTouchHelper drag the editor's blocks up and down and passes each step to
 * RecyclerListAdapter.onItemMove, whose answer says whether the move happened.
 */
package ai.zile.app.schedule.punchcard.editor;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Blocks move up or down after a long press; the add row stays last. */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final RecyclerListAdapter adapter;

    public SimpleItemTouchHelperCallback(RecyclerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A position at or past the block count is the add row; it gets no drag direction, so it
        // cannot be picked up.
        boolean block = viewHolder.getAdapterPosition() < adapter.getData().size();
        return makeMovementFlags(block ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
            @NonNull RecyclerView.ViewHolder target) {
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    /**
     * The swipe flags are 0, so no swipe reaches this.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

/*
 * Creates the trim-video binding. It looks up seven views by id in one pass, puts them in slots 1
 * to 7 of an eight-slot array, and casts each one into the base constructor. No variables are
 * accepted and executeBindings is empty, so callers reach the views only through the public
 * fields.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleActivityTrimeVideoBindingImpl extends ScheduleActivityTrimeVideoBinding {
    /**
     * Slot numbers 1 to 7 follow the parameter order of the base constructor, from tvCancel
     * through sbEnd.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvRange, 2);
        sViewsWithIds.put(R.id.tvDone, 3);
        sViewsWithIds.put(R.id.ivFrame, 4);
        sViewsWithIds.put(R.id.rvFrames, 5);
        sViewsWithIds.put(R.id.sbStart, 6);
        sViewsWithIds.put(R.id.sbEnd, 7);
    }

    public ScheduleActivityTrimeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 8 is the highest slot (7) plus one, so every mapped view has a place in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ScheduleActivityTrimeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the layout's view type for that id; if the layout changes a view's
        // type, the cast throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (RecyclerView) bindings[5], (SeekBar) bindings[6], (SeekBar) bindings[7]);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

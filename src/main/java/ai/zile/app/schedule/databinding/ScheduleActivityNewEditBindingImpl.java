/*
 * Binds the NewEdit screen: the title and list are found by id, the back arrow is found by its
 * binding tag, and executeBindings puts the current click listener on the arrow.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ScheduleActivityNewEditBindingImpl extends ScheduleActivityNewEditBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to slots 2 and 3; slot 1 is the tagged back arrow, so it needs no id entry.
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /** The back arrow, bound to clickListener. */
    @NonNull
    private final View mboundView1;

    public ScheduleActivityNewEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ScheduleActivityNewEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[2]);
        mboundView1 = (View) bindings[1];
        // Clears the binding tag once the view has been collected.
        mboundView1.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Notifies property observers first, then schedules the rebind that moves the listener
        // onto the arrow.
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // A null listener clears any earlier one, since setOnClickListener accepts null.
        mboundView1.setOnClickListener(clickListener);
    }
}

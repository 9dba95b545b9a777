/*
 * Shows a String title in tvTitle: setVariable or setSchedule stores it in mSchedule and requests
 * a rebind, and the later executeBindings copies it into the view.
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

public class ScheduleItemOpenTaskHeadBindingImpl extends ScheduleItemOpenTaskHeadBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The id map puts tvTitle in slot 1, so mapBindings is asked for 2 slots (indices 0 and
        // 1), and the constructor reads bindings[1].
        viewIdMap.put(R.id.tvTitle, 1);
    }

    public ScheduleItemOpenTaskHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ScheduleItemOpenTaskHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A schedule value that is not a String fails the cast with ClassCastException; a null
        // passes and later leaves the title empty.
        if (BR.schedule == variableId) {
            setSchedule((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSchedule(@Nullable String schedule) {
        this.mSchedule = schedule;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        tvTitle.setText(mSchedule);
    }
}

/*
 * Runs the play count picker's two buttons. Five binding slots are mapped, the title and the
 * picker come from slots 3 and 4, and ClickBindings routes clicks to onClick with this class as
 * the callback. setDialog stores the RepeatCountDialog and schedules a rebind, whose only work is
 * refreshing the click wiring.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.dialog.RepeatCountDialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleLayoutSwitchPlayLimitBindingImpl extends ScheduleLayoutSwitchPlayLimitBinding implements ViewClickListener.Callback {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.npCount, 4);
    }

    private final ClickBindings clicks;

    public ScheduleLayoutSwitchPlayLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ScheduleLayoutSwitchPlayLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.NumberPicker) bindings[4]);
        // The count 2 matches the two source ids that onClick handles.
        clicks = new ClickBindings(bindings, 2, this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the dialog variable is accepted; any other id returns false.
        if (BR.dialog == variableId) {
            setDialog((RepeatCountDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable RepeatCountDialog dialog) {
        this.mDialog = dialog;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        clicks.bind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // A click that arrives before a dialog is set is dropped.
        RepeatCountDialog dialog = mDialog;
        if (dialog == null) {
            return;
        }
        // Id 1 cancels; id 2 reports the type and the picked count through confirm, which then
        // closes the dialog.
        switch (sourceId) {
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.confirm();
                break;
        }
    }
}

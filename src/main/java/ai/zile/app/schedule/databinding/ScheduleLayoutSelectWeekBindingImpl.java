/*
 * Runs the weekly repeat picker's clicks. The constructor maps seven binding slots, takes the
 * weekday row from slot 6, and wires the clickable views through ClickBindings with this class as
 * the callback. setDialog stores the dialog and schedules a rebind, and onClick sends each source
 * id to a WeekRepeatDialog method.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.dialog.WeekRepeatDialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScheduleLayoutSelectWeekBindingImpl extends ScheduleLayoutSelectWeekBinding implements ViewClickListener.Callback {
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.llWeekDays, 6);
    }

    private final ClickBindings clicks;

    public ScheduleLayoutSelectWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ScheduleLayoutSelectWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]);
        // The count 5 matches the source ids 1 to 5 that onClick handles.
        clicks = new ClickBindings(bindings, 5, this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dialog == variableId) {
            setDialog((WeekRepeatDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable WeekRepeatDialog dialog) {
        this.mDialog = dialog;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Rebinding does nothing but clicks.bind(); no view shows data taken from the dialog.
        clicks.bind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // A click that arrives before setDialog, or after the dialog is set to null, is dropped
        // here.
        WeekRepeatDialog dialog = mDialog;
        if (dialog == null) {
            return;
        }
        // Ids 1 to 3 pick a fixed repeat mode with its display text and post value, 4 confirms the
        // checked weekdays, and 5 closes without a choice; other ids do nothing.
        switch (sourceId) {
            case 1:
                dialog.pick("每日重复", "repeat-everyday");
                break;
            case 2:
                dialog.pick("工作日重复", "repeat-workday");
                break;
            case 3:
                dialog.pick("不重复", "no-repeat");
                break;
            case 4:
                dialog.confirmDays();
                break;
            case 5:
                dialog.dismiss();
                break;
        }
    }
}

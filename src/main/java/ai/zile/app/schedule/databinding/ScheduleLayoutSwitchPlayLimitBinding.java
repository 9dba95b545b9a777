/*
 * Abstract binding for the play count picker: holds the title text, the count NumberPicker and the
 * RepeatCountDialog that its buttons call.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.dialog.RepeatCountDialog;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleLayoutSwitchPlayLimitBinding extends ViewDataBinding {
    /**
     * RepeatCountDialog.setRepeatType retitles it for a per-piece count or a whole-list count.
     */
    public final android.widget.TextView tvTitle;
    public final android.widget.NumberPicker npCount;

    @Nullable
    protected RepeatCountDialog mDialog;

    protected ScheduleLayoutSwitchPlayLimitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.TextView tvTitle, android.widget.NumberPicker npCount) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.npCount = npCount;
    }

    public abstract void setDialog(@Nullable RepeatCountDialog dialog);
}

/*
 * Declares the binding for the punch card share dialog: the thumbnail, title and brief views, set
 * once by the Impl constructor, and the PunchShareDialog that its buttons act on.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.punchcard.dialog.PunchShareDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleAchievementPunchCardDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivThumb;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvBrief;

    /**
     * Read at tap time by the Impl's onClick; while it is null, taps are ignored.
     */
    protected PunchShareDialog mDialog;

    protected ScheduleAchievementPunchCardDialogBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivThumb, TextView tvTitle, TextView tvBrief) {
        super(bindingComponent, root, localFieldCount);
        this.ivThumb = ivThumb;
        this.tvTitle = tvTitle;
        this.tvBrief = tvBrief;
    }

    public abstract void setDialog(PunchShareDialog dialog);
}

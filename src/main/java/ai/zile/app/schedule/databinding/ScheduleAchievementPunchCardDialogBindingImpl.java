/*
 * Maps the share dialog's views into slots by id and wires its three buttons, by number, to the
 * PunchShareDialog set on the binding.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.punchcard.dialog.PunchShareDialog;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Share to a chat (1), to the timeline (2), or close (3), on the dialog. */
public class ScheduleAchievementPunchCardDialogBindingImpl extends ScheduleAchievementPunchCardDialogBinding
        implements ViewClickListener.Callback {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 fill the base class's public views, and slots 4 to 6 are the three buttons
        // wired in the constructor.
        sViewsWithIds.put(R.id.ivThumb, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvBrief, 3);
        sViewsWithIds.put(R.id.tvSession, 4);
        sViewsWithIds.put(R.id.tvTimeline, 5);
        sViewsWithIds.put(R.id.tvClose, 6);
    }

    public ScheduleAchievementPunchCardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one more than the highest index used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ScheduleAchievementPunchCardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
        // Source n is bound to slot n+3: source 2 takes slot 5, tvTimeline, so its tap calls
        // share(false). The listeners are set once here, not in executeBindings.
        for (int source = 1; source <= 3; source++) {
            BindingAdapters.setOnClick((View) bindings[source + 3], new ViewClickListener(this, source));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dialog == variableId) {
            setDialog((PunchShareDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable PunchShareDialog dialog) {
        // No rebind is requested, because executeBindings draws nothing from the dialog.
        mDialog = dialog;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PunchShareDialog dialog = mDialog;
        if (dialog == null) {
            return;
        }
        if (sourceId == 3) {
            dialog.dismiss();
        } else {
            // Source 1 is tvSession and passes true; source 2 is tvTimeline and passes false.
            dialog.share(sourceId == 1);
        }
    }
}

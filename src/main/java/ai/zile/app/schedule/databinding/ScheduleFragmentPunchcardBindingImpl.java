/*
 * Wires the punch-card screen's layout to its activity. A static table gives each named view a
 * slot, and the constructors move the views from the slot array into fields. Four of those views
 * get click listeners that report back through onClick. The only variable is the activity, which
 * is read when a view is tapped rather than pushed into views, so binding passes do nothing.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.punchcard.PunchCardActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Back (1), save (2), submit (3) and share (4) call the activity. */
public class ScheduleFragmentPunchcardBindingImpl extends ScheduleFragmentPunchcardBinding implements ViewClickListener.Callback {
    /**
     * Maps each view's resource id to its slot in the array that mapBindings returns; these slot
     * numbers must match the indexes the private constructor reads, or a view lands in the wrong
     * field or fails its cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.RC, 3);
        sViewsWithIds.put(R.id.dateInfo, 4);
        sViewsWithIds.put(R.id.dateInfo2, 5);
        sViewsWithIds.put(R.id.No, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.submit, 8);
        sViewsWithIds.put(R.id.submit2, 9);
        sViewsWithIds.put(R.id.save, 10);
        sViewsWithIds.put(R.id.back, 11);
    }

    private final View back;

    public ScheduleFragmentPunchcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the eleven mapped views plus slot 0, which this class never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ScheduleFragmentPunchcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2],
                (RecyclerView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (ImageView) bindings[7], (TextView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10]);
        back = (View) bindings[11];
        setRootTag(root);
        // Each listener carries the number that onClick later receives as sourceId, so these
        // numbers and the switch cases must stay in step.
        BindingAdapters.setOnClick(back, new ViewClickListener(this, 1));
        BindingAdapters.setOnClick(save, new ViewClickListener(this, 2));
        BindingAdapters.setOnClick(submit, new ViewClickListener(this, 3));
        BindingAdapters.setOnClick(submit2, new ViewClickListener(this, 4));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((PunchCardActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable PunchCardActivity activity) {
        // The activity is only stored, with no change notice or rebind: no view depends on it, and
        // onClick reads it again on each tap.
        mActivity = activity;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public final void onClick(int sourceId, View view) {
        PunchCardActivity activity = mActivity;
        // Taps that come before setActivity, or after the activity is set to null, are ignored.
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                activity.onBackPressed();
                break;
            case 2:
                activity.onSaveDraftClick();
                break;
            // Ids 3 and 4 both land here, as does any id not listed, so both submit views call
            // submit(true).
            default:
                activity.submit(true);
                break;
        }
    }
}

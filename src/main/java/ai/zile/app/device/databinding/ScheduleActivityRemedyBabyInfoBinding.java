/*
 * Holds the remedy baby-info form's views, each set once by the constructor, and the @Bindable
 * RemedyBabyInfoActivity whose setter the subclass supplies.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.punchcard.RemedyBabyInfoActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** tvNumber01 is the picked term (tapped to pick), tvNumber02 the typed student number. */
public abstract class ScheduleActivityRemedyBabyInfoBinding extends ViewDataBinding {
    public final TextView btnSubmit;
    public final RelativeLayout backLayout;
    public final ConstraintLayout title;
    public final TextView tvNumber01;
    /**
     * An EditText, unlike the other text views, so the user can change its text; the others only
     * show text.
     */
    public final EditText tvNumber02;
    public final TextView tvTitle;
    public final View viewDivider0;

    @Bindable
    protected RemedyBabyInfoActivity mActivity;

    /**
     * Positional arguments: btnSubmit, tvNumber01 and tvTitle share the TextView type, so swapping
     * them compiles but wires the wrong view.
     */
    protected ScheduleActivityRemedyBabyInfoBinding(DataBindingComponent component, View root, int localFieldCount,
            TextView btnSubmit, RelativeLayout backLayout, ConstraintLayout title, TextView tvNumber01,
            EditText tvNumber02, TextView tvTitle, View viewDivider0) {
        super(component, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.backLayout = backLayout;
        this.title = title;
        this.tvNumber01 = tvNumber01;
        this.tvNumber02 = tvNumber02;
        this.tvTitle = tvTitle;
        this.viewDivider0 = viewDivider0;
    }

    public abstract void setActivity(@Nullable RemedyBabyInfoActivity activity);
}

/*
 * Abstract holder for the punch-card screen's views. It holds a collapsing app bar, a recycler
 * named RC, two date text views, a text view named No, an avatar, a submit text view, a submit
 * image, and a save text view. Each view is assigned once in the constructor, and the activity
 * reference is left for subclasses to set.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.punchcard.PunchCardActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ScheduleFragmentPunchcardBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final RecyclerView RC;
    @NonNull
    public final TextView dateInfo;
    @NonNull
    public final TextView dateInfo2;
    @NonNull
    public final TextView No;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView submit;
    @NonNull
    public final ImageView submit2;
    @NonNull
    public final TextView save;

    /**
     * The constructor does not assign this field, so it stays null until a subclass's setActivity
     * sets it.
     */
    protected PunchCardActivity mActivity;

    /**
     * Subclasses must pass the views in this exact order; same-typed neighbours such as dateInfo
     * and dateInfo2 would compile swapped but land in the wrong fields.
     */
    protected ScheduleFragmentPunchcardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, RecyclerView RC,
            TextView dateInfo, TextView dateInfo2, TextView No, ImageView avatar, TextView submit, ImageView submit2,
            TextView save) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.RC = RC;
        this.dateInfo = dateInfo;
        this.dateInfo2 = dateInfo2;
        this.No = No;
        this.avatar = avatar;
        this.submit = submit;
        this.submit2 = submit2;
        this.save = save;
    }

    public abstract void setActivity(PunchCardActivity activity);
}

/*
 * Holds the fourteen views of a theme lesson screen as final public fields. They include an app
 * bar, back buttons, a video player, title texts, two menu texts and two frame containers. There
 * is also one bindable variable, the activity. The constructor takes the views in a fixed order
 * that the subclass must match slot by slot. getActivity returns the last activity stored by
 * setActivity, or null before one is set.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity;
import ai.zile.app.course.player.video.HalfPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CourseActivityThemeClassDetailDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView bannerBackBtn;
    @NonNull
    public final LinearLayout bottomBlock;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView displayLevelName;
    @NonNull
    public final FrameLayout fragmentContainer2;
    @NonNull
    public final TextView menuPpt;
    @NonNull
    public final TextView menuTitle;
    @NonNull
    public final TextView pinTitle;
    @NonNull
    public final HalfPlayer player;
    @NonNull
    public final TextView title0;
    @NonNull
    public final TextView titleTop;
    @NonNull
    public final FrameLayout viewPager;
    @Bindable
    protected ThemeClassDetailDetailCourseActivity mActivity;

    protected CourseActivityThemeClassDetailDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView backBtn, ImageView bannerBackBtn, LinearLayout bottomBlock, ConstraintLayout constraintLayout, TextView displayLevelName, FrameLayout fragmentContainer2, TextView menuPpt, TextView menuTitle, TextView pinTitle, HalfPlayer player, TextView title0, TextView titleTop, FrameLayout viewPager) {
        // localFieldCount is the number of observable fields to watch; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backBtn = backBtn;
        this.bannerBackBtn = bannerBackBtn;
        this.bottomBlock = bottomBlock;
        this.constraintLayout = constraintLayout;
        this.displayLevelName = displayLevelName;
        this.fragmentContainer2 = fragmentContainer2;
        this.menuPpt = menuPpt;
        this.menuTitle = menuTitle;
        this.pinTitle = pinTitle;
        this.player = player;
        this.title0 = title0;
        this.titleTop = titleTop;
        this.viewPager = viewPager;
    }

    /**
     * Subclasses store the activity and schedule a rebind, which is what attaches the click
     * listeners.
     */
    public abstract void setActivity(@Nullable ThemeClassDetailDetailCourseActivity activity);

    @Nullable
    public ThemeClassDetailDetailCourseActivity getActivity() {
        return mActivity;
    }
}

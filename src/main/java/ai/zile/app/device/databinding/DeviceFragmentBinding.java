/*
 * Gives the device page direct references to its views, from the header and collapsing app bar
 * down to the level card, list, tabs and pager, plus the DeviceFragment and DeviceViewModel
 * variables the binding carries. Every view field is final and set by the one constructor, so the
 * views are fixed for the binding's life. Both variables are marked @Bindable, which gives them
 * ids in BR, and the fragment has an abstract setter that subclasses implement.
 */
package ai.zile.app.device.databinding;

import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.device.main.DeviceViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * The fields carry the names DeviceFragment reads; the layout keeps the ids that DeviceFragmentBindingImpl maps
 * (recyclerView is rvPromote, btn_test btnScan, contentView layoutBound, relativeDevice layoutUnbind,
 * imageViewScan layoutScan, framelayout layoutActivation, taskSettingTitle layoutLevel, device_title_up
 * collapsedTitle, PunchCard/PunchCardup tvPunchCard/tvPunchCardCollapsed, tvTaskName/tvTaskNameup
 * tvLevelName/tvLevelNameCollapsed, tvProgress tvLearningProgress, progressBar progressLevel,
 * scheduleViewPager viewPager, app_bar appBarLayout).
 */
public abstract class DeviceFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearLayoutLeft;
    @NonNull
    public final android.widget.LinearLayout linearLayoutRight;
    /**
     * The punch-card text and the level name each come as a pair, the second of each named for the
     * collapsed title, so one value has two views that may need it.
     */
    @NonNull
    public final android.widget.TextView tvPunchCard;
    @NonNull
    public final android.widget.TextView tvPunchCardCollapsed;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.TextView btnScan;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout layoutBound;
    @NonNull
    public final android.widget.RelativeLayout collapsedTitle;
    @NonNull
    public final android.widget.FrameLayout layoutActivation;
    @NonNull
    public final android.widget.ImageView layoutScan;
    @NonNull
    public final android.widget.LinearLayout relativeLayoutHeader;
    @NonNull
    public final android.widget.ImageView imageViewSettings;
    /**
     * A library horizontal progress bar rather than the platform ProgressBar, so its own API
     * applies, not ProgressBar's.
     */
    @NonNull
    public final me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar progressLevel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPromote;
    @NonNull
    public final android.widget.RelativeLayout layoutUnbind;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.cardview.widget.CardView layoutLevel;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView tvLearningProgress;
    @NonNull
    public final android.widget.TextView tvLevelName;
    @NonNull
    public final android.widget.TextView tvLevelNameCollapsed;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Protected, so only subclasses and the package see them; of the two, only the fragment has an
     * abstract setter declared here.
     */
    @Bindable
    protected DeviceFragment mFragment;
    @Bindable
    protected DeviceViewModel mViewModel;

    /**
     * localFieldCount is the number of observable fields the superclass watches. The view
     * arguments are positional and repeat types (seven TextViews, three LinearLayouts, two
     * RelativeLayouts and two ImageViews), so a call that swaps two of a kind still compiles but
     * binds the wrong view; callers must keep this exact order.
     */
    protected DeviceFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount
        , android.widget.LinearLayout linearLayoutLeft
        , android.widget.LinearLayout linearLayoutRight
        , android.widget.TextView tvPunchCard
        , android.widget.TextView tvPunchCardCollapsed
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.TextView btnScan
        , androidx.coordinatorlayout.widget.CoordinatorLayout layoutBound
        , android.widget.RelativeLayout collapsedTitle
        , android.widget.FrameLayout layoutActivation
        , android.widget.ImageView layoutScan
        , android.widget.LinearLayout relativeLayoutHeader
        , android.widget.ImageView imageViewSettings
        , me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar progressLevel
        , androidx.recyclerview.widget.RecyclerView rvPromote
        , android.widget.RelativeLayout layoutUnbind
        , androidx.viewpager.widget.ViewPager viewPager
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.cardview.widget.CardView layoutLevel
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , android.widget.TextView tvLearningProgress
        , android.widget.TextView tvLevelName
        , android.widget.TextView tvLevelNameCollapsed
        , android.widget.TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayoutLeft = linearLayoutLeft;
        this.linearLayoutRight = linearLayoutRight;
        this.tvPunchCard = tvPunchCard;
        this.tvPunchCardCollapsed = tvPunchCardCollapsed;
        this.appBarLayout = appBarLayout;
        this.btnScan = btnScan;
        this.layoutBound = layoutBound;
        this.collapsedTitle = collapsedTitle;
        this.layoutActivation = layoutActivation;
        this.layoutScan = layoutScan;
        this.relativeLayoutHeader = relativeLayoutHeader;
        this.imageViewSettings = imageViewSettings;
        this.progressLevel = progressLevel;
        this.rvPromote = rvPromote;
        this.layoutUnbind = layoutUnbind;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.layoutLevel = layoutLevel;
        this.toolbarLayout = toolbarLayout;
        this.tvLearningProgress = tvLearningProgress;
        this.tvLevelName = tvLevelName;
        this.tvLevelNameCollapsed = tvLevelNameCollapsed;
        this.tvTitle = tvTitle;
    }

    public abstract void setFragment(@Nullable DeviceFragment fragment);
}

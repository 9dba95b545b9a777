/*
 * Binds the theme lesson screen. It finds fourteen views by id plus two page buttons that are not
 * in the id table, and builds four numbered click listeners once. On each binding pass it attaches
 * them to the previous page button, the next page button and the two menu texts. A click comes
 * back to onClick with its listener's number, which picks the activity method: previous page, next
 * page, or refreshFragmentUi for either menu. Clicks are dropped while no activity is set, so
 * setActivity must come first for the buttons to work.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.BindingListener;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity;
import ai.zile.app.course.player.video.HalfPlayer;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;

/** A theme lesson: video, titles, the PPT and its menu, page buttons that call the activity. */
public class CourseActivityThemeClassDetailDetailBindingImpl extends CourseActivityThemeClassDetailDetailBinding implements ViewClickListener.Callback {
    /**
     * Ids name slots 1 to 14 of the bindings array; slots 15 and 16 are not looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.bannerBackBtn, 3);
        sViewsWithIds.put(R.id.bottomBlock, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.displayLevelName, 6);
        sViewsWithIds.put(R.id.fragment_container2, 7);
        sViewsWithIds.put(R.id.menuPpt, 8);
        sViewsWithIds.put(R.id.menuTitle, 9);
        sViewsWithIds.put(R.id.pinTitle, 10);
        sViewsWithIds.put(R.id.player, 11);
        sViewsWithIds.put(R.id.title0, 12);
        sViewsWithIds.put(R.id.titleTop, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }

    /**
     * Private, since these two buttons are not in the id table and only this class reaches them.
     */
    @NonNull
    private final TextView previousPage;
    @NonNull
    private final TextView nextPage;
    /**
     * Each listener keeps the number it was given in the constructor; onClick switches on that
     * number.
     */
    private final BindingListener mCallback1;
    private final BindingListener mCallback2;
    private final BindingListener mCallback3;
    private final BindingListener mCallback4;

    public CourseActivityThemeClassDetailDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0, ids 1 to 14, and the two page buttons at 15 and 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private CourseActivityThemeClassDetailDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (HalfPlayer) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (FrameLayout) bindings[14]);
        this.previousPage = (TextView) bindings[15];
        this.nextPage = (TextView) bindings[16];
        setRootTag(root);
        // Listeners are built after the super call and before invalidateAll, so the first binding
        // pass finds them non-null.
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback4 = new ViewClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((ThemeClassDetailDetailCourseActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ThemeClassDetailDetailCourseActivity activity) {
        this.mActivity = activity;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Re-attaches the same four listener objects on every pass. They read mActivity only at
        // click time, so a new activity takes effect without new listeners.
        BindingAdapters.setOnClick(previousPage, mCallback1);
        BindingAdapters.setOnClick(nextPage, mCallback2);
        BindingAdapters.setOnClick(menuPpt, mCallback3);
        BindingAdapters.setOnClick(menuTitle, mCallback4);
    }

    @Override
    public void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                if (mActivity != null) {
                    mActivity.showPreviousPage();
                }
                break;
            // Example: a tap on nextPage arrives through mCallback2 as sourceId 2 and calls
            // showNextPage.
            case 2:
                if (mActivity != null) {
                    mActivity.showNextPage();
                }
                break;
            // Both menu texts, numbers 3 and 4, end in the same refreshFragmentUi call.
            case 3:
                if (mActivity != null) {
                    mActivity.refreshFragmentUi();
                }
                break;
            case 4:
                if (mActivity != null) {
                    mActivity.refreshFragmentUi();
                }
                break;
        }
    }
}

/*
 * Concrete binding for the detail screen. A static table maps nine view ids to slots 4–12 of a
 * 13-slot array, and mapBindings fills that array from the inflated root; slots 1–3 hold the
 * expression-bound text views. The private constructor casts each slot to the base class's views,
 * clears their binding tags and marks everything dirty. setActivity, called directly or through
 * setVariable, stores the activity and schedules a rebind. executeBindings then copies two strings
 * from the activity's show bean into three text views.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.BR;
import ai.zile.app.course.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The lesson detail: the lesson's title (slots 1 and 3, the second in the collapsed bar) and course name
 * (2) from activity.showBean; the rest are views found by id.
 */
public class ParentCourseDetailActivityBindingImpl extends ParentCourseDetailActivityBinding  {

    /**
     * Keyed by view id, valued by slot index. For example, R.id.recyclerView lands in slot 12,
     * which the constructor casts to RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.allCL, 5);
        sViewsWithIds.put(R.id.star1, 6);
        sViewsWithIds.put(R.id.star2, 7);
        sViewsWithIds.put(R.id.star3, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.backBtn, 10);
        sViewsWithIds.put(R.id.bannerBackBtn, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ParentCourseDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at 0, three bound views at 1–3 and nine id views at 4–12.
        // It must be one more than the largest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ParentCourseDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so allCL takes
        // slot 5 before appBar's slot 4. A cast that does not match the view's real type fails
        // with ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tag mapBindings used to find this view leaves it looking like an ordinary
        // view once binding is set up.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleTop.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first pending-binding pass writes all three text views
        // even before an activity is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            // True only for BR.activity. Any other id returns false, so a caller can tell this
            // layout has no such variable.
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity Activity) {
        this.mActivity = Activity;
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copied once, so every step of this pass sees the same activity.
        ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity activity = mActivity;
        java.lang.String showBeanTitle1 = null;
        java.lang.String showBeanTitle2 = null;

        if (activity != null) {
            showBeanTitle1 = activity.getShowBean().getTitle1();
            showBeanTitle2 = activity.getShowBean().getTitle2();
        }
        // With no activity both strings stay null, so all three views are cleared rather than left
        // with old text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, showBeanTitle1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, showBeanTitle2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTop, showBeanTitle1);
    }
}

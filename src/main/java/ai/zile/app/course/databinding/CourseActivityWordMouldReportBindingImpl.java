/*
 * Binds the report screen. The root frame and five views found by id go to the base class, while
 * two views with no listed id are kept here and made clickable. Two numbered listeners are built
 * once and attached on each binding pass. Their numbers come back to onClick, which sends the tap
 * to the activity.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Slot 1 submits the level and leaves (activity.submitAndExit()), slot 2 only leaves (activity.exitReport()). */
public class CourseActivityWordMouldReportBindingImpl extends CourseActivityWordMouldReportBinding
        implements ViewClickListener.Callback {
    /**
     * Ids start at slot 3: slot 0 is the root frame, and slots 1 and 2 hold the two tappable
     * views, which are not looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reportLayout, 3);
        sViewsWithIds.put(R.id.layoutReport, 4);
        sViewsWithIds.put(R.id.ivWordFirst, 5);
        sViewsWithIds.put(R.id.ivWordSecond, 6);
        sViewsWithIds.put(R.id.ivWordThird, 7);
    }

    /**
     * Typed only as View, since nothing but a click listener is set on them.
     */
    private final View mboundView1;
    private final View mboundView2;
    private final ViewClickListener mCallback1;
    private final ViewClickListener mCallback2;

    public CourseActivityWordMouldReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 slots: root at 0, the two tappable views at 1 and 2, and ids at 3 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CourseActivityWordMouldReportBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[7]);
        this.mboundView1 = (View) bindings[1];
        this.mboundView2 = (View) bindings[2];
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((WordMouldReportActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable WordMouldReportActivity activity) {
        this.mActivity = activity;
        // Notifies observers of the binding's activity property, then schedules a pass that
        // re-attaches both listeners.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingAdapters.setOnClick(mboundView1, mCallback1);
        BindingAdapters.setOnClick(mboundView2, mCallback2);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        if (mActivity == null) {
            return;
        }
        // Any number other than 1 leaves without submitting; only 1 and 2 are ever issued here.
        if (sourceId == 1) {
            mActivity.submitAndExit();
        } else {
            mActivity.exitReport();
        }
    }
}

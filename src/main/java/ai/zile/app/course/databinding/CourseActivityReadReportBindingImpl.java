/*
 * Concrete reading report binding that maps six view slots, wires two click listeners at
 * construction and routes them by source id to the activity. No observable is watched and
 * executeBindings does nothing, so the binding writes no view content. Its only state is the
 * activity reference, which is read at click time.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.binding.callback.ViewClickListener;
import ai.zile.app.course.BR;
import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Back (slot 1) leaves the report, the footer goes on to the next section. */
public class CourseActivityReadReportBindingImpl extends CourseActivityReadReportBinding implements ViewClickListener.Callback {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1 are not mapped by id, so mapBindings fills them from binding tags; slot 0
        // becomes reportBackground and slot 1 is the view that gets the first click listener.
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.footer_view, 4);
        sViewsWithIds.put(R.id.footer_label, 5);
    }

    public CourseActivityReadReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CourseActivityReadReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[0], (TextView) bindings[2], (ImageView) bindings[3],
                (View) bindings[4], (View) bindings[5]);
        ((View) bindings[1]).setOnClickListener(new ViewClickListener(this, 1));
        // Listeners are set once here rather than in executeBindings. Source id 1 is the slot-1
        // view set just above and 2 is the footer, and onClick treats any id other than 1 as the
        // footer.
        footerView.setOnClickListener(new ViewClickListener(this, 2));
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((ReadingReportActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ReadingReportActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void onClick(int sourceId, View view) {
        ReadingReportActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // Id 1 calls exitReport; id 2, and any other id, goes through submitAndExit.
        if (sourceId == 1) {
            activity.exitReport();
        } else {
            activity.submitAndExit();
        }
    }
}

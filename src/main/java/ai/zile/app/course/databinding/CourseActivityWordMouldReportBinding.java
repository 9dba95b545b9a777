/*
 * Exposes the views of the word mould report screen: a root frame, two linear layouts and three
 * word images. It also holds one bindable variable, the activity, whose setter subclasses supply
 * and on which the subclass's click handling depends.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityWordMouldReportBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutRoot;
    @NonNull
    public final LinearLayout reportLayout;
    @NonNull
    public final LinearLayout layoutReport;
    @NonNull
    public final ImageView ivWordFirst;
    @NonNull
    public final ImageView ivWordSecond;
    @NonNull
    public final ImageView ivWordThird;
    /**
     * The subclass calls submitAndExit or exitReport on this object when a button is tapped, and
     * does nothing while it is null.
     */
    @Bindable
    protected WordMouldReportActivity mActivity;

    protected CourseActivityWordMouldReportBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, FrameLayout layoutRoot, LinearLayout reportLayout, LinearLayout layoutReport,
            ImageView ivWordFirst, ImageView ivWordSecond, ImageView ivWordThird) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.reportLayout = reportLayout;
        this.layoutReport = layoutReport;
        this.ivWordFirst = ivWordFirst;
        this.ivWordSecond = ivWordSecond;
        this.ivWordThird = ivWordThird;
    }

    public abstract void setActivity(@Nullable WordMouldReportActivity activity);
}

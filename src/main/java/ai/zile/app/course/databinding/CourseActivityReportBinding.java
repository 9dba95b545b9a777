/*
 * Abstract binding for the report layout, exposing seven views: the cover, the avatar, a label and
 * count pair, the placeholder image, a tip text and the primary button. It holds two activity
 * variables of different classes, one per report screen, behind overloaded setActivity methods,
 * plus a report view model. The subclass decides which activity receives clicks.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.report.ReportViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Bound by both report screens: the routed one (report.word) and the older one with no route. */
public abstract class CourseActivityReportBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvDanceLabel;
    @NonNull
    public final TextView tvDanceCount;
    @NonNull
    public final ImageView placeholderView;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView btnPrimary;
    /**
     * Set through the report.word overload; when non-null it takes precedence over mOldActivity
     * for click routing.
     */
    @Bindable
    protected ai.zile.app.course.lesson.sections.report.word.ReportActivity mActivity;
    /**
     * Set through the other setActivity overload and used for clicks only while mActivity is null.
     */
    @Bindable
    protected ai.zile.app.course.lesson.sections.report.ReportActivity mOldActivity;
    @Bindable
    protected ReportViewModel mViewModel;

    protected CourseActivityReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivCover, ImageView ivAvatar, TextView tvDanceLabel, TextView tvDanceCount,
            ImageView placeholderView, TextView tipView, TextView btnPrimary) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.ivAvatar = ivAvatar;
        this.tvDanceLabel = tvDanceLabel;
        this.tvDanceCount = tvDanceCount;
        this.placeholderView = placeholderView;
        this.tipView = tipView;
        this.btnPrimary = btnPrimary;
    }

    public abstract void setActivity(@Nullable ai.zile.app.course.lesson.sections.report.word.ReportActivity activity);

    /**
     * Overload resolution picks this method or the one above by the argument's static type, so a
     * bare null literal would be ambiguous between them.
     */
    public abstract void setActivity(@Nullable ai.zile.app.course.lesson.sections.report.ReportActivity activity);

    public abstract void setViewModel(@Nullable ReportViewModel viewModel);
}

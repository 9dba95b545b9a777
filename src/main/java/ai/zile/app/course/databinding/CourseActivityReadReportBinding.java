/*
 * Abstract binding for the reading report layout, exposing its background, title, cover, footer
 * and footer label views and one bindable variable, the reading report activity, which the
 * subclass stores and consults when clicks arrive.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityReadReportBinding extends ViewDataBinding {
    @NonNull
    public final View reportBackground;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final View footerView;
    @NonNull
    public final View footerLabel;
    /**
     * Nullable; the subclass ignores clicks while it is null.
     */
    @Bindable
    protected ReadingReportActivity mActivity;

    protected CourseActivityReadReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View reportBackground, TextView titleText, ImageView coverImage, View footerView, View footerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.reportBackground = reportBackground;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.footerView = footerView;
        this.footerLabel = footerLabel;
    }

    public abstract void setActivity(@Nullable ReadingReportActivity activity);
}

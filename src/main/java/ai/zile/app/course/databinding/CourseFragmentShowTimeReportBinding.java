/*
 * Holds a report page's views: a background container, three level images, a prize image, a level
 * label, a play-record image and two next controls. It also declares two bindable variables, the
 * hosting activity and the report view model. A subclass finds every view and must supply setters
 * for both variables. The view fields are final, so they stay fixed once the binding is built.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportActivity;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseFragmentShowTimeReportBinding extends ViewDataBinding {
    @NonNull
    public final View relativeBackground;
    @NonNull
    public final ImageView imageViewLevelOne;
    @NonNull
    public final ImageView imageViewLevelTwo;
    @NonNull
    public final ImageView imageViewLevelThree;
    @NonNull
    public final ImageView imageViewPrize;
    @NonNull
    public final TextView textViewLevel;
    @NonNull
    public final ImageView imageViewPlayRecord;
    @NonNull
    public final View textViewNext;
    @NonNull
    public final View imageViewNext;
    /**
     * The subclass reads this when a tap arrives. While it is null, taps do nothing.
     */
    @Bindable
    protected ShowTimeReportActivity mActivity;
    /**
     * Supplies the title LiveData that the subclass shows in its unnamed text view.
     */
    @Bindable
    protected ShowTimeReportViewModel mViewModel;

    /**
     * The nine views arrive in field order. textViewNext and imageViewNext are plain View, so any
     * clickable view type fits them.
     */
    protected CourseFragmentShowTimeReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View relativeBackground, ImageView imageViewLevelOne, ImageView imageViewLevelTwo,
            ImageView imageViewLevelThree, ImageView imageViewPrize, TextView textViewLevel,
            ImageView imageViewPlayRecord, View textViewNext, View imageViewNext) {
        super(bindingComponent, root, localFieldCount);
        this.relativeBackground = relativeBackground;
        this.imageViewLevelOne = imageViewLevelOne;
        this.imageViewLevelTwo = imageViewLevelTwo;
        this.imageViewLevelThree = imageViewLevelThree;
        this.imageViewPrize = imageViewPrize;
        this.textViewLevel = textViewLevel;
        this.imageViewPlayRecord = imageViewPlayRecord;
        this.textViewNext = textViewNext;
        this.imageViewNext = imageViewNext;
    }

    /**
     * Null is accepted; taps are then ignored.
     */
    public abstract void setActivity(@Nullable ShowTimeReportActivity activity);

    /**
     * Null is accepted and leads to an empty title after the next pass.
     */
    public abstract void setViewModel(@Nullable ShowTimeReportViewModel viewModel);
}

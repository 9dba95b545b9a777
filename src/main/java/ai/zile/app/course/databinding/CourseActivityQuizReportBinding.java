/*
 * Abstract binding for the quiz report layout, exposing the cover and photo image views and two
 * bindable variables, the report activity and its view model. The subclass implements their
 * setters and uses them when binding the text and the click.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.lesson.sections.report.quiz.QuizReportActivity;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityQuizReportBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView photoImage;
    /**
     * Read by the subclass's click callback; while it is null, clicks do nothing.
     */
    @Bindable
    protected QuizReportActivity mActivity;
    @Bindable
    protected QuizReportViewModel mViewModel;

    protected CourseActivityQuizReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView coverImage, ImageView photoImage) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.photoImage = photoImage;
    }

    public abstract void setActivity(@Nullable QuizReportActivity activity);

    public abstract void setViewModel(@Nullable QuizReportViewModel viewModel);
}

/*
 * Declares the report screen's views and its one bindable variable, the HowToReportActivity. Four
 * views come in as constructor arguments, while the title and cover are fetched from the root
 * after the base constructor runs. setActivity is left to a subclass.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.R;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;
import ai.zile.app.course.lesson.sections.howto.view.RoundCornerImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityHowtoResultBinding extends ViewDataBinding {
    @NonNull
    public final RoundCornerImageView ivBlur;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView btnExit;
    @NonNull
    public final AppCompatTextView btnSubmit;
    /** The title and the cover hold no binding expression, so they are looked up by id. */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivCover;
    /**
     * Readable only by subclasses; callers change it through setActivity.
     */
    @Bindable
    protected HowToReportActivity activity;

    protected CourseActivityHowtoResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RoundCornerImageView ivBlur, ConstraintLayout rootLayout, AppCompatTextView btnExit, AppCompatTextView btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.ivBlur = ivBlur;
        this.rootLayout = rootLayout;
        this.btnExit = btnExit;
        this.btnSubmit = btnSubmit;
        // Both lookups run once, when the binding is built. Renaming or removing these ids in the
        // layout makes findViewById return null here.
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.ivCover = root.findViewById(R.id.iv_cover);
    }

    public abstract void setActivity(@Nullable HowToReportActivity activity);
}

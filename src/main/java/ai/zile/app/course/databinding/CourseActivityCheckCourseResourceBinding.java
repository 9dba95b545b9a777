/*
 * Exposes the two views of the resource-check screen, a progress bar and a progress text, as final
 * fields. It declares no layout variables, and the concrete binding passes both views in through
 * the constructor.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityCheckCourseResourceBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvProgress;

    protected CourseActivityCheckCourseResourceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ProgressBar progressBar, TextView tvProgress) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
    }
}

/*
 * A binding base with no view fields and no variables; it only passes its arguments on to
 * ViewDataBinding.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseDialogReportTipsBinding extends ViewDataBinding {
    protected CourseDialogReportTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

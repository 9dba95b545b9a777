/*
 * Keeps no views. The constructor skips mapBindings, tags the root and schedules an empty pass,
 * and setVariable refuses every id.
 */
package ai.zile.app.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The report tip's text; nothing is bound. */
public class CourseDialogReportTipsBindingImpl extends CourseDialogReportTipsBinding {

    public CourseDialogReportTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, since none are watched.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

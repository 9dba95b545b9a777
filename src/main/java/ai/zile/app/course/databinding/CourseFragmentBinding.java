/*
 * A binding base with no views or variables; its only constructor forwards all three arguments to
 * ViewDataBinding.
 */
package ai.zile.app.course.databinding;

import android.view.View;

public abstract class CourseFragmentBinding extends androidx.databinding.ViewDataBinding {
    protected CourseFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

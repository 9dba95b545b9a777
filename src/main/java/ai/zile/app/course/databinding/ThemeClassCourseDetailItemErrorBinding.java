/*
 * Base binding for an error row layout that has no variables and exposes no views; it only passes
 * its arguments on to ViewDataBinding.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeClassCourseDetailItemErrorBinding extends ViewDataBinding {

    protected ThemeClassCourseDetailItemErrorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract data binding base for the opening layout, holding the one image view reference,
 * ivAnimation, that the concrete subclass finds and passes in; it declares no bindable variables.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityOpeningBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAnimation;

    protected CourseActivityOpeningBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.ivAnimation = ivAnimation;
    }
}

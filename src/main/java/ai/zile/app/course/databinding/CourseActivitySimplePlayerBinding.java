/*
 * Abstract binding for the simple player layout, exposing the video view and the close image view;
 * it declares no bindable variables, so it only supplies view references.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivitySimplePlayerBinding extends ViewDataBinding {
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView ivClose;

    protected CourseActivitySimplePlayerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            VideoView videoView, ImageView ivClose) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
        this.ivClose = ivClose;
    }
}

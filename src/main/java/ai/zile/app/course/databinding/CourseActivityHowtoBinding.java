/*
 * Holds the how-to screen's video player and back button as final fields. With no layout
 * variables, there is nothing here to set or rebind.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CourseActivityHowtoBinding extends ViewDataBinding {
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageButton btnBack;

    protected CourseActivityHowtoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            VideoView videoView, ImageButton btnBack) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
        this.btnBack = btnBack;
    }
}

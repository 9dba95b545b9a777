/*
 * Base binding for the video player page. It exposes a HalfPlayer view and a bindable
 * VideoPlayerActivity, which is set through an abstract setter and read back through getActivity.
 */
package ai.zile.app.course.databinding;

import ai.zile.app.course.player.video.HalfPlayer;
import ai.zile.app.course.player.video.VideoPlayerActivity;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ParentCourseVideoPlayerActivityBinding extends ViewDataBinding {
    @NonNull
    public final HalfPlayer player;
    @Bindable
    protected VideoPlayerActivity mActivity;

    protected ParentCourseVideoPlayerActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, HalfPlayer player) {
        super(bindingComponent, root, localFieldCount);
        this.player = player;
    }

    public abstract void setActivity(@Nullable VideoPlayerActivity activity);

    /**
     * Returns the activity last set, or null before any setActivity call.
     */
    @Nullable
    public VideoPlayerActivity getActivity() {
        return mActivity;
    }
}

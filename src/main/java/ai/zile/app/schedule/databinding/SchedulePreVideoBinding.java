/*
 * Abstract binding for the video preview screen: holds the back button image and a JzvdStd player
 * view, both non-null, and declares no layout variables.
 */
package ai.zile.app.schedule.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

public abstract class SchedulePreVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoBack;
    @NonNull
    public final JzvdStd jzVideo;

    /**
     * The subclass passes these views in after finding them in the layout.
     */
    protected SchedulePreVideoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivVideoBack, JzvdStd jzVideo) {
        super(bindingComponent, root, localFieldCount);
        this.ivVideoBack = ivVideoBack;
        this.jzVideo = jzVideo;
    }
}

/*
 * Exposes a single JzvdStd video player view for an upright screen as a final field, set once by
 * the constructor, with no variables.
 */
package ai.zile.app.course.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.jzvd.JzvdStd;

public abstract class CourseBaseVideoPortraitActivityBinding extends ViewDataBinding {
    @NonNull
    public final JzvdStd player;

    protected CourseBaseVideoPortraitActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, JzvdStd player) {
        super(bindingComponent, root, localFieldCount);
        this.player = player;
    }
}

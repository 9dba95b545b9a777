/*
 * Abstract binding for the image preview screen: holds the non-null preview ImageView and a
 * @Bindable PreViewImgActivity field, which a subclass sets through setActivity.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SchedulePreImgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView preImg;
    /**
     * Named without the m prefix that the other bindings use for their variables, so a subclass
     * refers to it as activity.
     */
    @Bindable
    protected PreViewImgActivity activity;

    protected SchedulePreImgBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView preImg) {
        super(bindingComponent, root, localFieldCount);
        this.preImg = preImg;
    }

    public abstract void setActivity(@Nullable PreViewImgActivity activity);
}

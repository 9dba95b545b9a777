/*
 * Binds one Bitmap as the image of a row whose root is an ImageView. Each pass casts the base's
 * item to Bitmap, so an item of any other type throws ClassCastException.
 */
package ai.zile.app.schedule.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/** One frame of the video being clipped. */
public class ScheduleItemClipVideoBindingImpl extends PunchCardRowBinding {
    public ScheduleItemClipVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected void executeBindings() {
        ((ImageView) getRoot()).setImageBitmap((Bitmap) mItem);
    }
}

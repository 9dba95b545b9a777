/*
 * Binds one photo item by handing the row base the cancel icon id and loading the item's image URL
 * into ivImage with the inherited image helper.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.ReadingParamsBean;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/** An uploaded photo of the reading section; cancelIcon removes it. */
public class ScheduleItemReadParamsBindingImpl extends PunchCardRowBinding {
    private final ImageView ivImage;

    public ScheduleItemReadParamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.cancelIcon);
        ivImage = root.findViewById(R.id.ivImage);
    }

    @Override
    protected void executeBindings() {
        // With no item, the image view keeps whatever it showed before.
        if (mItem != null) {
            image(ivImage, ((ReadingParamsBean.ReadParamsBean) mItem).getImageUrl());
        }
    }
}

/*
 * Binds one video item: the row base gets the cancel icon id, and executeBindings sets up the
 * JzvdStd player with the item's URL and loads the poster into the player's own poster view.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.ReadingParamsBean;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import cn.jzvd.JzvdStd;

/** An uploaded clip of the reading section (imageUrl is the video, poster its cover); cancelIcon removes it. */
public class ScheduleItemReadVideoParamsBindingImpl extends PunchCardRowBinding {
    private final JzvdStd videoPlayer;

    public ScheduleItemReadVideoParamsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, R.id.cancelIcon);
        // Looked up once, after the base constructor, so executeBindings can reuse it on every
        // rebind.
        videoPlayer = root.findViewById(R.id.videoPlayer);
    }

    @Override
    protected void executeBindings() {
        if (mItem != null) {
            ReadingParamsBean.ReadParamsBean item = (ReadingParamsBean.ReadParamsBean) mItem;
            videoPlayer.setUp(item.getImageUrl(), "");
            image(videoPlayer.posterImageView, item.getPoster());
        }
    }
}

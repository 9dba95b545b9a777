/*
 * Shows one audio-history entry in a row. The views are found once by id in the constructor. Each
 * binding pass reads the base's current item as an AudioHistoryBean and copies its cover, album
 * name and duration text into those views.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.SignInDetailBean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** An album heard that day: cover, name and the time listened. */
public class ScheduleItemAudioBindingImpl extends PunchCardRowBinding {
    private final ImageView ivCover;
    private final TextView tvName;
    private final TextView tvDuration;

    public ScheduleItemAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivCover = root.findViewById(R.id.ivCover);
        tvName = root.findViewById(R.id.tvName);
        tvDuration = root.findViewById(R.id.tvDuration);
    }

    @Override
    protected void executeBindings() {
        // An item of another type throws ClassCastException, and a null item leaves the views as
        // they were.
        SignInDetailBean.AudioHistoryBean item = (SignInDetailBean.AudioHistoryBean) mItem;
        if (item != null) {
            image(ivCover, item.getCoverImg());
            tvName.setText(item.getAlbumName());
            tvDuration.setText(item.getTotalDurationstr());
        }
    }
}

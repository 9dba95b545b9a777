/*
 * Shows one block that a parent wrote in a punch card section, as text, image or video, chosen by
 * the item's type. Views are found by id once in the constructor. executeBindings runs after each
 * item change, hides the two views that don't match the type, and fills the third; a video also
 * gets its poster image from the item's image url.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.schedule.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cn.jzvd.JzvdStd;

/** A block the parent wrote in one of the punch card's sections: its text, its image, or its video with the poster. */
public abstract class PunchCardEditItemBinding extends PunchCardRowBinding {
    private final TextView tvText;
    private final ImageView ivImage;
    private final JzvdStd videoPlayer;

    protected PunchCardEditItemBinding(DataBindingComponent bindingComponent, View root) {
        // No click ids are passed, so this row hands no taps to the presenter.
        super(bindingComponent, root);
        tvText = root.findViewById(R.id.tvText);
        ivImage = root.findViewById(R.id.ivImage);
        videoPlayer = root.findViewById(R.id.videoPlayer);
    }

    @Override
    protected void executeBindings() {
        EditItemBean item = (EditItemBean) mItem;
        // A null item or an unknown type matches no branch, so all three views are gone and
        // nothing is filled.
        String type = item == null ? null : item.getType();
        tvText.setVisibility(EditItemBean.TEXT.equals(type) ? View.VISIBLE : View.GONE);
        ivImage.setVisibility(EditItemBean.IMAGE.equals(type) ? View.VISIBLE : View.GONE);
        videoPlayer.setVisibility(EditItemBean.VIDEO.equals(type) ? View.VISIBLE : View.GONE);
        if (EditItemBean.TEXT.equals(type)) {
            tvText.setText(item.getText());
        } else if (EditItemBean.IMAGE.equals(type)) {
            image(ivImage, item.getImageUrl());
        } else if (EditItemBean.VIDEO.equals(type)) {
            videoPlayer.setUp(item.getVideoUrl(), "");
            image(videoPlayer.posterImageView, item.getImageUrl());
        }
    }
}

package ai.zile.app.schedule.punchcard;

import ai.zile.app.schedule.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

/** Stops the clip that is playing when its row scrolls out of the list (unless it plays full screen). */
class PunchCardChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        Jzvd player = view.findViewById(R.id.videoPlayer);
        Jzvd playing = Jzvd.CURRENT_JZVD;
        if (player != null && playing != null && player.jzDataSource != null && playing.jzDataSource != null
                && player.jzDataSource.containsTheUrl(playing.jzDataSource.getCurrentUrl())
                && playing.screen != Jzvd.SCREEN_FULLSCREEN) {
            Jzvd.releaseAllVideos();
        }
    }
}

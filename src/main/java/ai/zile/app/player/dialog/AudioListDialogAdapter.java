/*
 * Adapts the list of audio items shown in a dialog, binding every item to one row layout.
 */
package ai.zile.app.player.dialog;

import ai.zile.app.player.adapter.PlayerBindingViewAdapter;
import ai.zile.app.player.bean.AudioListBean;

import android.content.Context;

import androidx.databinding.ObservableArrayList;

import com.example.business_player.R;

public class AudioListDialogAdapter extends PlayerBindingViewAdapter {
    public static final int ITEM_CONTENT = 1;

    public AudioListDialogAdapter(Context context, ObservableArrayList<AudioListBean.ListBean> list) {
        super(context,list);
        // Registers the only view type, so getViewType must return ITEM_CONTENT for every model
        // for the row layout to be found.
        addViewTypeToLayoutMap(ITEM_CONTENT, R.layout.player_audio_list_item);
    }


    @Override
    public int getViewType(Object model) {
        return ITEM_CONTENT;
    }
}

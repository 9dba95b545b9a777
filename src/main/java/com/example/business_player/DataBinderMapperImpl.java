/*
 * Turns an inflated root view plus its layout resource id into the binding for one of the player
 * module's two layouts. It also answers the reverse lookups, from a layout tag to its id and from
 * a variable id to its name. getDataBinder first maps the resource id to a local code through
 * layoutCodes, then checks the root's tag before constructing anything.
 */
package com.example.business_player;

import com.example.business_player.databinding.PlayerAudioListDialogBindingImpl;
import com.example.business_player.databinding.PlayerAudioListItemBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/** The player module's mapper: the play list sheet and its rows. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PLAYERAUDIOLISTDIALOG = 1;

  private static final int LAYOUT_PLAYERAUDIOLISTITEM = 2;

  /**
   * Local codes start at 1 because SparseIntArray.get answers 0 for an unknown key. A 0 therefore
   * means the layout is not this module's, and getDataBinder then returns null.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.player_audio_list_dialog, LAYOUT_PLAYERAUDIOLISTDIALOG);
    layoutCodes.put(R.layout.player_audio_list_item, LAYOUT_PLAYERAUDIOLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what proves the view was inflated from the expected layout, so an untagged root
      // is rejected rather than bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PLAYERAUDIOLISTDIALOG: {
          if ("layout/player_audio_list_dialog_0".equals(tag)) {
            return new PlayerAudioListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_audio_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERAUDIOLISTITEM: {
          if ("layout/player_audio_list_item_0".equals(tag)) {
            return new PlayerAudioListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_audio_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The array form returns null for every layout id, so no layout here is bound from several root
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value layoutCodes gives for a miss.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Java initializes a nested class only on its first use, so this table is built the first time
   * convertBrIdToString runs. An id that is not in it gives null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.dialog, "dialog");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/player_audio_list_dialog_0", R.layout.player_audio_list_dialog);
      sKeys.put("layout/player_audio_list_item_0", R.layout.player_audio_list_item);
    }
  }
}

/*
 * Maps the user module's layouts to their binding classes, both ways. getDataBinder turns a
 * framework layout id into a local code through layoutCodes, checks the root view's tag, and
 * builds the matching binding. getLayoutId goes from a tag back to the layout id, and
 * convertBrIdToString gives a binding variable's name. collectDependencies names the mappers of
 * the modules this one builds on. All the tables are static, filled once when their class loads
 * and only read afterwards. Adding a layout means a new code constant, a layoutCodes entry, a
 * switch case and an InnerLayoutIdLookup entry, all kept in step.
 */
package ai.zile.app.user;

import ai.zile.app.user.databinding.UserActivityAboutBindingImpl;
import ai.zile.app.user.databinding.UserActivityBabyInfoBindingImpl;
import ai.zile.app.user.databinding.UserActivityFeedbackBindingImpl;
import ai.zile.app.user.databinding.UserActivityParentInfoBindingImpl;
import ai.zile.app.user.databinding.UserActivitySettingBindingImpl;
import ai.zile.app.user.databinding.UserFavoriteFragmentLayoutBindingImpl;
import ai.zile.app.user.databinding.UserFavoriteItemBindingImpl;
import ai.zile.app.user.databinding.UserFavoriteItemHeadBindingImpl;
import ai.zile.app.user.databinding.UserFavoriteLayoutBindingImpl;
import ai.zile.app.user.databinding.UserFragmentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The user module's mapper; a layout joins it once its binding compiles. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get gives 0 for a missing key, and getDataBinder
   * reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_USERFRAGMENT = 1;

  private static final int LAYOUT_USERACTIVITYSETTING = 2;

  private static final int LAYOUT_USERACTIVITYABOUT = 3;

  private static final int LAYOUT_USERACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_USERFAVORITELAYOUT = 5;

  private static final int LAYOUT_USERFAVORITEFRAGMENTLAYOUT = 6;

  private static final int LAYOUT_USERFAVORITEITEMHEAD = 7;

  private static final int LAYOUT_USERFAVORITEITEM = 8;

  private static final int LAYOUT_USERACTIVITYBABYINFO = 9;

  private static final int LAYOUT_USERACTIVITYPARENTINFO = 10;

  /**
   * The capacity of 8 is only a starting size; the ten entries below still fit because
   * SparseIntArray grows as needed.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(8);

  static {
    layoutCodes.put(R.layout.user_fragment, LAYOUT_USERFRAGMENT);
    layoutCodes.put(R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
    layoutCodes.put(R.layout.user_activity_about, LAYOUT_USERACTIVITYABOUT);
    layoutCodes.put(R.layout.user_activity_feedback, LAYOUT_USERACTIVITYFEEDBACK);
    layoutCodes.put(R.layout.user_favorite_layout, LAYOUT_USERFAVORITELAYOUT);
    layoutCodes.put(R.layout.user_favorite_fragment_layout, LAYOUT_USERFAVORITEFRAGMENTLAYOUT);
    layoutCodes.put(R.layout.user_favorite_item_head, LAYOUT_USERFAVORITEITEMHEAD);
    layoutCodes.put(R.layout.user_favorite_item, LAYOUT_USERFAVORITEITEM);
    layoutCodes.put(R.layout.user_activity_baby_info, LAYOUT_USERACTIVITYBABYINFO);
    layoutCodes.put(R.layout.user_activity_parent_info, LAYOUT_USERACTIVITYPARENTINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put in the static block comes back as 0 here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // A layout from another module skips the whole block and gets null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag can't be matched to a layout variant, so the view is rejected before
      // the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.user_activity_about maps to code 3, the tag
      // "layout/user_activity_about_0" matches, and a UserActivityAboutBindingImpl is built over
      // the view; any other tag on that layout throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_USERFRAGMENT: {
          if ("layout/user_fragment_0".equals(tag)) {
            return new UserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTING: {
          if ("layout/user_activity_setting_0".equals(tag)) {
            return new UserActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYABOUT: {
          if ("layout/user_activity_about_0".equals(tag)) {
            return new UserActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFEEDBACK: {
          if ("layout/user_activity_feedback_0".equals(tag)) {
            return new UserActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITELAYOUT: {
          if ("layout/user_favorite_layout_0".equals(tag)) {
            return new UserFavoriteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_favorite_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITEFRAGMENTLAYOUT: {
          if ("layout/user_favorite_fragment_layout_0".equals(tag)) {
            return new UserFavoriteFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_favorite_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITEITEMHEAD: {
          if ("layout/user_favorite_item_head_0".equals(tag)) {
            return new UserFavoriteItemHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_favorite_item_head is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITEITEM: {
          if ("layout/user_favorite_item_0".equals(tag)) {
            return new UserFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYBABYINFO: {
          if ("layout/user_activity_baby_info_0".equals(tag)) {
            return new UserActivityBabyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_baby_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPARENTINFO: {
          if ("layout/user_activity_parent_info_0".equals(tag)) {
            return new UserActivityParentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_parent_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutCodes, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This module answers no request with several root views; it always gives null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag would fail the map lookup's meaning, so it gets the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/user_fragment_0" gives R.layout.user_fragment; an unlisted tag finds no
    // entry and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not among the six registered.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base module's mapper and the androidx baseAdapters mapper, in that order; their layouts
    // are theirs to resolve, not this class's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is built only when first read, by Java's class
   * initialisation rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.fragment, "fragment");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.presenter, "presenter");
      sKeys.put(BR.activity, "activity");
    }
  }

  /**
   * Built lazily like InnerBrLookup; its keys are the exact tags getDataBinder checks, each paired
   * with its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/user_fragment_0", R.layout.user_fragment);
      sKeys.put("layout/user_activity_setting_0", R.layout.user_activity_setting);
      sKeys.put("layout/user_activity_about_0", R.layout.user_activity_about);
      sKeys.put("layout/user_activity_feedback_0", R.layout.user_activity_feedback);
      sKeys.put("layout/user_favorite_layout_0", R.layout.user_favorite_layout);
      sKeys.put("layout/user_favorite_fragment_layout_0", R.layout.user_favorite_fragment_layout);
      sKeys.put("layout/user_favorite_item_head_0", R.layout.user_favorite_item_head);
      sKeys.put("layout/user_favorite_item_0", R.layout.user_favorite_item);
      sKeys.put("layout/user_activity_baby_info_0", R.layout.user_activity_baby_info);
      sKeys.put("layout/user_activity_parent_info_0", R.layout.user_activity_parent_info);
    }
  }
}

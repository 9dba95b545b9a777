/*
 * Maps this module's layout resources to their generated binding classes when data binding binds
 * an inflated view. getDataBinder turns the layout resource id into a small local code through
 * layoutCodes, then checks the root view's tag against the expected "layout/<name>_0" string
 * before constructing the binding. getLayoutId does the reverse lookup from tag to resource id,
 * and convertBrIdToString turns variable ids into names. collectDependencies lists the mappers of
 * other modules for the framework to consult as well.
 */
package ai.zile.app.discover;

import ai.zile.app.discover.databinding.DiscoverCouponItemViewBindingImpl;
import ai.zile.app.discover.databinding.DiscoverDialogLayoutCouponBindingImpl;
import ai.zile.app.discover.databinding.DiscoverDialogLayoutCouponOneBindingImpl;
import ai.zile.app.discover.databinding.DiscoverFragmentBindingImpl;
import ai.zile.app.discover.databinding.DiscoverFragmentWebviewBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemCourseContentBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemCourseHeadBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as not this module's layout.
   */
  private static final int LAYOUT_DISCOVERCOUPONITEMVIEW = 1;

  private static final int LAYOUT_DISCOVERDIALOGLAYOUTCOUPON = 2;

  private static final int LAYOUT_DISCOVERDIALOGLAYOUTCOUPONONE = 3;

  private static final int LAYOUT_DISCOVERFRAGMENT = 4;

  private static final int LAYOUT_DISCOVERFRAGMENTWEBVIEW = 5;

  private static final int LAYOUT_DISCOVERITEMCOURSECONTENT = 6;

  private static final int LAYOUT_DISCOVERITEMCOURSEHEAD = 7;

  /**
   * Sized for the seven layouts registered below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(7);

  static {
    layoutCodes.put(R.layout.discover_coupon_item_view, LAYOUT_DISCOVERCOUPONITEMVIEW);
    layoutCodes.put(R.layout.discover_dialog_layout_coupon, LAYOUT_DISCOVERDIALOGLAYOUTCOUPON);
    layoutCodes.put(R.layout.discover_dialog_layout_coupon_one, LAYOUT_DISCOVERDIALOGLAYOUTCOUPONONE);
    layoutCodes.put(R.layout.discover_fragment, LAYOUT_DISCOVERFRAGMENT);
    layoutCodes.put(R.layout.discover_fragment_webview, LAYOUT_DISCOVERFRAGMENTWEBVIEW);
    layoutCodes.put(R.layout.discover_item_course_content, LAYOUT_DISCOVERITEMCOURSECONTENT);
    layoutCodes.put(R.layout.discover_item_course_head, LAYOUT_DISCOVERITEMCOURSEHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout from another module gives 0, so the method falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view from one of these layouts without a tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DISCOVERCOUPONITEMVIEW: {
          // Only the exact tag ending in _0 is accepted; any other tag on this layout throws
          // IllegalArgumentException rather than falling back.
          if ("layout/discover_coupon_item_view_0".equals(tag)) {
            return new DiscoverCouponItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_coupon_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERDIALOGLAYOUTCOUPON: {
          if ("layout/discover_dialog_layout_coupon_0".equals(tag)) {
            return new DiscoverDialogLayoutCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_dialog_layout_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERDIALOGLAYOUTCOUPONONE: {
          if ("layout/discover_dialog_layout_coupon_one_0".equals(tag)) {
            return new DiscoverDialogLayoutCouponOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_dialog_layout_coupon_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENT: {
          if ("layout/discover_fragment_0".equals(tag)) {
            return new DiscoverFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTWEBVIEW: {
          if ("layout/discover_fragment_webview_0".equals(tag)) {
            return new DiscoverFragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERITEMCOURSECONTENT: {
          if ("layout/discover_item_course_content_0".equals(tag)) {
            return new DiscoverItemCourseContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_course_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERITEMCOURSEHEAD: {
          if ("layout/discover_item_course_head_0".equals(tag)) {
            return new DiscoverItemCourseHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_course_head is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, this overload returns null even for this module's layouts once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored resource id, or 0 when the tag is not one of this module's seven.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Fixed list of four mappers, created anew on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new ai.zile.app.incentive.DataBinderMapperImpl());
    result.add(new ai.zile.app.update.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all", which BR does not declare; the other five entries mirror BR's
      // constants, including fragment at 4 and courseinfo at 5.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "fragment");
      sKeys.put(5, "courseinfo");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // Keys must match the tag strings getDataBinder checks, or getLayoutId and binding creation
      // disagree about the same layout.
      sKeys.put("layout/discover_coupon_item_view_0", R.layout.discover_coupon_item_view);
      sKeys.put("layout/discover_dialog_layout_coupon_0", R.layout.discover_dialog_layout_coupon);
      sKeys.put("layout/discover_dialog_layout_coupon_one_0", R.layout.discover_dialog_layout_coupon_one);
      sKeys.put("layout/discover_fragment_0", R.layout.discover_fragment);
      sKeys.put("layout/discover_fragment_webview_0", R.layout.discover_fragment_webview);
      sKeys.put("layout/discover_item_course_content_0", R.layout.discover_item_course_content);
      sKeys.put("layout/discover_item_course_head_0", R.layout.discover_item_course_head);
    }
  }
}

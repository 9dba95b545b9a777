/*
 * Maps the app module's two binding layouts to their binding classes and lists the other modules'
 * mappers. getDataBinder turns a layout id into a local code through layoutCodes, checks the root
 * view's tag and builds the matching binding. getLayoutId goes the other way, from a tag to a
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString names BR ids through
 * InnerBrLookup. Any layout this mapper does not know gives null or 0, so the mappers from
 * collectDependencies can resolve it.
 */
package ai.zile.app;

import ai.zile.app.databinding.AppActivityMainBindingImpl;
import ai.zile.app.databinding.AppFragmentNotifyAgreementBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's mapper: its own two layouts, then through collectDependencies every module it
 * shows (the merged androidx mapper starts from this one).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not this module's layout".
   */
  private static final int LAYOUT_APPACTIVITYMAIN = 1;

  private static final int LAYOUT_APPFRAGMENTNOTIFYAGREEMENT = 2;

  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.app_activity_main, LAYOUT_APPACTIVITYMAIN);
    layoutCodes.put(R.layout.app_fragment_notify_agreement, LAYOUT_APPFRAGMENTNOTIFYAGREEMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips the switch and reaches return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Both layouts are matched by their root's tag, so a root with no tag cannot be bound and
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPACTIVITYMAIN: {
          // Only the "_0" variant exists; any other tag under this layout id throws rather than
          // falling through to null.
          if ("layout/app_activity_main_0".equals(tag)) {
            return new AppActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTNOTIFYAGREEMENT: {
          if ("layout/app_fragment_notify_agreement_0".equals(tag)) {
            return new AppFragmentNotifyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_notify_agreement is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller to try the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every layout here has a single root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from the table give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ai.zile.app.discover.DataBinderMapperImpl());
    result.add(new ai.zile.app.course.DataBinderMapperImpl());
    result.add(new ai.zile.app.user.DataBinderMapperImpl());
    result.add(new ai.zile.app.device.DataBinderMapperImpl());
    result.add(new ai.zile.app.login.DataBinderMapperImpl());
    result.add(new ai.zile.app.schedule.DataBinderMapperImpl());
    result.add(new com.example.business_player.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is filled when the holder class is first used, not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.mainActivity, "mainActivity");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/app_activity_main_0", R.layout.app_activity_main);
      sKeys.put("layout/app_fragment_notify_agreement_0", R.layout.app_fragment_notify_agreement);
    }
  }
}

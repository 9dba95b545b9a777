/*
 * Translates in both directions between this module's eleven layouts and their binding classes.
 * getDataBinder maps a layout resource id to a small local code through layoutCodes, checks the
 * root view's tag against the one tag that layout accepts, and builds the matching binding.
 * getLayoutId goes from a tag back to a resource id, and convertBrIdToString goes from a variable
 * id to its name. All three tables are filled once in static initialisers and are only read
 * afterwards.
 */
package ai.zile.app.device;

import ai.zile.app.device.databinding.DeviceFragmentBindingImpl;
import ai.zile.app.device.databinding.ScheduleActivityRemedyBabyInfoBindingImpl;
import ai.zile.app.device.databinding.DeviceActivitySettingBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityInfoBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityEyecareBindingImpl;
import ai.zile.app.device.databinding.DeviceActivitySleepSettingTimeBindingImpl;
import ai.zile.app.device.databinding.DeviceActivitySettingTimeBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityAllowUseTimeBindingImpl;
import ai.zile.app.device.databinding.DeviceItemAllowUseTimeBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityMotherpasswordBindingImpl;
import ai.zile.app.device.databinding.DeviceActivityUnbindingBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/** The device module's mapper: the device page. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 has to
   * mean a layout that is not listed.
   */
  private static final int LAYOUT_DEVICEFRAGMENT = 1;

  private static final int LAYOUT_SCHEDULEACTIVITYREMEDYBABYINFO = 2;

  private static final int LAYOUT_DEVICEACTIVITYSETTING = 3;

  private static final int LAYOUT_DEVICEACTIVITYINFO = 4;

  private static final int LAYOUT_DEVICEACTIVITYEYECARE = 5;

  private static final int LAYOUT_DEVICEACTIVITYSLEEPSETTINGTIME = 6;

  private static final int LAYOUT_DEVICEACTIVITYSETTINGTIME = 7;

  private static final int LAYOUT_DEVICEACTIVITYALLOWUSETIME = 8;

  private static final int LAYOUT_DEVICEITEMALLOWUSETIME = 9;

  private static final int LAYOUT_DEVICEACTIVITYMOTHERPASSWORD = 10;

  private static final int LAYOUT_DEVICEACTIVITYUNBINDING = 11;

  /**
   * Sized for the eleven layouts put below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(11);

  static {
    // Maps resource id to local code; each layout here also has a tag in InnerLayoutIdLookup and a
    // case in getDataBinder, so adding a layout means changing all three.
    layoutCodes.put(R.layout.device_fragment, LAYOUT_DEVICEFRAGMENT);
    layoutCodes.put(R.layout.schedule_activity_remedy_baby_info, LAYOUT_SCHEDULEACTIVITYREMEDYBABYINFO);
    layoutCodes.put(R.layout.device_activity_setting, LAYOUT_DEVICEACTIVITYSETTING);
    layoutCodes.put(R.layout.device_activity_info, LAYOUT_DEVICEACTIVITYINFO);
    layoutCodes.put(R.layout.device_activity_eyecare, LAYOUT_DEVICEACTIVITYEYECARE);
    layoutCodes.put(R.layout.device_activity_sleep_setting_time, LAYOUT_DEVICEACTIVITYSLEEPSETTINGTIME);
    layoutCodes.put(R.layout.device_activity_setting_time, LAYOUT_DEVICEACTIVITYSETTINGTIME);
    layoutCodes.put(R.layout.device_activity_allow_use_time, LAYOUT_DEVICEACTIVITYALLOWUSETIME);
    layoutCodes.put(R.layout.device_item_allow_use_time, LAYOUT_DEVICEITEMALLOWUSETIME);
    layoutCodes.put(R.layout.device_activity_motherpassword, LAYOUT_DEVICEACTIVITYMOTHERPASSWORD);
    layoutCodes.put(R.layout.device_activity_unbinding, LAYOUT_DEVICEACTIVITYUNBINDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.device_activity_info gives 4, while any layout not listed gives 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only listed layouts reach the tag check, so an unlisted layout without a tag returns null
      // instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag cannot be bound at all.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DEVICEFRAGMENT: {
          // The layout is known, but the tag must match exactly; only the _0 tag is registered, so
          // any other tag throws below.
          if ("layout/device_fragment_0".equals(tag)) {
            return new DeviceFragmentBindingImpl(component, view);
          }
          // The message carries the tag that was received, which shows which layout variant was
          // inflated.
          throw new IllegalArgumentException("The tag for device_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEACTIVITYREMEDYBABYINFO: {
          if ("layout/schedule_activity_remedy_baby_info_0".equals(tag)) {
            return new ScheduleActivityRemedyBabyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_activity_remedy_baby_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYSETTING: {
          if ("layout/device_activity_setting_0".equals(tag)) {
            return new DeviceActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYINFO: {
          if ("layout/device_activity_info_0".equals(tag)) {
            return new DeviceActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYEYECARE: {
          if ("layout/device_activity_eyecare_0".equals(tag)) {
            return new DeviceActivityEyecareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_eyecare is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYSLEEPSETTINGTIME: {
          if ("layout/device_activity_sleep_setting_time_0".equals(tag)) {
            return new DeviceActivitySleepSettingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_sleep_setting_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYSETTINGTIME: {
          if ("layout/device_activity_setting_time_0".equals(tag)) {
            return new DeviceActivitySettingTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_setting_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYALLOWUSETIME: {
          if ("layout/device_activity_allow_use_time_0".equals(tag)) {
            return new DeviceActivityAllowUseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_allow_use_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEITEMALLOWUSETIME: {
          if ("layout/device_item_allow_use_time_0".equals(tag)) {
            return new DeviceItemAllowUseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item_allow_use_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYMOTHERPASSWORD: {
          if ("layout/device_activity_motherpassword_0".equals(tag)) {
            return new DeviceActivityMotherpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_motherpassword is invalid. Received: " + tag);
        }
        // Last case; a code with no case would fall out of the switch and return null.
        case  LAYOUT_DEVICEACTIVITYUNBINDING: {
          if ("layout/device_activity_unbinding_0".equals(tag)) {
            return new DeviceActivityUnbindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_unbinding is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned for a layout that is not listed.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every multi-root request returns null, whatever the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated as unknown and does not throw.
    if (tag == null) {
      return 0;
    }
    // A miss gives null, which becomes 0, the same value a null tag gets.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not listed, such as 3 or 4.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Kept in a nested class, so the table is built on the first call to convertBrIdToString and not
   * when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.fragment, "fragment");
      sKeys.put(BR.viewModel, "viewModel");
      // Ids jump from 2 to 5 as BR declares them, so convertBrIdToString(5) gives "activity".
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.presenter, "presenter");
    }
  }

  /**
   * The reverse of layoutCodes, keyed by tag, and also built on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Keys are the same strings getDataBinder compares tags against, so the two must change
      // together.
      sKeys.put("layout/device_fragment_0", R.layout.device_fragment);
      sKeys.put("layout/schedule_activity_remedy_baby_info_0", R.layout.schedule_activity_remedy_baby_info);
      sKeys.put("layout/device_activity_setting_0", R.layout.device_activity_setting);
      sKeys.put("layout/device_activity_info_0", R.layout.device_activity_info);
      sKeys.put("layout/device_activity_eyecare_0", R.layout.device_activity_eyecare);
      sKeys.put("layout/device_activity_sleep_setting_time_0", R.layout.device_activity_sleep_setting_time);
      sKeys.put("layout/device_activity_setting_time_0", R.layout.device_activity_setting_time);
      sKeys.put("layout/device_activity_allow_use_time_0", R.layout.device_activity_allow_use_time);
      sKeys.put("layout/device_item_allow_use_time_0", R.layout.device_item_allow_use_time);
      sKeys.put("layout/device_activity_motherpassword_0", R.layout.device_activity_motherpassword);
      sKeys.put("layout/device_activity_unbinding_0", R.layout.device_activity_unbinding);
    }
  }
}

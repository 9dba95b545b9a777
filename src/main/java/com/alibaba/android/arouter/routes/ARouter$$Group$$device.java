/*
 * Fills the router's device group. loadInto adds thirteen routes, each keyed by the path it also
 * passes to RouteMeta.build, with group device, a null parameter map, priority -1 and extra
 * Integer.MIN_VALUE. Three of the paths lead to fragments and the other ten to activities. The
 * RouteType argument decides which kind each target is, not the wording of the path.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.device.bind.activation.SkuActivationFragment;
import ai.zile.app.device.bind.bilingual.BilingualBindActivity;
import ai.zile.app.device.control.DeviceControlFragment;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.device.punchcard.RemedyBabyInfoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$device implements IRouteGroup {
  /**
   * The router hands in the atlas map for this group; this method only adds entries and reads
   * nothing back.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path is a prefix of the sku activation path further down, but the two are separate keys
    // and never shadow each other.
    atlas.put("/device/fragment/device", RouteMeta.build(RouteType.FRAGMENT, DeviceFragment.class, "/device/fragment/device", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/bilingual/device/bind", RouteMeta.build(RouteType.ACTIVITY, BilingualBindActivity.class, "/device/bilingual/device/bind", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/fragment/control", RouteMeta.build(RouteType.FRAGMENT, DeviceControlFragment.class, "/device/fragment/control", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/activity/remedyinfo", RouteMeta.build(RouteType.ACTIVITY, RemedyBabyInfoActivity.class, "/device/activity/remedyinfo", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/fragment/device/sku/activation", RouteMeta.build(RouteType.FRAGMENT, SkuActivationFragment.class, "/device/fragment/device/sku/activation", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/device/setting", RouteMeta.build(RouteType.ACTIVITY, ai.zile.app.device.setting.DeviceSettingActivity.class, "/device/device/setting", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/deviceinfo", RouteMeta.build(RouteType.ACTIVITY, ai.zile.app.device.info.DeviceInfoActivity.class, "/device/deviceinfo", "device", null, -1, Integer.MIN_VALUE));
    // Two classes share the simple name SettingTimeActivity: this one under setting.timesetting,
    // and the one at the last put under indulge.timesetting. Both must be written out in full, and
    // their different paths keep them apart.
    atlas.put("/device/device/sleep/timesetting/settingtime", RouteMeta.build(RouteType.ACTIVITY, ai.zile.app.device.setting.timesetting.SettingTimeActivity.class, "/device/device/sleep/timesetting/settingtime", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/device/binding", RouteMeta.build(RouteType.ACTIVITY, ai.zile.app.device.setting.binding.UnBindingActivity.class, "/device/device/binding", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/device/motherpassword", RouteMeta.build(RouteType.ACTIVITY, ai.zile.app.device.setting.MotherPasswordSettingActivity.class, "/device/device/motherpassword", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/device/eyecare", RouteMeta.build(RouteType.ACTIVITY, ai.zile.app.device.eyecare.DeviceEyeCareActivity.class, "/device/device/eyecare", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/device/indulge/timeduration/allowusetime", RouteMeta.build(RouteType.ACTIVITY, ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity.class, "/device/device/indulge/timeduration/allowusetime", "device", null, -1, Integer.MIN_VALUE));
    // Map.put replaces any earlier value for the same key, so a second route with one of these
    // paths would quietly take over the first. All thirteen keys here differ.
    atlas.put("/device/device/indulge/timesetting/settingtime", RouteMeta.build(RouteType.ACTIVITY, ai.zile.app.device.indulge.timesetting.SettingTimeActivity.class, "/device/device/indulge/timesetting/settingtime", "device", null, -1, Integer.MIN_VALUE));
  }
}

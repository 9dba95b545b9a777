/*
 * Fills the login group with six routes: five activities and one fragment, each keyed by its own
 * path. Four of the paths end in a slash. Since the key is the whole string, a caller must include
 * that slash to match.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.login.device.area.AreaSelectorActivity;
import ai.zile.app.login.device.bind.BindDeviceActivity;
import ai.zile.app.login.device.select.SelectDeviceActivity;
import ai.zile.app.login.dialog.ContractDialogFragment;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.SplashActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/device/area", RouteMeta.build(RouteType.ACTIVITY, AreaSelectorActivity.class, "/login/device/area", "login", null, -1, Integer.MIN_VALUE));
    // The parameter map names the extras the route takes, each with an integer type code. The
    // double-brace form builds a fresh anonymous HashMap subclass on every call.
    atlas.put("/login/device/binddevice", RouteMeta.build(RouteType.ACTIVITY, BindDeviceActivity.class, "/login/device/binddevice", "login", new HashMap<String, Integer>() {{put("kidId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/device/selectdevice", RouteMeta.build(RouteType.ACTIVITY, SelectDeviceActivity.class, "/login/device/selectdevice", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/fragment/contract/", RouteMeta.build(RouteType.FRAGMENT, ContractDialogFragment.class, "/login/fragment/contract/", "login", null, -1, Integer.MIN_VALUE));
    // Here bindCode and from carry the same code. loginType carries the code that kidId has at the
    // binddevice route above.
    atlas.put("/login/login/", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login/", "login", new HashMap<String, Integer>() {{put("bindCode", 8); put("loginType", 3); put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/login/splash/", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/login/splash/", "login", new HashMap<String, Integer>() {{put("from", 8); put("refresh", 8); }}, -1, Integer.MIN_VALUE));
  }
}

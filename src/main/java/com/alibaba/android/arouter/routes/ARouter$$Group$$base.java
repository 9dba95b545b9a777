/*
 * Registers the base group's routes with ARouter: a web-view activity and a JSON serialization
 * provider, each keyed by its path. ARouter loads the group when a "/base/" path is first
 * requested.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.base.router.JsonSerializationService;
import ai.zile.app.base.web.AppWebViewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/web/webview", RouteMeta.build(RouteType.ACTIVITY, AppWebViewActivity.class, "/base/web/webview", "base", null, -1, Integer.MIN_VALUE));
    // A PROVIDER route yields a service instance through ARouter instead of starting a screen, so
    // lookups by this path receive the object.
    atlas.put("/base/service/json", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/base/service/json", "base", null, -1, Integer.MIN_VALUE));
  }
}

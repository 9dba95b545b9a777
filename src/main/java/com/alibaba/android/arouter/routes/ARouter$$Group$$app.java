/*
 * Registers the app group's routes with ARouter. loadInto fills the routing table with two routes,
 * a main activity and a dialog fragment, each keyed by its path. ARouter calls it when a path in
 * the "app" group is first needed.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.ui.main.NotifyAgreementDialogFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same string is both the key and the route's path, and the group "app" matches the path's
    // first segment; no parameter types are given.
    atlas.put("/app/main/", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main/", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/notifyagreement/", RouteMeta.build(RouteType.FRAGMENT, NotifyAgreementDialogFragment.class, "/app/notifyagreement/", "app", null, -1, Integer.MIN_VALUE));
  }
}

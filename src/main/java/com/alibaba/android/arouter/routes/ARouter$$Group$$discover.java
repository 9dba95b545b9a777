/*
 * Registers the only route of the "discover" group, adding one FRAGMENT entry for
 * DiscoverFragment2 with no parameter map to the caller's map; no other state is read or changed.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.discover.main.DiscoverFragment2;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$discover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/discover/fragment/discover", RouteMeta.build(RouteType.FRAGMENT, DiscoverFragment2.class, "/discover/fragment/discover", "discover", null, -1, Integer.MIN_VALUE));
  }
}

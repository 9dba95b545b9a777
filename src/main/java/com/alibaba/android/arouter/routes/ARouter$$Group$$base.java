package com.alibaba.android.arouter.routes;

import ai.zile.app.base.router.JsonSerializationService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/service/json", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/base/service/json", "base", null, -1, Integer.MIN_VALUE));
  }
}

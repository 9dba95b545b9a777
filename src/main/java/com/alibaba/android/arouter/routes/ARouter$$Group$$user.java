package com.alibaba.android.arouter.routes;

import ai.zile.app.user.main.UserFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/fragment/user", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/user/fragment/user", "user", null, -1, Integer.MIN_VALUE));
  }
}

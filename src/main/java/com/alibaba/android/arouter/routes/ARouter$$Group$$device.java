package com.alibaba.android.arouter.routes;

import ai.zile.app.device.bind.activation.SkuActivationFragment;
import ai.zile.app.device.main.DeviceFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/device/fragment/device", RouteMeta.build(RouteType.FRAGMENT, DeviceFragment.class, "/device/fragment/device", "device", null, -1, Integer.MIN_VALUE));
    atlas.put("/device/fragment/device/sku/activation", RouteMeta.build(RouteType.FRAGMENT, SkuActivationFragment.class, "/device/fragment/device/sku/activation", "device", null, -1, Integer.MIN_VALUE));
  }
}

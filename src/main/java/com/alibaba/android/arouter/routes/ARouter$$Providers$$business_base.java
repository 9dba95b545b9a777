/*
 * Registers JsonSerializationService as the provider found under the full name of the
 * SerializationService interface. The same meta also gives it the path /base/service/json in group
 * base, which the base root maps to its group class.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.base.router.JsonSerializationService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$business_base implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/base/service/json", "base", null, -1, Integer.MIN_VALUE));
  }
}

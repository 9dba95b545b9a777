/*
 * Maps group names to group classes: loadInto puts three names, each with a Class object rather
 * than an instance, so it loads no routes itself. The "course" and "coursefragment" names equal
 * the group strings those classes pass to RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$business_course implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("course", ARouter$$Group$$course.class);
    routes.put("coursefragment", ARouter$$Group$$coursefragment.class);
    routes.put("courselesson", ARouter$$Group$$courselesson.class);
  }
}

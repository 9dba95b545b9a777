/*
 * Registers the only route of the "coursefragment" group: loadInto puts one FRAGMENT entry with no
 * parameter map into the given map and leaves other entries untouched.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.course.course.hainimancourse.HaiNiManCourseFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$coursefragment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/coursefragment/hainiman", RouteMeta.build(RouteType.FRAGMENT, HaiNiManCourseFragment.class, "/coursefragment/hainiman", "coursefragment", null, -1, Integer.MIN_VALUE));
  }
}

/*
 * Registers two activity routes in the courselesson group. loadInto keys each RouteMeta by the
 * same path string it carries, and neither route declares extras, so both pass a null parameter
 * map.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The two reports after a video card, a group of their own under "courselesson". */
public class ARouter$$Group$$courselesson implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/courselesson/video/report", RouteMeta.build(RouteType.ACTIVITY, HowToReportActivity.class, "/courselesson/video/report", "courselesson", null, -1, Integer.MIN_VALUE));
    // The sys path is a separate key from the shorter report path, because the router matches the
    // whole path string and never a prefix.
    atlas.put("/courselesson/video/report/sys", RouteMeta.build(RouteType.ACTIVITY, HowToReportSysActivity.class, "/courselesson/video/report/sys", "courselesson", null, -1, Integer.MIN_VALUE));
  }
}

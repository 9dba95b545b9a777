/*
 * Fills the caller's route map for the "schedule" group with 19 entries. loadInto puts one
 * RouteMeta per path, recording the target class, activity or fragment, and a parameter map for
 * screens that declare arguments. The method holds no state and its keys are distinct, so each put
 * adds a new entry or replaces an earlier one stored under the same key.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.schedule.bilingual.BilingualScheduleActivity;
import ai.zile.app.schedule.bilingual.list.BilingualStudyListActivity;
import ai.zile.app.schedule.change.ChangeScheduleActivity;
import ai.zile.app.schedule.change.progress.ChangeScheduleProgressActivity;
import ai.zile.app.schedule.change.select.SelectScheduleContentActivity;
import ai.zile.app.schedule.custom.CustomScheduleFragment;
import ai.zile.app.schedule.login.LoginScheduleActivity;
import ai.zile.app.schedule.main.ScheduleFragment;
import ai.zile.app.schedule.punchcard.PunchCardActivity;
import ai.zile.app.schedule.punchcard.clipvideo.TrimVideoActivity;
import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewVideoActivity;
import ai.zile.app.schedule.tab.ScheduleTabFragment;
import ai.zile.app.schedule.tab.TaskTabFragment;
import ai.zile.app.schedule.task.TaskFragment;
import ai.zile.app.schedule.task.detail.TaskDetailActivity;
import ai.zile.app.schedule.task.open.OpenTaskFragment;
import ai.zile.app.schedule.web.ScheduleWebViewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$schedule implements IRouteGroup {
  /**
   * Every entry ends with -1 and Integer.MIN_VALUE. Each double-brace parameter map creates a
   * fresh anonymous HashMap subclass instance on every call.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/schedule/activity/clip_video", RouteMeta.build(RouteType.ACTIVITY, TrimVideoActivity.class, "/schedule/activity/clip_video", "schedule", null, -1, Integer.MIN_VALUE));
    // picUrl has code 8 and adapterPositon has code 3; the name is stored exactly as spelled here.
    atlas.put("/schedule/activity/pre_img", RouteMeta.build(RouteType.ACTIVITY, PreViewImgActivity.class, "/schedule/activity/pre_img", "schedule", new HashMap<String, Integer>() {{put("picUrl", 8); put("adapterPositon", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/activity/pre_video", RouteMeta.build(RouteType.ACTIVITY, PreViewVideoActivity.class, "/schedule/activity/pre_video", "schedule", new HashMap<String, Integer>() {{put("posterUrl", 8); put("videoUrl", 8); }}, -1, Integer.MIN_VALUE));
    // The path mentions a bilingual list while the bound class is ChangeScheduleProgressActivity;
    // the entry binds whatever class is passed. Its parameter map matches the one at
    // /schedule/bilingual/study/list.
    atlas.put("/schedule/bilingual/list", RouteMeta.build(RouteType.ACTIVITY, ChangeScheduleProgressActivity.class, "/schedule/bilingual/list", "schedule", new HashMap<String, Integer>() {{put("scheduleName", 8); put("contentListId", 3); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/bilingual/schedule", RouteMeta.build(RouteType.ACTIVITY, BilingualScheduleActivity.class, "/schedule/bilingual/schedule", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/bilingual/select/list", RouteMeta.build(RouteType.ACTIVITY, SelectScheduleContentActivity.class, "/schedule/bilingual/select/list", "schedule", new HashMap<String, Integer>() {{put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/bilingual/study/list", RouteMeta.build(RouteType.ACTIVITY, BilingualStudyListActivity.class, "/schedule/bilingual/study/list", "schedule", new HashMap<String, Integer>() {{put("scheduleName", 8); put("contentListId", 3); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // With seven parameters, this entry declares the most in the group. isLogin uses code 0, type
    // uses 3 here although the other schedule entries give type code 8, and scheduleEventListBean
    // uses 9.
    atlas.put("/schedule/change/schedule", RouteMeta.build(RouteType.ACTIVITY, ChangeScheduleActivity.class, "/schedule/change/schedule", "schedule", new HashMap<String, Integer>() {{put("isLogin", 0); put("isSystemSchedule", 3); put("formTaskDetailActivityTitile", 8); put("formTaskDetailActivityImageUrl", 8); put("type", 3); put("scheduleEventListBean", 9); put("funcType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/custom/schedule", RouteMeta.build(RouteType.FRAGMENT, CustomScheduleFragment.class, "/schedule/fragment/custom/schedule", "schedule", null, -1, Integer.MIN_VALUE));
    // Registered as ACTIVITY despite the "fragment" path segment, as is
    // /schedule/fragment/punchcard below; editData uses code 11.
    atlas.put("/schedule/fragment/editor", RouteMeta.build(RouteType.ACTIVITY, NewEditorActivity.class, "/schedule/fragment/editor", "schedule", new HashMap<String, Integer>() {{put("editData", 11); put("title", 8); put("checkId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/open/ask", RouteMeta.build(RouteType.FRAGMENT, OpenTaskFragment.class, "/schedule/fragment/open/ask", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/punchcard", RouteMeta.build(RouteType.ACTIVITY, PunchCardActivity.class, "/schedule/fragment/punchcard", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/schedule", RouteMeta.build(RouteType.FRAGMENT, ScheduleFragment.class, "/schedule/fragment/schedule", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/schedule/tab", RouteMeta.build(RouteType.FRAGMENT, ScheduleTabFragment.class, "/schedule/fragment/schedule/tab", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/task", RouteMeta.build(RouteType.FRAGMENT, TaskFragment.class, "/schedule/fragment/task", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/fragment/task/tab", RouteMeta.build(RouteType.FRAGMENT, TaskTabFragment.class, "/schedule/fragment/task/tab", "schedule", null, -1, Integer.MIN_VALUE));
    atlas.put("/schedule/login/schedule", RouteMeta.build(RouteType.ACTIVITY, LoginScheduleActivity.class, "/schedule/login/schedule", "schedule", new HashMap<String, Integer>() {{put("bindCode", 8); }}, -1, Integer.MIN_VALUE));
    // Declares the same three parameters as the two list routes, plus isLocal with code 0, the
    // same code isLogin uses.
    atlas.put("/schedule/task/detail", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/schedule/task/detail", "schedule", new HashMap<String, Integer>() {{put("scheduleName", 8); put("contentListId", 3); put("type", 8); put("isLocal", 0); }}, -1, Integer.MIN_VALUE));
    // The last put; its key differs from the course group's "/course/web/webview", so both can
    // share one map without colliding.
    atlas.put("/schedule/web/webview", RouteMeta.build(RouteType.ACTIVITY, ScheduleWebViewActivity.class, "/schedule/web/webview", "schedule", null, -1, Integer.MIN_VALUE));
  }
}

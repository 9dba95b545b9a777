/*
 * Fills the user group with nine routes: two fragments and seven activities, all in group user
 * with priority -1. Most paths contain the word fragment, yet only the RouteType argument says
 * what each target is. For example, /user/fragment/setting opens SettingActivity as an activity.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.user.about.AboutActivity;
import ai.zile.app.user.baby.BabyInfoActivity;
import ai.zile.app.user.favorite.FavoriteActivity;
import ai.zile.app.user.favorite.FavoriteFragment;
import ai.zile.app.user.feedback.FeedbackActivity;
import ai.zile.app.user.main.UserFragment;
import ai.zile.app.user.parent.ParentInfoActivity;
import ai.zile.app.user.setting.AgreementActivity;
import ai.zile.app.user.setting.SettingActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only route here with three extras. Its kidId has a different type code from the
    // kidId at /login/device/binddevice, so the same name is not read the same way in both places.
    atlas.put("/user/baby/babyinfo", RouteMeta.build(RouteType.ACTIVITY, BabyInfoActivity.class, "/user/baby/babyinfo", "user", new HashMap<String, Integer>() {{put("bindCode", 8); put("kidId", 8); put("from", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/parentinfo", RouteMeta.build(RouteType.ACTIVITY, ParentInfoActivity.class, "/user/fragment/parentinfo", "user", new HashMap<String, Integer>() {{put("from", 8); }}, -1, Integer.MIN_VALUE));
    // Favorites have two routes: this activity path, and /user/fragment/favorite below, which
    // gives the fragment together with its type extra.
    atlas.put("/user/activity/favorite", RouteMeta.build(RouteType.ACTIVITY, FavoriteActivity.class, "/user/activity/favorite", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/fragment/about", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/user/fragment/agreement", "user", null, -1, Integer.MIN_VALUE));
    // type is the only extra this fragment route declares; the other fragment,
    // /user/fragment/user, declares none.
    atlas.put("/user/fragment/favorite", RouteMeta.build(RouteType.FRAGMENT, FavoriteFragment.class, "/user/fragment/favorite", "user", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/user/fragment/feedback", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/fragment/setting", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/fragment/user", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/user/fragment/user", "user", null, -1, Integer.MIN_VALUE));
  }
}

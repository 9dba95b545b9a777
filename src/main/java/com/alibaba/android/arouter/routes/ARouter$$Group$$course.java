/*
 * Fills the caller's route map for the "course" group. loadInto adds one RouteMeta per path,
 * recording the target class, whether it is an activity or a fragment, the group string "course"
 * and, for some screens, a map from parameter name to an integer code. The method keeps no state
 * and only writes to the map it is given, so calling it again replaces each entry with a newly
 * built one. All keys inside the method are distinct, so no put in this file overwrites another.
 */
package com.alibaba.android.arouter.routes;

import ai.zile.app.course.base.VideoActivity;
import ai.zile.app.course.base.VideoPortraintActivity;
import ai.zile.app.course.course.parentcourse.ParentCourseSeasonFragment;
import ai.zile.app.course.course.parentcourse.lessons.ParentCourseFragment;
import ai.zile.app.course.course.parentcourse.lessons.ParentCourseLessonActivity;
import ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity;
import ai.zile.app.course.course.themeclasscourse.ThemeClassCourseFragment;
import ai.zile.app.course.course.themeclasscourse.ThemeClassDetailCourseActivity;
import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity;
import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailMenuFragment;
import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailPptFragment;
import ai.zile.app.course.course.threeteachercourse.ThreeTeacherCourseFragment;
import ai.zile.app.course.lesson.LessonLevelsActivity;
import ai.zile.app.course.lesson.cache.lesson.CheckCourseCacheActivity;
import ai.zile.app.course.lesson.opening.OpeningActivity;
import ai.zile.app.course.lesson.opening.sys.SysOpeningActivity;
import ai.zile.app.course.lesson.sections.game.choose.ListenChooseActivity;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity;
import ai.zile.app.course.lesson.sections.howto.HowToActivity;
import ai.zile.app.course.lesson.sections.ranking.CourseWebViewActivity;
import ai.zile.app.course.lesson.sections.reading.ReadingActivity;
import ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity;
import ai.zile.app.course.lesson.sections.report.quiz.QuizReportActivity;
import ai.zile.app.course.lesson.sections.report.word.ReportActivity;
import ai.zile.app.course.lesson.sections.showtime.ShowTimeActivity;
import ai.zile.app.course.lesson.sections.showtime.fragment.content.ShowTimeContentFragment;
import ai.zile.app.course.lesson.sections.showtime.fragment.finish.ShowTimeFinishFragment;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportActivity;
import ai.zile.app.course.lesson.sections.teacher.AddTeacherActivity;
import ai.zile.app.course.lesson.sections.video.SimplePlayerActivity;
import ai.zile.app.course.lesson.sections.word.mole.WordMoleActivity;
import ai.zile.app.course.lesson.sections.word.mould.WordMouldActivity;
import ai.zile.app.course.lesson.sections.word.mould.detail.WordMouldDetailFragment;
import ai.zile.app.course.lesson.sections.word.repeat.RepeatWordActivity;
import ai.zile.app.course.lesson.sections.word.repeat.detail.RepeatWordDetailFragment;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;
import ai.zile.app.course.main.CourseFragment;
import ai.zile.app.course.player.video.VideoPlayerActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless; its behaviour depends only on the map passed to loadInto.
 */
public class ARouter$$Group$$course implements IRouteGroup {
  /**
   * Adds 39 entries to atlas and never removes any. The key is also passed as the path argument in
   * every entry except four, so a lookup into atlas must use the key's exact spelling.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means no arguments are declared for this screen. Every entry in this
    // group ends with the same two values, -1 and Integer.MIN_VALUE.
    atlas.put("/course/base/video", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/course/base/video", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/base/video/portrait", RouteMeta.build(RouteType.ACTIVITY, VideoPortraintActivity.class, "/course/base/video/portrait", "course", null, -1, Integer.MIN_VALUE));
    // Only seven entries in this group pass a parameter map; the others, like this one, pass null.
    atlas.put("/course/cache", RouteMeta.build(RouteType.ACTIVITY, CheckCourseCacheActivity.class, "/course/cache", "course", null, -1, Integer.MIN_VALUE));
    // The key keeps the camel case "themeClassDetail" while the stored path is lower-cased; the
    // next three entries differ from their keys in the same way, and Map lookups are
    // case-sensitive. The anonymous HashMap subclass declares five parameters, all with code 8.
    atlas.put("/course/course/themeClassDetail", RouteMeta.build(RouteType.ACTIVITY, ThemeClassDetailCourseActivity.class, "/course/course/themeclassdetail", "course", new HashMap<String, Integer>() {{put("subTitle", 8); put("levelId", 8); put("displayLevelName", 8); put("iconUrl", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // allData carries code 11 while the two level fields carry 8, so the codes are set per
    // parameter, not per screen.
    atlas.put("/course/course/themeClassDetailDetail", RouteMeta.build(RouteType.ACTIVITY, ThemeClassDetailDetailCourseActivity.class, "/course/course/themeclassdetaildetail", "course", new HashMap<String, Integer>() {{put("allData", 11); put("levelId", 8); put("displayLevelName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/course/themeClassDetailDetailFragmentMenu", RouteMeta.build(RouteType.FRAGMENT, ThemeClassDetailMenuFragment.class, "/course/course/themeclassdetaildetailfragmentmenu", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/course/themeClassDetailDetailFragmentPPt", RouteMeta.build(RouteType.FRAGMENT, ThemeClassDetailPptFragment.class, "/course/course/themeclassdetaildetailfragmentppt", "course", null, -1, Integer.MIN_VALUE));
    // This key and the later "/course/opening/" are separate keys that register different classes,
    // SysOpeningActivity and OpeningActivity.
    atlas.put("/course/course_opening", RouteMeta.build(RouteType.ACTIVITY, SysOpeningActivity.class, "/course/course_opening", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/course", RouteMeta.build(RouteType.FRAGMENT, CourseFragment.class, "/course/fragment/course", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/parent", RouteMeta.build(RouteType.FRAGMENT, ParentCourseFragment.class, "/course/fragment/parent", "course", null, -1, Integer.MIN_VALUE));
    // The path has a "fragment" segment, yet this entry and the next are registered as ACTIVITY,
    // so the RouteType argument, not the path text, decides the destination kind.
    atlas.put("/course/fragment/parentdetail", RouteMeta.build(RouteType.ACTIVITY, ParentCourseDetailActivity.class, "/course/fragment/parentdetail", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/parentlesson", RouteMeta.build(RouteType.ACTIVITY, ParentCourseLessonActivity.class, "/course/fragment/parentlesson", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/parentseason", RouteMeta.build(RouteType.FRAGMENT, ParentCourseSeasonFragment.class, "/course/fragment/parentseason", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/themeclass", RouteMeta.build(RouteType.FRAGMENT, ThemeClassCourseFragment.class, "/course/fragment/themeclass", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/threeteacher", RouteMeta.build(RouteType.FRAGMENT, ThreeTeacherCourseFragment.class, "/course/fragment/threeteacher", "course", null, -1, Integer.MIN_VALUE));
    // The key contains a double slash and is stored exactly as written, so only that exact string
    // finds this entry; the next entry is the same.
    atlas.put("/course/fragment/word//mould/detail", RouteMeta.build(RouteType.FRAGMENT, WordMouldDetailFragment.class, "/course/fragment/word//mould/detail", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/fragment/word//repeat/detail", RouteMeta.build(RouteType.FRAGMENT, RepeatWordDetailFragment.class, "/course/fragment/word//repeat/detail", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/game/result", RouteMeta.build(RouteType.ACTIVITY, GameResultActivity.class, "/course/game/result", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/lesson/levels", RouteMeta.build(RouteType.ACTIVITY, LessonLevelsActivity.class, "/course/lesson/levels", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/lesson/teacher", RouteMeta.build(RouteType.ACTIVITY, AddTeacherActivity.class, "/course/lesson/teacher", "course", null, -1, Integer.MIN_VALUE));
    // The path wording mentions video while the bound class is HowToActivity; the entry binds
    // whatever class is passed, whatever the path says.
    atlas.put("/course/lesson/video", RouteMeta.build(RouteType.ACTIVITY, HowToActivity.class, "/course/lesson/video", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/listen/choose", RouteMeta.build(RouteType.ACTIVITY, ListenChooseActivity.class, "/course/listen/choose", "course", null, -1, Integer.MIN_VALUE));
    // The key ends with a slash, so "/course/opening" without it is a different key. The single
    // parameter, path, has code 8.
    atlas.put("/course/opening/", RouteMeta.build(RouteType.ACTIVITY, OpeningActivity.class, "/course/opening/", "course", new HashMap<String, Integer>() {{put("path", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/player/videoplayer", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/course/player/videoplayer", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/quiz/report", RouteMeta.build(RouteType.ACTIVITY, QuizReportActivity.class, "/course/quiz/report", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/reading", RouteMeta.build(RouteType.ACTIVITY, ReadingActivity.class, "/course/reading", "course", null, -1, Integer.MIN_VALUE));
    // The four position names top, left, bottom and right share code 3 and storyBean uses 10; the
    // same four names get code 3 again in the showtime report entry.
    atlas.put("/course/reading/report", RouteMeta.build(RouteType.ACTIVITY, ReadingReportActivity.class, "/course/reading/report", "course", new HashMap<String, Integer>() {{put("top", 3); put("left", 3); put("bottom", 3); put("right", 3); put("storyBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/showtime", RouteMeta.build(RouteType.ACTIVITY, ShowTimeActivity.class, "/course/showtime", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/showtime/fragment/content", RouteMeta.build(RouteType.FRAGMENT, ShowTimeContentFragment.class, "/course/showtime/fragment/content", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/showtime/fragment/finish", RouteMeta.build(RouteType.FRAGMENT, ShowTimeFinishFragment.class, "/course/showtime/fragment/finish", "course", null, -1, Integer.MIN_VALUE));
    // Nine parameters, each added by one put in the initializer block, mixing codes 3 and 8. The
    // map's iteration order is HashMap's own, not the order written here.
    atlas.put("/course/showtime/report", RouteMeta.build(RouteType.ACTIVITY, ShowTimeReportActivity.class, "/course/showtime/report", "course", new HashMap<String, Integer>() {{put("score", 3); put("top", 3); put("imageRight", 8); put("left", 3); put("imageLeft", 8); put("bottom", 3); put("right", 3); put("title", 8); put("openMouthNumber", 3); }}, -1, Integer.MIN_VALUE));
    // Two parameters, name and url, both with code 8.
    atlas.put("/course/simple/player", RouteMeta.build(RouteType.ACTIVITY, SimplePlayerActivity.class, "/course/simple/player", "course", new HashMap<String, Integer>() {{put("name", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/web/webview", RouteMeta.build(RouteType.ACTIVITY, CourseWebViewActivity.class, "/course/web/webview", "course", null, -1, Integer.MIN_VALUE));
    // Declares the same single parameter, path with code 8, as the opening route above.
    atlas.put("/course/word/all/report", RouteMeta.build(RouteType.ACTIVITY, WordMouldReportActivity.class, "/course/word/all/report", "course", new HashMap<String, Integer>() {{put("path", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/word/flipcard", RouteMeta.build(RouteType.ACTIVITY, WordFlipCardActivity.class, "/course/word/flipcard", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/word/mole", RouteMeta.build(RouteType.ACTIVITY, WordMoleActivity.class, "/course/word/mole", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/word/mould", RouteMeta.build(RouteType.ACTIVITY, WordMouldActivity.class, "/course/word/mould", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/word/repeat", RouteMeta.build(RouteType.ACTIVITY, RepeatWordActivity.class, "/course/word/repeat", "course", null, -1, Integer.MIN_VALUE));
    // After this last put, atlas holds these 39 keys plus any it held before, because loadInto
    // neither clears nor removes entries.
    atlas.put("/course/word/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/course/word/report", "course", null, -1, Integer.MIN_VALUE));
  }
}

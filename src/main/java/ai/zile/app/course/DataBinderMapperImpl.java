/*
 * Maps this module's data-binding layouts to their binding classes, so that the root view of an
 * inflated layout can be wrapped in the matching ViewDataBinding. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches
 * on that number, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the binding. getLayoutId runs the reverse path, from a tag string back to a resource
 * id, and convertBrIdToString turns binding variable ids into their names. collectDependencies
 * returns four further mappers: those of the base, incentive and update packages and the data
 * binding library's base adapters mapper.
 */
package ai.zile.app.course;

import ai.zile.app.course.databinding.CourseActivityCheckCourseResourceBindingImpl;
import ai.zile.app.course.databinding.CourseActivityGameResultBindingImpl;
import ai.zile.app.course.databinding.CourseActivityHowtoBindingImpl;
import ai.zile.app.course.databinding.CourseActivityHowtoResultBindingImpl;
import ai.zile.app.course.databinding.CourseActivityHowtoSysResultBindingImpl;
import ai.zile.app.course.databinding.CourseActivityListenChooseBindingImpl;
import ai.zile.app.course.databinding.CourseActivityOpeningBindingImpl;
import ai.zile.app.course.databinding.CourseActivityQuizReportBindingImpl;
import ai.zile.app.course.databinding.CourseActivityReadReportBindingImpl;
import ai.zile.app.course.databinding.CourseActivityReadingBindingImpl;
import ai.zile.app.course.databinding.CourseActivityRepeatWordBindingImpl;
import ai.zile.app.course.databinding.CourseActivityReportBindingImpl;
import ai.zile.app.course.databinding.CourseActivityShowTimeBindingImpl;
import ai.zile.app.course.databinding.CourseActivitySimplePlayerBindingImpl;
import ai.zile.app.course.databinding.CourseActivityThemeClassDetailBindingImpl;
import ai.zile.app.course.databinding.CourseActivityThemeClassDetailDetailBindingImpl;
import ai.zile.app.course.databinding.CourseActivityWordFlipCardBindingImpl;
import ai.zile.app.course.databinding.CourseActivityWordMoleBindingImpl;
import ai.zile.app.course.databinding.CourseActivityWordMouldBindingImpl;
import ai.zile.app.course.databinding.CourseActivityWordMouldReportBindingImpl;
import ai.zile.app.course.databinding.CourseBaseVideoActivityBindingImpl;
import ai.zile.app.course.databinding.CourseBaseVideoPortraitActivityBindingImpl;
import ai.zile.app.course.databinding.CourseDialogReportTipsBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentLayoutBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentShowTimeContentBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentShowTimeFinishBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentShowTimeReportBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentStartReadingBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentWordMouldDetailBindingImpl;
import ai.zile.app.course.databinding.CourseFragmentWordRepeatDetailBindingImpl;
import ai.zile.app.course.databinding.CourseSysActivityOpeningBindingImpl;
import ai.zile.app.course.databinding.HainimanCourseFragmentBindingImpl;
import ai.zile.app.course.databinding.HainimanCourseItemContentBindingImpl;
import ai.zile.app.course.databinding.ParentCourseDetailActivityBindingImpl;
import ai.zile.app.course.databinding.ParentCourseDetailItemContentBindingImpl;
import ai.zile.app.course.databinding.ParentCourseItemContentBindingImpl;
import ai.zile.app.course.databinding.ParentCourseLessonActivityBindingImpl;
import ai.zile.app.course.databinding.ParentCourseSeasonFragmentBindingImpl;
import ai.zile.app.course.databinding.ParentCourseSeasonItemContentBindingImpl;
import ai.zile.app.course.databinding.ParentCourseVideoPlayerActivityBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailDetailMenuItemContentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailDetailPptItemContentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailItemContentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailItemErrorBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailItemHeaderBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseDetailItemWhiteErrorBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseFragmentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseItemContentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCourseMenuFragmentBindingImpl;
import ai.zile.app.course.databinding.ThemeClassCoursePptFragmentBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and is filled during class or nested-class
 * initialization, so all instances behave alike and each lookup method only reads tables that are
 * already complete.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers run from 1 to 51 with no gaps and no zero. Zero is left out because
     * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not a layout
     * of this module". The values must be compile-time constants so that they can serve as case
     * labels in the switch of getDataBinder.
     */
    private static final int LAYOUT_COURSEACTIVITYCHECKCOURSERESOURCE = 1;

    private static final int LAYOUT_COURSEACTIVITYGAMERESULT = 2;

    private static final int LAYOUT_COURSEACTIVITYHOWTO = 3;

    private static final int LAYOUT_COURSEACTIVITYHOWTORESULT = 4;

    private static final int LAYOUT_COURSEACTIVITYHOWTOSYSRESULT = 5;

    private static final int LAYOUT_COURSEACTIVITYLISTENCHOOSE = 6;

    private static final int LAYOUT_COURSEACTIVITYOPENING = 7;

    private static final int LAYOUT_COURSEACTIVITYQUIZREPORT = 8;

    private static final int LAYOUT_COURSEACTIVITYREADREPORT = 9;

    private static final int LAYOUT_COURSEACTIVITYREADING = 10;

    private static final int LAYOUT_COURSEACTIVITYREPEATWORD = 11;

    private static final int LAYOUT_COURSEACTIVITYREPORT = 12;

    private static final int LAYOUT_COURSEACTIVITYSHOWTIME = 13;

    private static final int LAYOUT_COURSEACTIVITYSIMPLEPLAYER = 14;

    private static final int LAYOUT_COURSEACTIVITYTHEMECLASSDETAIL = 15;

    private static final int LAYOUT_COURSEACTIVITYTHEMECLASSDETAILDETAIL = 16;

    private static final int LAYOUT_COURSEACTIVITYWORDFLIPCARD = 17;

    private static final int LAYOUT_COURSEACTIVITYWORDMOLE = 18;

    private static final int LAYOUT_COURSEACTIVITYWORDMOULD = 19;

    private static final int LAYOUT_COURSEACTIVITYWORDMOULDREPORT = 20;

    private static final int LAYOUT_COURSEBASEVIDEOACTIVITY = 21;

    private static final int LAYOUT_COURSEBASEVIDEOPORTRAITACTIVITY = 22;

    private static final int LAYOUT_COURSEDIALOGREPORTTIPS = 23;

    private static final int LAYOUT_COURSEFRAGMENT = 24;

    private static final int LAYOUT_COURSEFRAGMENTLAYOUT = 25;

    private static final int LAYOUT_COURSEFRAGMENTSHOWTIMECONTENT = 26;

    private static final int LAYOUT_COURSEFRAGMENTSHOWTIMEFINISH = 27;

    private static final int LAYOUT_COURSEFRAGMENTSHOWTIMEREPORT = 28;

    private static final int LAYOUT_COURSEFRAGMENTSTARTREADING = 29;

    private static final int LAYOUT_COURSEFRAGMENTWORDMOULDDETAIL = 30;

    private static final int LAYOUT_COURSEFRAGMENTWORDREPEATDETAIL = 31;

    private static final int LAYOUT_COURSESYSACTIVITYOPENING = 32;

    /**
     * Numbers follow the alphabetical order of the layout names, from
     * course_activity_check_course_resource at 1 to theme_class_course_ppt_fragment at 51. That
     * order carries no meaning beyond sorting; each value only needs to be unique and greater than
     * zero.
     */
    private static final int LAYOUT_HAINIMANCOURSEFRAGMENT = 33;

    private static final int LAYOUT_HAINIMANCOURSEITEMCONTENT = 34;

    private static final int LAYOUT_PARENTCOURSEDETAILACTIVITY = 35;

    private static final int LAYOUT_PARENTCOURSEDETAILITEMCONTENT = 36;

    private static final int LAYOUT_PARENTCOURSEITEMCONTENT = 37;

    private static final int LAYOUT_PARENTCOURSELESSONACTIVITY = 38;

    private static final int LAYOUT_PARENTCOURSESEASONFRAGMENT = 39;

    private static final int LAYOUT_PARENTCOURSESEASONITEMCONTENT = 40;

    private static final int LAYOUT_PARENTCOURSEVIDEOPLAYERACTIVITY = 41;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILDETAILMENUITEMCONTENT = 42;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILDETAILPPTITEMCONTENT = 43;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILITEMCONTENT = 44;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILITEMERROR = 45;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILITEMHEADER = 46;

    private static final int LAYOUT_THEMECLASSCOURSEDETAILITEMWHITEERROR = 47;

    private static final int LAYOUT_THEMECLASSCOURSEFRAGMENT = 48;

    private static final int LAYOUT_THEMECLASSCOURSEITEMCONTENT = 49;

    private static final int LAYOUT_THEMECLASSCOURSEMENUFRAGMENT = 50;

    /**
     * Highest local number. It equals the count of layouts and the initial capacity given to
     * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout needs a constant here,
     * a put in the static block, a case in getDataBinder, a tag entry in InnerLayoutIdLookup and
     * an import of its binding class. Without the case, getDataBinder returns null for that
     * layout; without the tag entry, getLayoutId returns 0 for its tag.
     */
    private static final int LAYOUT_THEMECLASSCOURSEPPTFRAGMENT = 51;

    /**
     * Keyed by the R.layout resource id and valued by the local number above. SparseIntArray
     * stores int keys and int values without boxing them, and its initial capacity of 51 holds
     * every entry without growing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

    static {
        // Filled once during class initialization, which completes before any method of the class
        // runs, so getDataBinder never sees a partly filled table. If the same key were put twice,
        // only the later local number would be kept.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_check_course_resource, LAYOUT_COURSEACTIVITYCHECKCOURSERESOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_game_result, LAYOUT_COURSEACTIVITYGAMERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_howto, LAYOUT_COURSEACTIVITYHOWTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_howto_result, LAYOUT_COURSEACTIVITYHOWTORESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_howto_sys_result, LAYOUT_COURSEACTIVITYHOWTOSYSRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_listen_choose, LAYOUT_COURSEACTIVITYLISTENCHOOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_opening, LAYOUT_COURSEACTIVITYOPENING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_quiz_report, LAYOUT_COURSEACTIVITYQUIZREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_read_report, LAYOUT_COURSEACTIVITYREADREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_reading, LAYOUT_COURSEACTIVITYREADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_repeat_word, LAYOUT_COURSEACTIVITYREPEATWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_report, LAYOUT_COURSEACTIVITYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_show_time, LAYOUT_COURSEACTIVITYSHOWTIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_simple_player, LAYOUT_COURSEACTIVITYSIMPLEPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_theme_class_detail, LAYOUT_COURSEACTIVITYTHEMECLASSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_theme_class_detail_detail, LAYOUT_COURSEACTIVITYTHEMECLASSDETAILDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_word_flip_card, LAYOUT_COURSEACTIVITYWORDFLIPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_word_mole, LAYOUT_COURSEACTIVITYWORDMOLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_word_mould, LAYOUT_COURSEACTIVITYWORDMOULD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_word_mould_report, LAYOUT_COURSEACTIVITYWORDMOULDREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_base_video_activity, LAYOUT_COURSEBASEVIDEOACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_base_video_portrait_activity, LAYOUT_COURSEBASEVIDEOPORTRAITACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_dialog_report_tips, LAYOUT_COURSEDIALOGREPORTTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment, LAYOUT_COURSEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_layout, LAYOUT_COURSEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_show_time_content, LAYOUT_COURSEFRAGMENTSHOWTIMECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_show_time_finish, LAYOUT_COURSEFRAGMENTSHOWTIMEFINISH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_show_time_report, LAYOUT_COURSEFRAGMENTSHOWTIMEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_start_reading, LAYOUT_COURSEFRAGMENTSTARTREADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_word_mould_detail, LAYOUT_COURSEFRAGMENTWORDMOULDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_word_repeat_detail, LAYOUT_COURSEFRAGMENTWORDREPEATDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_sys_activity_opening, LAYOUT_COURSESYSACTIVITYOPENING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hainiman_course_fragment, LAYOUT_HAINIMANCOURSEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hainiman_course_item_content, LAYOUT_HAINIMANCOURSEITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_detail_activity, LAYOUT_PARENTCOURSEDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_detail_item_content, LAYOUT_PARENTCOURSEDETAILITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_item_content, LAYOUT_PARENTCOURSEITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_lesson_activity, LAYOUT_PARENTCOURSELESSONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_season_fragment, LAYOUT_PARENTCOURSESEASONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_season_item_content, LAYOUT_PARENTCOURSESEASONITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_course_video_player_activity, LAYOUT_PARENTCOURSEVIDEOPLAYERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_detail_menu_item_content, LAYOUT_THEMECLASSCOURSEDETAILDETAILMENUITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_detail_ppt_item_content, LAYOUT_THEMECLASSCOURSEDETAILDETAILPPTITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_item_content, LAYOUT_THEMECLASSCOURSEDETAILITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_item_error, LAYOUT_THEMECLASSCOURSEDETAILITEMERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_item_header, LAYOUT_THEMECLASSCOURSEDETAILITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_detail_item_white_error, LAYOUT_THEMECLASSCOURSEDETAILITEMWHITEERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_fragment, LAYOUT_THEMECLASSCOURSEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_item_content, LAYOUT_THEMECLASSCOURSEITEMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_menu_fragment, LAYOUT_THEMECLASSCOURSEMENUFRAGMENT);
        // Last entry. Its local number, 51, is the top of the range that the switch in
        // getDataBinder handles.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_class_course_ppt_fragment, LAYOUT_THEMECLASSCOURSEPPTFRAGMENT);
    }

    /**
     * Wraps a single root view in its binding, with three possible outcomes. A layout id unknown
     * here gives null. A known id with an untagged root throws a RuntimeException. A known id
     * whose tag is not the expected one throws an IllegalArgumentException naming the layout and
     * the tag received. For example, R.layout.course_fragment looks up 24; the tag
     * "layout/course_fragment_0" matches, and a new CourseFragmentBindingImpl built from component
     * and view is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Absent ids come back as 0, so an id from another module, or any id never put into the
        // table, yields 0 here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only ids owned by this module go further. For every other id the method skips the tag
        // check and falls through to the final null.
        if(localizedLayoutId > 0) {
            // The tag is read once before the switch because every case compares it. It is the
            // only check that the view really comes from the layout named by layoutId.
            final Object tag = view.getTag();
            // A missing tag raises a plain RuntimeException, unlike the IllegalArgumentException
            // used for a wrong tag, so an untagged view can be told apart from a mismatched one by
            // exception type and message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each of the 51 cases follows one pattern: compare the tag with the string for that
            // layout, return a new binding on a match, otherwise throw. Every case either returns
            // or throws, so none falls through into the next. There is no default branch; the
            // lookup only yields 1 to 51 here, and each of those has a case.
            switch(localizedLayoutId) {
                // The comparison is on the exact string "layout/<name>_0". A tag with another
                // suffix, such as _1, or with another folder prefix, such as "layout-land/", is
                // not equal and leads to the throw.
                case  LAYOUT_COURSEACTIVITYCHECKCOURSERESOURCE: {
                    // The string literal sits on the left of equals, so the call is always made on
                    // a non-null object. A tag of another type, such as an Integer, makes equals
                    // return false and so also reaches the throw.
                    if ("layout/course_activity_check_course_resource_0".equals(tag)) {
                        // A new binding object is built on each call from the given component and
                        // view; nothing here caches a binding per view.
                        return new CourseActivityCheckCourseResourceBindingImpl(component, view);
                    }
                    // String concatenation calls the received tag's toString, so the wrong value
                    // appears in the exception message next to the layout name.
                    throw new IllegalArgumentException("The tag for course_activity_check_course_resource is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYGAMERESULT: {
                    if ("layout/course_activity_game_result_0".equals(tag)) {
                        return new CourseActivityGameResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_game_result is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYHOWTO: {
                    if ("layout/course_activity_howto_0".equals(tag)) {
                        return new CourseActivityHowtoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_howto is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYHOWTORESULT: {
                    if ("layout/course_activity_howto_result_0".equals(tag)) {
                        return new CourseActivityHowtoResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_howto_result is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYHOWTOSYSRESULT: {
                    if ("layout/course_activity_howto_sys_result_0".equals(tag)) {
                        return new CourseActivityHowtoSysResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_howto_sys_result is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYLISTENCHOOSE: {
                    if ("layout/course_activity_listen_choose_0".equals(tag)) {
                        return new CourseActivityListenChooseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_listen_choose is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYOPENING: {
                    if ("layout/course_activity_opening_0".equals(tag)) {
                        return new CourseActivityOpeningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_opening is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYQUIZREPORT: {
                    if ("layout/course_activity_quiz_report_0".equals(tag)) {
                        return new CourseActivityQuizReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_quiz_report is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYREADREPORT: {
                    if ("layout/course_activity_read_report_0".equals(tag)) {
                        return new CourseActivityReadReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_read_report is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYREADING: {
                    if ("layout/course_activity_reading_0".equals(tag)) {
                        return new CourseActivityReadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_reading is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYREPEATWORD: {
                    if ("layout/course_activity_repeat_word_0".equals(tag)) {
                        return new CourseActivityRepeatWordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_repeat_word is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYREPORT: {
                    if ("layout/course_activity_report_0".equals(tag)) {
                        return new CourseActivityReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_report is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYSHOWTIME: {
                    if ("layout/course_activity_show_time_0".equals(tag)) {
                        return new CourseActivityShowTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_show_time is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYSIMPLEPLAYER: {
                    if ("layout/course_activity_simple_player_0".equals(tag)) {
                        return new CourseActivitySimplePlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_simple_player is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYTHEMECLASSDETAIL: {
                    if ("layout/course_activity_theme_class_detail_0".equals(tag)) {
                        return new CourseActivityThemeClassDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_theme_class_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYTHEMECLASSDETAILDETAIL: {
                    if ("layout/course_activity_theme_class_detail_detail_0".equals(tag)) {
                        return new CourseActivityThemeClassDetailDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_theme_class_detail_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYWORDFLIPCARD: {
                    if ("layout/course_activity_word_flip_card_0".equals(tag)) {
                        return new CourseActivityWordFlipCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_word_flip_card is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYWORDMOLE: {
                    if ("layout/course_activity_word_mole_0".equals(tag)) {
                        return new CourseActivityWordMoleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_word_mole is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYWORDMOULD: {
                    if ("layout/course_activity_word_mould_0".equals(tag)) {
                        return new CourseActivityWordMouldBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_word_mould is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEACTIVITYWORDMOULDREPORT: {
                    if ("layout/course_activity_word_mould_report_0".equals(tag)) {
                        return new CourseActivityWordMouldReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_activity_word_mould_report is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEBASEVIDEOACTIVITY: {
                    if ("layout/course_base_video_activity_0".equals(tag)) {
                        return new CourseBaseVideoActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_base_video_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEBASEVIDEOPORTRAITACTIVITY: {
                    if ("layout/course_base_video_portrait_activity_0".equals(tag)) {
                        return new CourseBaseVideoPortraitActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_base_video_portrait_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEDIALOGREPORTTIPS: {
                    if ("layout/course_dialog_report_tips_0".equals(tag)) {
                        return new CourseDialogReportTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_dialog_report_tips is invalid. Received: " + tag);
                }
                // Trace: a view tagged "layout/course_fragment_0", passed with
                // R.layout.course_fragment, maps to 24, lands here and returns a
                // CourseFragmentBindingImpl. A view tagged "layout/course_fragment_layout_0"
                // passed with the same layoutId fails the equals check and throws, because the
                // whole string must match, not just a prefix.
                case  LAYOUT_COURSEFRAGMENT: {
                    if ("layout/course_fragment_0".equals(tag)) {
                        return new CourseFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment is invalid. Received: " + tag);
                }
                // This layout shares the course_fragment prefix with the case above. Exact string
                // equality here, and separate keys in InnerLayoutIdLookup, keep the two layouts
                // apart.
                case  LAYOUT_COURSEFRAGMENTLAYOUT: {
                    if ("layout/course_fragment_layout_0".equals(tag)) {
                        return new CourseFragmentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTSHOWTIMECONTENT: {
                    if ("layout/course_fragment_show_time_content_0".equals(tag)) {
                        return new CourseFragmentShowTimeContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_show_time_content is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTSHOWTIMEFINISH: {
                    if ("layout/course_fragment_show_time_finish_0".equals(tag)) {
                        return new CourseFragmentShowTimeFinishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_show_time_finish is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTSHOWTIMEREPORT: {
                    if ("layout/course_fragment_show_time_report_0".equals(tag)) {
                        return new CourseFragmentShowTimeReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_show_time_report is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTSTARTREADING: {
                    if ("layout/course_fragment_start_reading_0".equals(tag)) {
                        return new CourseFragmentStartReadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_start_reading is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTWORDMOULDDETAIL: {
                    if ("layout/course_fragment_word_mould_detail_0".equals(tag)) {
                        return new CourseFragmentWordMouldDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_word_mould_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSEFRAGMENTWORDREPEATDETAIL: {
                    if ("layout/course_fragment_word_repeat_detail_0".equals(tag)) {
                        return new CourseFragmentWordRepeatDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_word_repeat_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_COURSESYSACTIVITYOPENING: {
                    if ("layout/course_sys_activity_opening_0".equals(tag)) {
                        return new CourseSysActivityOpeningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_sys_activity_opening is invalid. Received: " + tag);
                }
                case  LAYOUT_HAINIMANCOURSEFRAGMENT: {
                    if ("layout/hainiman_course_fragment_0".equals(tag)) {
                        return new HainimanCourseFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hainiman_course_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_HAINIMANCOURSEITEMCONTENT: {
                    if ("layout/hainiman_course_item_content_0".equals(tag)) {
                        return new HainimanCourseItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for hainiman_course_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSEDETAILACTIVITY: {
                    if ("layout/parent_course_detail_activity_0".equals(tag)) {
                        return new ParentCourseDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_detail_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSEDETAILITEMCONTENT: {
                    if ("layout/parent_course_detail_item_content_0".equals(tag)) {
                        return new ParentCourseDetailItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_detail_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSEITEMCONTENT: {
                    if ("layout/parent_course_item_content_0".equals(tag)) {
                        return new ParentCourseItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSELESSONACTIVITY: {
                    if ("layout/parent_course_lesson_activity_0".equals(tag)) {
                        return new ParentCourseLessonActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_lesson_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSESEASONFRAGMENT: {
                    if ("layout/parent_course_season_fragment_0".equals(tag)) {
                        return new ParentCourseSeasonFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_season_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSESEASONITEMCONTENT: {
                    if ("layout/parent_course_season_item_content_0".equals(tag)) {
                        return new ParentCourseSeasonItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_season_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_PARENTCOURSEVIDEOPLAYERACTIVITY: {
                    if ("layout/parent_course_video_player_activity_0".equals(tag)) {
                        return new ParentCourseVideoPlayerActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for parent_course_video_player_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILDETAILMENUITEMCONTENT: {
                    if ("layout/theme_class_course_detail_detail_menu_item_content_0".equals(tag)) {
                        return new ThemeClassCourseDetailDetailMenuItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_detail_menu_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILDETAILPPTITEMCONTENT: {
                    if ("layout/theme_class_course_detail_detail_ppt_item_content_0".equals(tag)) {
                        return new ThemeClassCourseDetailDetailPptItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_detail_ppt_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILITEMCONTENT: {
                    if ("layout/theme_class_course_detail_item_content_0".equals(tag)) {
                        return new ThemeClassCourseDetailItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILITEMERROR: {
                    if ("layout/theme_class_course_detail_item_error_0".equals(tag)) {
                        return new ThemeClassCourseDetailItemErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_item_error is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILITEMHEADER: {
                    if ("layout/theme_class_course_detail_item_header_0".equals(tag)) {
                        return new ThemeClassCourseDetailItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_item_header is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEDETAILITEMWHITEERROR: {
                    if ("layout/theme_class_course_detail_item_white_error_0".equals(tag)) {
                        return new ThemeClassCourseDetailItemWhiteErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_detail_item_white_error is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEFRAGMENT: {
                    if ("layout/theme_class_course_fragment_0".equals(tag)) {
                        return new ThemeClassCourseFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEITEMCONTENT: {
                    if ("layout/theme_class_course_item_content_0".equals(tag)) {
                        return new ThemeClassCourseItemContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_item_content is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMECLASSCOURSEMENUFRAGMENT: {
                    if ("layout/theme_class_course_menu_fragment_0".equals(tag)) {
                        return new ThemeClassCourseMenuFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_menu_fragment is invalid. Received: " + tag);
                }
                // Last case, local number 51, matching the highest constant. A layout added after
                // it needs a constant above 51 and a case of its own.
                case  LAYOUT_THEMECLASSCOURSEPPTFRAGMENT: {
                    if ("layout/theme_class_course_ppt_fragment_0".equals(tag)) {
                        return new ThemeClassCoursePptFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_class_course_ppt_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
        // id returns or throws inside the switch. Null here means this mapper has no binding for
        // the id; it is not an error raised by this method.
        return null;
    }

    /**
     * Variant for a layout whose root yields several views, passed as an array. It returns null
     * for a null or empty array and for ids unknown here. For a known id it only checks that
     * views[0] carries a tag, and it returns null after that check as well, so no input makes it
     * construct a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that the views[0] read below never runs on a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method; 0 again means the id is outside this module's
        // table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the other elements of the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same exception type and message as in the single-view method, thrown only when
                // the layout id is known here.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this method that does not throw ends at this null.
        return null;
    }

    /**
     * Reverse lookup from a root tag string to the layout resource id. A null tag, or a tag not in
     * the table, gives 0, the same "unknown" value the layout table uses. For example,
     * "layout/course_activity_reading_0" gives R.layout.course_activity_reading.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 at once for a null tag. The map holds no null key, so a lookup would also have
        // ended at 0.
        if (tag == null) {
            return 0;
        }
        // Touching InnerLayoutIdLookup.sKeys here first initializes that nested class and fills
        // its map, so the 51 string entries are built on the first call rather than when this
        // class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing. Returning a null tmpVal as an int would throw a
        // NullPointerException during unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name; for example, 3 gives "viewModel" and 0 gives
     * "_all". An id with no entry gives null, because SparseArray.get returns null for an absent
     * key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // As with the layout table, the first call here initializes InnerBrLookup and fills its
        // array.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a fresh list holding four new mapper instances on each call. Nothing is cached, so
     * repeated calls produce separate objects. The order is base, incentive, update, then the
     * library's base adapters mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 4 equals the number of entries added below, so the list never grows while
        // it is being filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // Each of the first three entries is the mapper of another app package. Layout ids and
        // tags outside this class's tables give null or 0 here and may be covered by one of these
        // mappers.
        result.add(new ai.zile.app.base.DataBinderMapperImpl());
        result.add(new ai.zile.app.incentive.DataBinderMapperImpl());
        result.add(new ai.zile.app.update.DataBinderMapperImpl());
        // This mapper comes from the data binding library itself rather than from an app package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class. Java initializes a nested class only on its first use, so this map is built on
     * the first call to getLayoutId and never built if that method is never called. Class
     * initialization runs once and completes before any thread can read sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are root tags and values are R.layout ids. The 51 entries mirror
         * INTERNAL_LAYOUT_ID_LOOKUP and the tag strings compared in getDataBinder; all three must
         * agree for a tag to lead back to a binding.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

        static {
            // Each key uses the same "layout/<name>_0" form that getDataBinder requires. As a
            // result, getDataBinder accepts a view's tag when it is given the id that getLayoutId
            // returned for that tag.
            sKeys.put("layout/course_activity_check_course_resource_0", R.layout.course_activity_check_course_resource);
            sKeys.put("layout/course_activity_game_result_0", R.layout.course_activity_game_result);
            sKeys.put("layout/course_activity_howto_0", R.layout.course_activity_howto);
            sKeys.put("layout/course_activity_howto_result_0", R.layout.course_activity_howto_result);
            sKeys.put("layout/course_activity_howto_sys_result_0", R.layout.course_activity_howto_sys_result);
            sKeys.put("layout/course_activity_listen_choose_0", R.layout.course_activity_listen_choose);
            sKeys.put("layout/course_activity_opening_0", R.layout.course_activity_opening);
            sKeys.put("layout/course_activity_quiz_report_0", R.layout.course_activity_quiz_report);
            sKeys.put("layout/course_activity_read_report_0", R.layout.course_activity_read_report);
            sKeys.put("layout/course_activity_reading_0", R.layout.course_activity_reading);
            sKeys.put("layout/course_activity_repeat_word_0", R.layout.course_activity_repeat_word);
            sKeys.put("layout/course_activity_report_0", R.layout.course_activity_report);
            sKeys.put("layout/course_activity_show_time_0", R.layout.course_activity_show_time);
            sKeys.put("layout/course_activity_simple_player_0", R.layout.course_activity_simple_player);
            sKeys.put("layout/course_activity_theme_class_detail_0", R.layout.course_activity_theme_class_detail);
            sKeys.put("layout/course_activity_theme_class_detail_detail_0", R.layout.course_activity_theme_class_detail_detail);
            sKeys.put("layout/course_activity_word_flip_card_0", R.layout.course_activity_word_flip_card);
            sKeys.put("layout/course_activity_word_mole_0", R.layout.course_activity_word_mole);
            sKeys.put("layout/course_activity_word_mould_0", R.layout.course_activity_word_mould);
            sKeys.put("layout/course_activity_word_mould_report_0", R.layout.course_activity_word_mould_report);
            sKeys.put("layout/course_base_video_activity_0", R.layout.course_base_video_activity);
            sKeys.put("layout/course_base_video_portrait_activity_0", R.layout.course_base_video_portrait_activity);
            sKeys.put("layout/course_dialog_report_tips_0", R.layout.course_dialog_report_tips);
            sKeys.put("layout/course_fragment_0", R.layout.course_fragment);
            sKeys.put("layout/course_fragment_layout_0", R.layout.course_fragment_layout);
            sKeys.put("layout/course_fragment_show_time_content_0", R.layout.course_fragment_show_time_content);
            sKeys.put("layout/course_fragment_show_time_finish_0", R.layout.course_fragment_show_time_finish);
            sKeys.put("layout/course_fragment_show_time_report_0", R.layout.course_fragment_show_time_report);
            sKeys.put("layout/course_fragment_start_reading_0", R.layout.course_fragment_start_reading);
            sKeys.put("layout/course_fragment_word_mould_detail_0", R.layout.course_fragment_word_mould_detail);
            sKeys.put("layout/course_fragment_word_repeat_detail_0", R.layout.course_fragment_word_repeat_detail);
            sKeys.put("layout/course_sys_activity_opening_0", R.layout.course_sys_activity_opening);
            sKeys.put("layout/hainiman_course_fragment_0", R.layout.hainiman_course_fragment);
            sKeys.put("layout/hainiman_course_item_content_0", R.layout.hainiman_course_item_content);
            sKeys.put("layout/parent_course_detail_activity_0", R.layout.parent_course_detail_activity);
            sKeys.put("layout/parent_course_detail_item_content_0", R.layout.parent_course_detail_item_content);
            sKeys.put("layout/parent_course_item_content_0", R.layout.parent_course_item_content);
            sKeys.put("layout/parent_course_lesson_activity_0", R.layout.parent_course_lesson_activity);
            sKeys.put("layout/parent_course_season_fragment_0", R.layout.parent_course_season_fragment);
            sKeys.put("layout/parent_course_season_item_content_0", R.layout.parent_course_season_item_content);
            sKeys.put("layout/parent_course_video_player_activity_0", R.layout.parent_course_video_player_activity);
            sKeys.put("layout/theme_class_course_detail_detail_menu_item_content_0", R.layout.theme_class_course_detail_detail_menu_item_content);
            sKeys.put("layout/theme_class_course_detail_detail_ppt_item_content_0", R.layout.theme_class_course_detail_detail_ppt_item_content);
            sKeys.put("layout/theme_class_course_detail_item_content_0", R.layout.theme_class_course_detail_item_content);
            sKeys.put("layout/theme_class_course_detail_item_error_0", R.layout.theme_class_course_detail_item_error);
            sKeys.put("layout/theme_class_course_detail_item_header_0", R.layout.theme_class_course_detail_item_header);
            sKeys.put("layout/theme_class_course_detail_item_white_error_0", R.layout.theme_class_course_detail_item_white_error);
            sKeys.put("layout/theme_class_course_fragment_0", R.layout.theme_class_course_fragment);
            sKeys.put("layout/theme_class_course_item_content_0", R.layout.theme_class_course_item_content);
            sKeys.put("layout/theme_class_course_menu_fragment_0", R.layout.theme_class_course_menu_fragment);
            sKeys.put("layout/theme_class_course_ppt_fragment_0", R.layout.theme_class_course_ppt_fragment);
        }
    }

    /**
     * Second holder class, initialized on the first call to convertBrIdToString. It maps binding
     * variable ids to their names.
     */
    private static class InnerBrLookup {
        /**
         * Fifteen ids, 0 to 14, are stored, and the initial capacity of 16 holds them without
         * growing. The ids are small and consecutive, so the array acts as a list indexed by id.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            // Id 0 is "_all", the name data binding uses for a change to every property at once.
            // The ids from 1 upward name the variables the bindings can declare, such as item,
            // presenter and viewModel.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            sKeys.put(2, "presenter");
            sKeys.put(3, "viewModel");
            sKeys.put(4, "date");
            sKeys.put(5, "activity");
            sKeys.put(6, "moleActivity");
            sKeys.put(7, "howToActivity");
            sKeys.put(8, "howToReportActivity");
            sKeys.put(9, "videoActivity");
            sKeys.put(10, "repeatActivity");
            sKeys.put(11, "gameResultActivity");
            sKeys.put(12, "wordFlipCardActivity");
            sKeys.put(13, "readingActivity");
            // Highest id, 14. convertBrIdToString(15), any larger id or any negative id finds no
            // entry and returns null.
            sKeys.put(14, "fragment");
        }
    }
}

/*
 * Maps each layout resource of this schedule module to the binding class that wraps a view
 * inflated from it. It also answers the reverse questions: which layout a view tag names, and
 * which variable name a binding variable id stands for. A layout lookup goes through three steps.
 * layoutIds turns the resource id into a local number from 1 to 66, a division by 50 picks one of
 * two switch methods, and that method checks the view's tag string before building the binding
 * object. Two nested tables serve the reverse lookups, and collectDependencies returns the mappers
 * of three further modules. All tables are static and filled once, so the methods share no mutable
 * state and need no call order.
 */
package ai.zile.app.schedule;

import ai.zile.app.schedule.databinding.DeviceDialogDeleteScheduleTipsBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleAchievementPunchCardDialogBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityBilingualstudylistBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityChangeScheduleProgressBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityNewEditBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivitySelectScheduleContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityTaskDetailBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityTrimeVideoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleActivityVideoPreBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleAddScheduleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleBilingualScheduleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleChangeScheduleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleCustomFragmentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleDateItemTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentOpenTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentPunchcardBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentPunchcardEditorBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentTabScheduleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentTabTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleFragmentTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemAudioBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemAudioHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemAudioSubtitleBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemBilingualScheduleDateBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemBilingualScheduleFooterBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemBilingualScheduleHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemClipVideoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemFamilyBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemFamilyHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleAddBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleFooterBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemLoginScheduleHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemNotinfoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemOpenTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemOpenTaskHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemReadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemReadHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemReadParamsBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemReadVideoParamsBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleProgressBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleSelectContentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskCourseBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskDetailHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskFooterBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskGroupFooterBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskGroupHeaderBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTaskHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTranformEditItemBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTripBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemTripHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemVideoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleItemVideoHeadBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleLayoutSelectWeekBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleLayoutSwitchDaysBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleLayoutSwitchPlayLimitBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleListFragmentBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleListenItemBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleLoginScheduleBindingImpl;
import ai.zile.app.schedule.databinding.SchedulePreImgBindingImpl;
import ai.zile.app.schedule.databinding.SchedulePreVideoBindingImpl;
import ai.zile.app.schedule.databinding.ScheduleVideoItemBindingImpl;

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
 * As a DataBinderMapper it answers layout-id, tag and variable-id queries. It keeps no instance
 * fields, so every instance gives the same answers from the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Keys are R.layout resource ids and values are local numbers from 1 to 66, which the switch
     * methods use as case labels. A missing key reads as 0 through SparseIntArray.get, and
     * getDataBinder treats 0 as a layout this module does not handle. The initial capacity of 66
     * equals the number of puts in the static block below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(66);
    
    static {
        // Local numbers must stay unique and start at 1. Each one selects a case label in
        // bindLayoutsPartOne or bindLayoutsPartTwo, and the choice between those two methods is
        // computed from the number alone. A layout therefore needs three things kept in step: a
        // number here, a case with its tag string, and a tag entry in InnerLayoutIdLookup.
        layoutIds.put(R.layout.device_dialog_delete_schedule_tips, 1);
        layoutIds.put(R.layout.schedule_achievement_punch_card_dialog, 2);
        layoutIds.put(R.layout.schedule_activity_bilingualstudylist, 3);
        layoutIds.put(R.layout.schedule_activity_change_schedule_progress, 4);
        layoutIds.put(R.layout.schedule_activity_new_edit, 5);
        layoutIds.put(R.layout.schedule_activity_select_schedule_content, 6);
        layoutIds.put(R.layout.schedule_activity_task_detail, 7);
        layoutIds.put(R.layout.schedule_activity_trime_video, 8);
        layoutIds.put(R.layout.schedule_activity_video_pre, 9);
        layoutIds.put(R.layout.schedule_add_schedule, 10);
        layoutIds.put(R.layout.schedule_bilingual_schedule, 11);
        layoutIds.put(R.layout.schedule_change_schedule, 12);
        layoutIds.put(R.layout.schedule_custom_fragment, 13);
        layoutIds.put(R.layout.schedule_date_item_task, 14);
        layoutIds.put(R.layout.schedule_fragment, 15);
        layoutIds.put(R.layout.schedule_fragment_open_task, 16);
        layoutIds.put(R.layout.schedule_fragment_punchcard, 17);
        layoutIds.put(R.layout.schedule_fragment_punchcard_editor, 18);
        layoutIds.put(R.layout.schedule_fragment_tab_schedule, 19);
        layoutIds.put(R.layout.schedule_fragment_tab_task, 20);
        layoutIds.put(R.layout.schedule_fragment_task, 21);
        layoutIds.put(R.layout.schedule_item_audio, 22);
        layoutIds.put(R.layout.schedule_item_audio_head, 23);
        layoutIds.put(R.layout.schedule_item_audio_subtitle, 24);
        layoutIds.put(R.layout.schedule_item_bilingual_schedule_date, 25);
        layoutIds.put(R.layout.schedule_item_bilingual_schedule_footer, 26);
        layoutIds.put(R.layout.schedule_item_bilingual_schedule_head, 27);
        layoutIds.put(R.layout.schedule_item_clip_video, 28);
        layoutIds.put(R.layout.schedule_item_family, 29);
        layoutIds.put(R.layout.schedule_item_family_head, 30);
        layoutIds.put(R.layout.schedule_item_login_schedule_add, 31);
        layoutIds.put(R.layout.schedule_item_login_schedule_content, 32);
        layoutIds.put(R.layout.schedule_item_login_schedule_footer, 33);
        layoutIds.put(R.layout.schedule_item_login_schedule_head, 34);
        layoutIds.put(R.layout.schedule_item_notinfo, 35);
        layoutIds.put(R.layout.schedule_item_open_task, 36);
        layoutIds.put(R.layout.schedule_item_open_task_head, 37);
        layoutIds.put(R.layout.schedule_item_read, 38);
        layoutIds.put(R.layout.schedule_item_read_head, 39);
        layoutIds.put(R.layout.schedule_item_read_params, 40);
        layoutIds.put(R.layout.schedule_item_read_video_params, 41);
        layoutIds.put(R.layout.schedule_item_schedule_content, 42);
        layoutIds.put(R.layout.schedule_item_schedule_progress, 43);
        layoutIds.put(R.layout.schedule_item_schedule_select_content, 44);
        layoutIds.put(R.layout.schedule_item_task, 45);
        layoutIds.put(R.layout.schedule_item_task_course, 46);
        layoutIds.put(R.layout.schedule_item_task_detail, 47);
        layoutIds.put(R.layout.schedule_item_task_detail_head, 48);
        layoutIds.put(R.layout.schedule_item_task_footer, 49);
        layoutIds.put(R.layout.schedule_item_task_group_footer, 50);
        layoutIds.put(R.layout.schedule_item_task_group_header, 51);
        layoutIds.put(R.layout.schedule_item_task_head, 52);
        layoutIds.put(R.layout.schedule_item_tranform_edit_item, 53);
        layoutIds.put(R.layout.schedule_item_trip, 54);
        layoutIds.put(R.layout.schedule_item_trip_head, 55);
        layoutIds.put(R.layout.schedule_item_video, 56);
        layoutIds.put(R.layout.schedule_item_video_head, 57);
        layoutIds.put(R.layout.schedule_layout_select_week, 58);
        layoutIds.put(R.layout.schedule_layout_switch_days, 59);
        layoutIds.put(R.layout.schedule_layout_switch_play_limit, 60);
        layoutIds.put(R.layout.schedule_list_fragment, 61);
        layoutIds.put(R.layout.schedule_listen_item, 62);
        layoutIds.put(R.layout.schedule_login_schedule, 63);
        layoutIds.put(R.layout.schedule_pre_img, 64);
        layoutIds.put(R.layout.schedule_pre_video, 65);
        // 66 is the highest local number, and it falls in group 1 because (66 - 1) / 50 = 1.
        layoutIds.put(R.layout.schedule_video_item, 66);
    }
    
    /**
     * Handles local numbers 1 through 50. In each case the view's tag must equal that layout's tag
     * string exactly. A match builds the binding from the given component and view. Any other tag,
     * including the tag of another layout in this module, throws IllegalArgumentException naming
     * the expected layout and the tag received. The caller has already rejected a null tag, so tag
     * is never null here.
     */
    private final ViewDataBinding bindLayoutsPartOne(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // Each comparison calls equals on the string literal, not on the tag. A tag that is not a
        // String therefore just fails to match and reaches the throw, rather than causing a
        // ClassCastException or NullPointerException.
        switch(localizedLayoutId) {
            // Example: local number 1 with tag "layout/device_dialog_delete_schedule_tips_0"
            // returns a new DeviceDialogDeleteScheduleTipsBindingImpl. Number 1 with the tag from
            // case 2 throws instead.
            case  1: {
                if ("layout/device_dialog_delete_schedule_tips_0".equals(tag)) {
                    return new DeviceDialogDeleteScheduleTipsBindingImpl(component, view);
                }
                // Throwing rather than returning null means a view whose tag names a different
                // layout is never wrapped by this layout's binding class. The message carries the
                // received tag to show which layout the view actually came from.
                throw new IllegalArgumentException("The tag for device_dialog_delete_schedule_tips is invalid. Received: " + tag);
            }
            case  2: {
                if ("layout/schedule_achievement_punch_card_dialog_0".equals(tag)) {
                    return new ScheduleAchievementPunchCardDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_achievement_punch_card_dialog is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/schedule_activity_bilingualstudylist_0".equals(tag)) {
                    return new ScheduleActivityBilingualstudylistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_activity_bilingualstudylist is invalid. Received: " + tag);
            }
            case  4: {
                if ("layout/schedule_activity_change_schedule_progress_0".equals(tag)) {
                    return new ScheduleActivityChangeScheduleProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_activity_change_schedule_progress is invalid. Received: " + tag);
            }
            case  5: {
                if ("layout/schedule_activity_new_edit_0".equals(tag)) {
                    return new ScheduleActivityNewEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_activity_new_edit is invalid. Received: " + tag);
            }
            case  6: {
                if ("layout/schedule_activity_select_schedule_content_0".equals(tag)) {
                    return new ScheduleActivitySelectScheduleContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_activity_select_schedule_content is invalid. Received: " + tag);
            }
            case  7: {
                if ("layout/schedule_activity_task_detail_0".equals(tag)) {
                    return new ScheduleActivityTaskDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_activity_task_detail is invalid. Received: " + tag);
            }
            case  8: {
                if ("layout/schedule_activity_trime_video_0".equals(tag)) {
                    return new ScheduleActivityTrimeVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_activity_trime_video is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/schedule_activity_video_pre_0".equals(tag)) {
                    return new ScheduleActivityVideoPreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_activity_video_pre is invalid. Received: " + tag);
            }
            case  10: {
                if ("layout/schedule_add_schedule_0".equals(tag)) {
                    return new ScheduleAddScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_add_schedule is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout/schedule_bilingual_schedule_0".equals(tag)) {
                    return new ScheduleBilingualScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_bilingual_schedule is invalid. Received: " + tag);
            }
            case  12: {
                if ("layout/schedule_change_schedule_0".equals(tag)) {
                    return new ScheduleChangeScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_change_schedule is invalid. Received: " + tag);
            }
            case  13: {
                if ("layout/schedule_custom_fragment_0".equals(tag)) {
                    return new ScheduleCustomFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_custom_fragment is invalid. Received: " + tag);
            }
            case  14: {
                if ("layout/schedule_date_item_task_0".equals(tag)) {
                    return new ScheduleDateItemTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_date_item_task is invalid. Received: " + tag);
            }
            case  15: {
                if ("layout/schedule_fragment_0".equals(tag)) {
                    return new ScheduleFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_fragment is invalid. Received: " + tag);
            }
            case  16: {
                if ("layout/schedule_fragment_open_task_0".equals(tag)) {
                    return new ScheduleFragmentOpenTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_fragment_open_task is invalid. Received: " + tag);
            }
            case  17: {
                if ("layout/schedule_fragment_punchcard_0".equals(tag)) {
                    return new ScheduleFragmentPunchcardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_fragment_punchcard is invalid. Received: " + tag);
            }
            case  18: {
                if ("layout/schedule_fragment_punchcard_editor_0".equals(tag)) {
                    return new ScheduleFragmentPunchcardEditorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_fragment_punchcard_editor is invalid. Received: " + tag);
            }
            case  19: {
                if ("layout/schedule_fragment_tab_schedule_0".equals(tag)) {
                    return new ScheduleFragmentTabScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_fragment_tab_schedule is invalid. Received: " + tag);
            }
            case  20: {
                if ("layout/schedule_fragment_tab_task_0".equals(tag)) {
                    return new ScheduleFragmentTabTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_fragment_tab_task is invalid. Received: " + tag);
            }
            case  21: {
                if ("layout/schedule_fragment_task_0".equals(tag)) {
                    return new ScheduleFragmentTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_fragment_task is invalid. Received: " + tag);
            }
            case  22: {
                if ("layout/schedule_item_audio_0".equals(tag)) {
                    return new ScheduleItemAudioBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_audio is invalid. Received: " + tag);
            }
            case  23: {
                if ("layout/schedule_item_audio_head_0".equals(tag)) {
                    return new ScheduleItemAudioHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_audio_head is invalid. Received: " + tag);
            }
            case  24: {
                if ("layout/schedule_item_audio_subtitle_0".equals(tag)) {
                    return new ScheduleItemAudioSubtitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_audio_subtitle is invalid. Received: " + tag);
            }
            case  25: {
                if ("layout/schedule_item_bilingual_schedule_date_0".equals(tag)) {
                    return new ScheduleItemBilingualScheduleDateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_bilingual_schedule_date is invalid. Received: " + tag);
            }
            case  26: {
                if ("layout/schedule_item_bilingual_schedule_footer_0".equals(tag)) {
                    return new ScheduleItemBilingualScheduleFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_bilingual_schedule_footer is invalid. Received: " + tag);
            }
            case  27: {
                if ("layout/schedule_item_bilingual_schedule_head_0".equals(tag)) {
                    return new ScheduleItemBilingualScheduleHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_bilingual_schedule_head is invalid. Received: " + tag);
            }
            case  28: {
                if ("layout/schedule_item_clip_video_0".equals(tag)) {
                    return new ScheduleItemClipVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_clip_video is invalid. Received: " + tag);
            }
            case  29: {
                if ("layout/schedule_item_family_0".equals(tag)) {
                    return new ScheduleItemFamilyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_family is invalid. Received: " + tag);
            }
            case  30: {
                if ("layout/schedule_item_family_head_0".equals(tag)) {
                    return new ScheduleItemFamilyHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_family_head is invalid. Received: " + tag);
            }
            case  31: {
                if ("layout/schedule_item_login_schedule_add_0".equals(tag)) {
                    return new ScheduleItemLoginScheduleAddBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_login_schedule_add is invalid. Received: " + tag);
            }
            case  32: {
                if ("layout/schedule_item_login_schedule_content_0".equals(tag)) {
                    return new ScheduleItemLoginScheduleContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_login_schedule_content is invalid. Received: " + tag);
            }
            case  33: {
                if ("layout/schedule_item_login_schedule_footer_0".equals(tag)) {
                    return new ScheduleItemLoginScheduleFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_login_schedule_footer is invalid. Received: " + tag);
            }
            case  34: {
                if ("layout/schedule_item_login_schedule_head_0".equals(tag)) {
                    return new ScheduleItemLoginScheduleHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_login_schedule_head is invalid. Received: " + tag);
            }
            case  35: {
                if ("layout/schedule_item_notinfo_0".equals(tag)) {
                    return new ScheduleItemNotinfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_notinfo is invalid. Received: " + tag);
            }
            case  36: {
                if ("layout/schedule_item_open_task_0".equals(tag)) {
                    return new ScheduleItemOpenTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_open_task is invalid. Received: " + tag);
            }
            case  37: {
                if ("layout/schedule_item_open_task_head_0".equals(tag)) {
                    return new ScheduleItemOpenTaskHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_open_task_head is invalid. Received: " + tag);
            }
            case  38: {
                if ("layout/schedule_item_read_0".equals(tag)) {
                    return new ScheduleItemReadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_read is invalid. Received: " + tag);
            }
            case  39: {
                if ("layout/schedule_item_read_head_0".equals(tag)) {
                    return new ScheduleItemReadHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_read_head is invalid. Received: " + tag);
            }
            case  40: {
                if ("layout/schedule_item_read_params_0".equals(tag)) {
                    return new ScheduleItemReadParamsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_read_params is invalid. Received: " + tag);
            }
            case  41: {
                if ("layout/schedule_item_read_video_params_0".equals(tag)) {
                    return new ScheduleItemReadVideoParamsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_read_video_params is invalid. Received: " + tag);
            }
            case  42: {
                if ("layout/schedule_item_schedule_content_0".equals(tag)) {
                    return new ScheduleItemScheduleContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_schedule_content is invalid. Received: " + tag);
            }
            case  43: {
                if ("layout/schedule_item_schedule_progress_0".equals(tag)) {
                    return new ScheduleItemScheduleProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_schedule_progress is invalid. Received: " + tag);
            }
            case  44: {
                if ("layout/schedule_item_schedule_select_content_0".equals(tag)) {
                    return new ScheduleItemScheduleSelectContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_schedule_select_content is invalid. Received: " + tag);
            }
            case  45: {
                if ("layout/schedule_item_task_0".equals(tag)) {
                    return new ScheduleItemTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_task is invalid. Received: " + tag);
            }
            case  46: {
                if ("layout/schedule_item_task_course_0".equals(tag)) {
                    return new ScheduleItemTaskCourseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_task_course is invalid. Received: " + tag);
            }
            case  47: {
                if ("layout/schedule_item_task_detail_0".equals(tag)) {
                    return new ScheduleItemTaskDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_task_detail is invalid. Received: " + tag);
            }
            case  48: {
                if ("layout/schedule_item_task_detail_head_0".equals(tag)) {
                    return new ScheduleItemTaskDetailHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_task_detail_head is invalid. Received: " + tag);
            }
            case  49: {
                if ("layout/schedule_item_task_footer_0".equals(tag)) {
                    return new ScheduleItemTaskFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_task_footer is invalid. Received: " + tag);
            }
            case  50: {
                if ("layout/schedule_item_task_group_footer_0".equals(tag)) {
                    return new ScheduleItemTaskGroupFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_task_group_footer is invalid. Received: " + tag);
            }
        }
        // Reached only for numbers that have no case here. getDataBinder sends only numbers 1 to
        // 50 to this method, and each of those has a case that returns or throws.
        return null;
    }
    
    /**
     * Follows the same check-then-build pattern as bindLayoutsPartOne, for local numbers 51
     * through 66. The two methods share no state, and which one runs depends only on the number
     * passed in.
     */
    private final ViewDataBinding bindLayoutsPartTwo(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // Case labels run from 51 to 66 with no gaps, matching the upper part of the range stored
        // in layoutIds.
        switch(localizedLayoutId) {
            // Example: schedule_item_task_group_header has local number 51, and (51 - 1) / 50 = 1
            // routes it here. Number 50, its neighbour in the table, gives 49 / 50 = 0 and goes to
            // the first method.
            case  51: {
                if ("layout/schedule_item_task_group_header_0".equals(tag)) {
                    return new ScheduleItemTaskGroupHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_task_group_header is invalid. Received: " + tag);
            }
            case  52: {
                if ("layout/schedule_item_task_head_0".equals(tag)) {
                    return new ScheduleItemTaskHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_task_head is invalid. Received: " + tag);
            }
            case  53: {
                if ("layout/schedule_item_tranform_edit_item_0".equals(tag)) {
                    return new ScheduleItemTranformEditItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_tranform_edit_item is invalid. Received: " + tag);
            }
            case  54: {
                if ("layout/schedule_item_trip_0".equals(tag)) {
                    return new ScheduleItemTripBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_trip is invalid. Received: " + tag);
            }
            case  55: {
                if ("layout/schedule_item_trip_head_0".equals(tag)) {
                    return new ScheduleItemTripHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_trip_head is invalid. Received: " + tag);
            }
            case  56: {
                if ("layout/schedule_item_video_0".equals(tag)) {
                    return new ScheduleItemVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_video is invalid. Received: " + tag);
            }
            case  57: {
                if ("layout/schedule_item_video_head_0".equals(tag)) {
                    return new ScheduleItemVideoHeadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item_video_head is invalid. Received: " + tag);
            }
            case  58: {
                if ("layout/schedule_layout_select_week_0".equals(tag)) {
                    return new ScheduleLayoutSelectWeekBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_layout_select_week is invalid. Received: " + tag);
            }
            case  59: {
                if ("layout/schedule_layout_switch_days_0".equals(tag)) {
                    return new ScheduleLayoutSwitchDaysBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_layout_switch_days is invalid. Received: " + tag);
            }
            case  60: {
                if ("layout/schedule_layout_switch_play_limit_0".equals(tag)) {
                    return new ScheduleLayoutSwitchPlayLimitBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_layout_switch_play_limit is invalid. Received: " + tag);
            }
            case  61: {
                if ("layout/schedule_list_fragment_0".equals(tag)) {
                    return new ScheduleListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_list_fragment is invalid. Received: " + tag);
            }
            case  62: {
                if ("layout/schedule_listen_item_0".equals(tag)) {
                    return new ScheduleListenItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_listen_item is invalid. Received: " + tag);
            }
            case  63: {
                if ("layout/schedule_login_schedule_0".equals(tag)) {
                    return new ScheduleLoginScheduleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_login_schedule is invalid. Received: " + tag);
            }
            case  64: {
                if ("layout/schedule_pre_img_0".equals(tag)) {
                    return new SchedulePreImgBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_pre_img is invalid. Received: " + tag);
            }
            case  65: {
                if ("layout/schedule_pre_video_0".equals(tag)) {
                    return new SchedulePreVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_pre_video is invalid. Received: " + tag);
            }
            case  66: {
                if ("layout/schedule_video_item_0".equals(tag)) {
                    return new ScheduleVideoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_video_item is invalid. Received: " + tag);
            }
        }
        // Reached only for numbers outside 51 to 66. getDataBinder would route 67 to 100 here, but
        // layoutIds stores no value above 66.
        return null;
    }
    
    /**
     * Entry point for a layout whose root is a single view. It looks up the local number, requires
     * a tag on views of this module's layouts, and hands off to one of the two switch methods. It
     * returns null when layoutId is not one of this module's 66 layouts, and it throws when the
     * tag is missing or names the wrong layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // No stored value is 0, so a result of 0 from SparseIntArray.get always means the resource
        // id is absent. Layouts of other modules and arbitrary ints both end up there.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Stored values run from 1 to 66, so this test is the same as asking whether the layout is
        // present.
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to be in the table. Views of other
            // layouts are never inspected, and a missing tag on them does not throw.
            final Object tag = view.getTag();
            // A null tag on one of this module's layouts is an error rather than a null result. A
            // plain RuntimeException is raised before either switch method runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are dispatched in groups of 50 per binding method.
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers local numbers 1 to 50. For example, 1 gives (1 - 1) / 50 = 0, and
                // 50 gives 49 / 50 = 0.
                case 0: {
                    return bindLayoutsPartOne(component, view, localizedLayoutId, tag);
                }
                // Group 1 covers local numbers 51 to 100, though only 51 to 66 are in use. For
                // example, 66 gives 65 / 50 = 1.
                case 1: {
                    return bindLayoutsPartTwo(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when layoutId has no local number. For known layouts both group cases return or
        // throw, so with numbers between 1 and 100 control never gets here.
        return null;
    }
    
    /**
     * Overload for a layout whose root is an array of views. It reads only the first view's tag
     * and builds no binding. After its checks it returns null for every input, because no layout
     * of this module is handled here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read; reading it would otherwise
        // throw.
        if (views == null || views.length == 0) {
          return null;
        }
        // Uses the same rule as the single-view overload: 0 from layoutIds means the layout is not
        // one of this module's.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
          // Only the first view's tag is checked. A null tag there throws for one of this module's
          // layouts, even though the method would otherwise return null.
          final Object tag = views[0].getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
        }
        return null;
    }
    
    /**
     * Reverse lookup from a view tag string to its R.layout id. Returns 0 for a null tag or for
     * any string that is not a key in InnerLayoutIdLookup, such as a tag from another module's
     * layout. The result can be passed to getDataBinder, since every id stored there is also a key
     * of layoutIds.
     */
    @Override
    public int getLayoutId(String tag) {
        // Short-circuits a null tag to 0. The map holds no null key, so the result would be the
        // same, but the lookup is skipped.
        if (tag == null) {
          return 0;
        }
        // The value is held as an Integer so the missing case can be tested. Unboxing a missing
        // entry directly into an int would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Android resource ids are never 0, so 0 stays free to mean not found, the same convention
        // getDataBinder relies on.
        return tmpVal == null ? 0 : tmpVal;
    }
    
    /**
     * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 9 are mapped. Any
     * other id returns null, because SparseArray.get returns null for a missing key and no default
     * is applied here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }
    
    /**
     * Each call builds a new list holding fresh instances of three mappers: the ai.zile base
     * module's, the ai.zile login module's, and the androidx base adapters mapper. The order in
     * the list follows the add calls below. The capacity of 3 matches those three adds, so the
     * list never grows.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new ai.zile.app.base.DataBinderMapperImpl());
        result.add(new ai.zile.app.login.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    /**
     * Holds the id-to-name table that only convertBrIdToString reads. As a nested static class,
     * its static block runs on the first access to sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * The constructor argument is only an initial capacity. SparseArray grows on put, so every
         * entry below is stored.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            // Key 0 maps to "_all". Keys 1 to 9 give plain variable names such as item, viewModel
            // and clickListener, which convertBrIdToString returns unchanged.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            sKeys.put(2, "presenter");
            sKeys.put(3, "viewModel");
            sKeys.put(4, "activity");
            sKeys.put(5, "schedule");
            sKeys.put(6, "dialog");
            sKeys.put(7, "fragment");
            sKeys.put(8, "adapter");
            sKeys.put(9, "clickListener");
        }
    }
    
    /**
     * Holds the tag-to-resource table that only getLayoutId reads, and like InnerBrLookup it is
     * filled on first access. Each key is the same string the switch methods compare against. A
     * tag that resolves here therefore leads, through layoutIds, to a case that accepts that tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * There is one entry per layout in layoutIds. All keys are distinct, so no put overwrites
         * an earlier one, and the map ends with 66 entries.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

        static {
            // Example: getLayoutId("layout/device_dialog_delete_schedule_tips_0") returns
            // R.layout.device_dialog_delete_schedule_tips. layoutIds turns that id into local
            // number 1, and case 1 checks the same string.
            sKeys.put("layout/device_dialog_delete_schedule_tips_0", R.layout.device_dialog_delete_schedule_tips);
            sKeys.put("layout/schedule_achievement_punch_card_dialog_0", R.layout.schedule_achievement_punch_card_dialog);
            sKeys.put("layout/schedule_activity_bilingualstudylist_0", R.layout.schedule_activity_bilingualstudylist);
            sKeys.put("layout/schedule_activity_change_schedule_progress_0", R.layout.schedule_activity_change_schedule_progress);
            sKeys.put("layout/schedule_activity_new_edit_0", R.layout.schedule_activity_new_edit);
            sKeys.put("layout/schedule_activity_select_schedule_content_0", R.layout.schedule_activity_select_schedule_content);
            sKeys.put("layout/schedule_activity_task_detail_0", R.layout.schedule_activity_task_detail);
            sKeys.put("layout/schedule_activity_trime_video_0", R.layout.schedule_activity_trime_video);
            sKeys.put("layout/schedule_activity_video_pre_0", R.layout.schedule_activity_video_pre);
            sKeys.put("layout/schedule_add_schedule_0", R.layout.schedule_add_schedule);
            sKeys.put("layout/schedule_bilingual_schedule_0", R.layout.schedule_bilingual_schedule);
            sKeys.put("layout/schedule_change_schedule_0", R.layout.schedule_change_schedule);
            sKeys.put("layout/schedule_custom_fragment_0", R.layout.schedule_custom_fragment);
            sKeys.put("layout/schedule_date_item_task_0", R.layout.schedule_date_item_task);
            sKeys.put("layout/schedule_fragment_0", R.layout.schedule_fragment);
            sKeys.put("layout/schedule_fragment_open_task_0", R.layout.schedule_fragment_open_task);
            sKeys.put("layout/schedule_fragment_punchcard_0", R.layout.schedule_fragment_punchcard);
            sKeys.put("layout/schedule_fragment_punchcard_editor_0", R.layout.schedule_fragment_punchcard_editor);
            sKeys.put("layout/schedule_fragment_tab_schedule_0", R.layout.schedule_fragment_tab_schedule);
            sKeys.put("layout/schedule_fragment_tab_task_0", R.layout.schedule_fragment_tab_task);
            sKeys.put("layout/schedule_fragment_task_0", R.layout.schedule_fragment_task);
            sKeys.put("layout/schedule_item_audio_0", R.layout.schedule_item_audio);
            sKeys.put("layout/schedule_item_audio_head_0", R.layout.schedule_item_audio_head);
            sKeys.put("layout/schedule_item_audio_subtitle_0", R.layout.schedule_item_audio_subtitle);
            sKeys.put("layout/schedule_item_bilingual_schedule_date_0", R.layout.schedule_item_bilingual_schedule_date);
            sKeys.put("layout/schedule_item_bilingual_schedule_footer_0", R.layout.schedule_item_bilingual_schedule_footer);
            sKeys.put("layout/schedule_item_bilingual_schedule_head_0", R.layout.schedule_item_bilingual_schedule_head);
            sKeys.put("layout/schedule_item_clip_video_0", R.layout.schedule_item_clip_video);
            sKeys.put("layout/schedule_item_family_0", R.layout.schedule_item_family);
            sKeys.put("layout/schedule_item_family_head_0", R.layout.schedule_item_family_head);
            sKeys.put("layout/schedule_item_login_schedule_add_0", R.layout.schedule_item_login_schedule_add);
            sKeys.put("layout/schedule_item_login_schedule_content_0", R.layout.schedule_item_login_schedule_content);
            sKeys.put("layout/schedule_item_login_schedule_footer_0", R.layout.schedule_item_login_schedule_footer);
            sKeys.put("layout/schedule_item_login_schedule_head_0", R.layout.schedule_item_login_schedule_head);
            sKeys.put("layout/schedule_item_notinfo_0", R.layout.schedule_item_notinfo);
            sKeys.put("layout/schedule_item_open_task_0", R.layout.schedule_item_open_task);
            sKeys.put("layout/schedule_item_open_task_head_0", R.layout.schedule_item_open_task_head);
            sKeys.put("layout/schedule_item_read_0", R.layout.schedule_item_read);
            sKeys.put("layout/schedule_item_read_head_0", R.layout.schedule_item_read_head);
            sKeys.put("layout/schedule_item_read_params_0", R.layout.schedule_item_read_params);
            sKeys.put("layout/schedule_item_read_video_params_0", R.layout.schedule_item_read_video_params);
            sKeys.put("layout/schedule_item_schedule_content_0", R.layout.schedule_item_schedule_content);
            sKeys.put("layout/schedule_item_schedule_progress_0", R.layout.schedule_item_schedule_progress);
            sKeys.put("layout/schedule_item_schedule_select_content_0", R.layout.schedule_item_schedule_select_content);
            sKeys.put("layout/schedule_item_task_0", R.layout.schedule_item_task);
            sKeys.put("layout/schedule_item_task_course_0", R.layout.schedule_item_task_course);
            sKeys.put("layout/schedule_item_task_detail_0", R.layout.schedule_item_task_detail);
            sKeys.put("layout/schedule_item_task_detail_head_0", R.layout.schedule_item_task_detail_head);
            sKeys.put("layout/schedule_item_task_footer_0", R.layout.schedule_item_task_footer);
            sKeys.put("layout/schedule_item_task_group_footer_0", R.layout.schedule_item_task_group_footer);
            sKeys.put("layout/schedule_item_task_group_header_0", R.layout.schedule_item_task_group_header);
            sKeys.put("layout/schedule_item_task_head_0", R.layout.schedule_item_task_head);
            sKeys.put("layout/schedule_item_tranform_edit_item_0", R.layout.schedule_item_tranform_edit_item);
            sKeys.put("layout/schedule_item_trip_0", R.layout.schedule_item_trip);
            sKeys.put("layout/schedule_item_trip_head_0", R.layout.schedule_item_trip_head);
            sKeys.put("layout/schedule_item_video_0", R.layout.schedule_item_video);
            sKeys.put("layout/schedule_item_video_head_0", R.layout.schedule_item_video_head);
            sKeys.put("layout/schedule_layout_select_week_0", R.layout.schedule_layout_select_week);
            sKeys.put("layout/schedule_layout_switch_days_0", R.layout.schedule_layout_switch_days);
            sKeys.put("layout/schedule_layout_switch_play_limit_0", R.layout.schedule_layout_switch_play_limit);
            sKeys.put("layout/schedule_list_fragment_0", R.layout.schedule_list_fragment);
            sKeys.put("layout/schedule_listen_item_0", R.layout.schedule_listen_item);
            sKeys.put("layout/schedule_login_schedule_0", R.layout.schedule_login_schedule);
            sKeys.put("layout/schedule_pre_img_0", R.layout.schedule_pre_img);
            sKeys.put("layout/schedule_pre_video_0", R.layout.schedule_pre_video);
            // The last entry pairs with local number 66. A tag can travel from this table to a
            // binding object only while this table, layoutIds and the switch cases name the same
            // layouts.
            sKeys.put("layout/schedule_video_item_0", R.layout.schedule_video_item);
        }
    }
}

/*
 * Picks the layout for each row of the punch card's single mixed list. A plain row is matched by
 * its exact class in ROWS, and its index there is also its view type. Reading parameters split
 * into a photo type and a clip type. An EditItemBean block takes the block layout of the section
 * head found nearest above it in the list. The constructor registers every view type, so
 * getViewType, the arrays and the layout map must change together.
 */
package ai.zile.app.schedule.punchcard;

import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.adapter.ScheduleBindingViewAdapter;
import ai.zile.app.schedule.bean.NotInfoBean;
import ai.zile.app.schedule.bean.PunchCardAudioHeadBean;
import ai.zile.app.schedule.bean.PunchCardFamilyHeadBean;
import ai.zile.app.schedule.bean.PunchCardReadBean;
import ai.zile.app.schedule.bean.PunchCardReadHeadBean;
import ai.zile.app.schedule.bean.PunchCardTripHeadBean;
import ai.zile.app.schedule.bean.PunchCardVideoBean;
import ai.zile.app.schedule.bean.PunchCardVideoHeadBean;
import ai.zile.app.schedule.bean.ReadingParamsBean;
import ai.zile.app.schedule.bean.SignInDetailBean;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import java.util.List;

/**
 * The punch card's one list: each row class has its layout; a block the parent wrote (EditItemBean) takes the
 * layout of the section it sits in, found from the nearest head above it.
 */
public class PunchCardAdapter extends ScheduleBindingViewAdapter<Object> {
    /**
     * ROWS and ROW_LAYOUTS pair up by index, and the index (0 to 9) is the view type, so both
     * arrays must keep the same length and order.
     */
    private static final Class<?>[] ROWS = {PunchCardAudioHeadBean.class, SignInDetailBean.AudioHistoryBean.class,
            SignInDetailBean.AudioHistoryBean.TasksBean.class, NotInfoBean.class, PunchCardVideoHeadBean.class,
            PunchCardVideoBean.class, PunchCardReadHeadBean.class, PunchCardReadBean.class,
            PunchCardFamilyHeadBean.class, PunchCardTripHeadBean.class};
    /**
     * Layout i here belongs to the class at ROWS[i]; for example, index 4 is
     * PunchCardVideoHeadBean and schedule_item_video_head.
     */
    private static final int[] ROW_LAYOUTS = {R.layout.schedule_item_audio_head, R.layout.schedule_item_audio,
            R.layout.schedule_item_audio_subtitle, R.layout.schedule_item_notinfo, R.layout.schedule_item_video_head,
            R.layout.schedule_item_video, R.layout.schedule_item_read_head, R.layout.schedule_item_read,
            R.layout.schedule_item_family_head, R.layout.schedule_item_trip_head};
    /** Blocks by section, in the order of the heads in HEADS. */
    private static final Class<?>[] HEADS = {PunchCardAudioHeadBean.class, PunchCardVideoHeadBean.class,
            PunchCardFamilyHeadBean.class, PunchCardTripHeadBean.class};
    /**
     * Indexed like HEADS: a block in the section of HEADS[h] has view type BLOCK + h and layout
     * BLOCK_LAYOUTS[h].
     */
    private static final int[] BLOCK_LAYOUTS = {R.layout.schedule_listen_item, R.layout.schedule_video_item,
            R.layout.schedule_item_family, R.layout.schedule_item_trip};
    /**
     * These sit above the row types 0 to 9 so no view type is used twice. Block types run from 30
     * to 33.
     */
    private static final int PHOTO = 20, CLIP = 21, BLOCK = 30;

    /**
     * Registers view types 0 to 9, then 30 to 33, then 20 and 21, so getViewType never returns a
     * type with no layout.
     */
    public PunchCardAdapter(Context context, ObservableArrayList<Object> list) {
        super(context, list);
        for (int i = 0; i < ROWS.length; i++) {
            addViewTypeToLayoutMap(i, ROW_LAYOUTS[i]);
        }
        for (int i = 0; i < HEADS.length; i++) {
            addViewTypeToLayoutMap(BLOCK + i, BLOCK_LAYOUTS[i]);
        }
        addViewTypeToLayoutMap(PHOTO, R.layout.schedule_item_read_params);
        addViewTypeToLayoutMap(CLIP, R.layout.schedule_item_read_video_params);
    }

    @Override
    public int getViewType(@NonNull Object item) {
        // Tested before the class lookup; video parameters get the clip layout and all others the
        // photo layout.
        if (item instanceof ReadingParamsBean.ReadParamsBean) {
            return ((ReadingParamsBean.ReadParamsBean) item).isVideo() ? CLIP : PHOTO;
        }
        // The type depends on the block's position, so it is worked out again on each call from
        // the current list.
        if (item instanceof EditItemBean) {
            return BLOCK + section(item);
        }
        for (int i = 0; i < ROWS.length; i++) {
            // Only an exact class match counts; a subclass of a listed bean is not matched and
            // ends in the exception below.
            if (ROWS[i] == item.getClass()) {
                return i;
            }
        }
        throw new IllegalArgumentException("no row for " + item.getClass());
    }

    /** The section of a block in the list: the last head above it (the listening one when none is). */
    private int section(Object block) {
        // Uses the adapter's own backing list, the same one the rows are drawn from.
        List<Object> list = getList();
        int at = 0;
        // Finds the block by identity, not equals(), so two equal blocks in different sections
        // each keep their own section. If the block is absent, at ends equal to size and the scan
        // starts from the last row.
        while (at < list.size() && list.get(at) != block) {
            at++;
        }
        // Walks upward and stops at the first head found in HEADS. Example: in [AudioHead,
        // AudioHistory, Edit, VideoHead, Edit], the last Edit (index 4) meets VideoHead at index
        // 3, giving h = 1, type 31 and schedule_video_item. A PunchCardReadHeadBean is not in
        // HEADS, so the scan passes over it.
        for (int i = Math.min(at, list.size()) - 1; i >= 0; i--) {
            for (int h = 0; h < HEADS.length; h++) {
                if (HEADS[h] == list.get(i).getClass()) {
                    return h;
                }
            }
        }
        // A block with no head above it uses the first block layout, schedule_listen_item.
        return 0;
    }
}

/*
 * Builds the bilingual study plan in steps. loadSchedule stores levelId and fills contentLiveData.
 * loadSchedules then fetches the plan for that levelId and fills in each bilingual event. It sets
 * the event's contentListId from its params and gives it an album from the loaded lists. One
 * batched call then fetches the first item of every list. The rows follow: a date, then the
 * events. Calling loadSchedule first, and waiting for its content, matters, because the album join
 * only reads contentLiveData's current value.
 */
package ai.zile.app.schedule.bilingual;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.CheckPlan;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.LoginSchedule.ScheduleEventListBean;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proposed bilingual study plan: the content lists (contentLiveData), then the plan's events
 * (scheduleLiveData), each bilingual one joined with its list's first item and its list as album.
 */
public class BilingualScheduleViewModel extends BilingualModel {
    public final MutableLiveData<BilingualContent> contentLiveData = new MutableLiveData<>();
    public final MutableLiveData<LoginSchedule> scheduleLiveData = new MutableLiveData<>();
    /**
     * Null until loadSchedule runs; loadSchedules sends whatever is here at that moment.
     */
    private String levelId;

    public BilingualScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    /** The answer whole, only when the server gave one. */
    public LiveData<BaseResult<CheckPlan>> checkPlan(FragmentActivity activity) {
        // The filter drops non-success answers and answers with null data, so the returned
        // LiveData gets no value for them. Only non-success answers show a toast.
        return into(new MutableLiveData<>(), activity, api().getCheckPlan(SpUtils.getKidId())
                .filter(result -> {
                    if (result.getCode() != BaseResult.SUCCESS) {
                        ToastUtils2.show(result.getMessage());
                    }
                    return result.getCode() == BaseResult.SUCCESS && result.getData() != null;
                }));
    }

    /** Loads the content lists into contentLiveData; the plan is asked for levelId (null: the default plan). */
    public void loadSchedule(FragmentActivity activity, String levelId) {
        this.levelId = levelId;
        into(contentLiveData, activity, api().getBilingualContentLists().map(new ResultMap<>()));
    }

    /** The rows of the plan: its start date, then its events; empty when the plan has none. */
    public LiveData<List> loadSchedules(FragmentActivity activity) {
        MutableLiveData<List> rows = new MutableLiveData<>();
        // The inner LiveData is observed with the activity as owner, so the rows update only while
        // that activity is alive.
        into(new MutableLiveData<>(), activity, api().getBilingualStudyPlan(null, levelId)
                .map(new ResultMap<>())
                .flatMap(this::joinFirstItems))
                .observe(activity, plan -> {
                    scheduleLiveData.setValue(plan);
                    List<Object> list = new ArrayList<>();
                    // With no events, the list stays empty and no date row is added either.
                    if (plan.getScheduleEventList() != null && !plan.getScheduleEventList().isEmpty()) {
                        // This is today's date on the device, not a date from the plan. The fixed
                        // locale keeps the yyyy-MM-dd text the same whatever the device's
                        // language.
                        list.add(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
                        list.addAll(plan.getScheduleEventList());
                    }
                    rows.setValue(list);
                });
        return rows;
    }

    private Flowable<LoginSchedule> joinFirstItems(LoginSchedule plan) {
        // A null list is replaced so the loops below, and the observer in loadSchedules, can use
        // it without null checks.
        if (plan.getScheduleEventList() == null) {
            plan.setScheduleEventList(new ArrayList<>());
        }
        // The LinkedHashSet drops repeated ids and keeps their first-seen order. For example,
        // events on lists 5, 7 and 5 send "5,7" to getFirstItem.
        Set<Integer> ids = new LinkedHashSet<>();
        for (ScheduleEventListBean event : plan.getScheduleEventList()) {
            if (isBilingual(event)) {
                event.setContentListId(contentListId(event));
                ids.add(event.getContentListId());
                joinAlbum(event);
            }
        }
        // When no event is bilingual, the plan is passed on without a network call.
        if (ids.isEmpty()) {
            return Flowable.just(plan);
        }
        return api().getFirstItem(TextUtils.join(",", ids)).map(new ResultMap<>()).map(info -> {
            // A missing firstItems list counts as empty, so the events simply keep no first item.
            List<BilingualItemInfo.FirstItemsBean> items = info.getFirstItems() == null ? Collections.emptyList() : info.getFirstItems();
            for (ScheduleEventListBean event : plan.getScheduleEventList()) {
                for (BilingualItemInfo.FirstItemsBean item : items) {
                    // The isBilingual guard stops a non-bilingual event from taking an item just
                    // because its contentListId happens to match.
                    if (isBilingual(event) && item.getContentListId() == event.getContentListId()) {
                        event.setContentListItemsBean(item.getFirstItem());
                    }
                }
            }
            return plan;
        });
    }

    private void joinAlbum(ScheduleEventListBean event) {
        BilingualContent content = contentLiveData.getValue();
        // If the content lists have not arrived yet, the event gets no album and nothing retries
        // the join later.
        if (content == null || content.getBilingualContentLists() == null) {
            return;
        }
        for (BilingualContent.BilingualContentListsBean list : content.getBilingualContentLists()) {
            // With several lists sharing an id, the last one matched sets the album.
            if (list.getId() == event.getContentListId()) {
                ScheduleEventListBean.AlbumDetailBean album = new ScheduleEventListBean.AlbumDetailBean();
                album.setAlbumName(list.getTitle());
                album.setImageUrl(list.getCoverUrl());
                event.setAlbumDetail(album);
            }
        }
    }

    private static boolean isBilingual(ScheduleEventListBean event) {
        return LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName().equals(event.getFuncType())
                || LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName().equals(event.getFuncType());
    }

    private static int contentListId(ScheduleEventListBean event) {
        try {
            // optInt gives 0 when params has no contentListId key. A JSONException or
            // NullPointerException keeps the id the event already had.
            return new JSONObject(event.getParams()).optInt("contentListId");
        } catch (JSONException | NullPointerException e) {
            return event.getContentListId();
        }
    }

    /** Saves the events as the kid's schedule, in place of the one before. */
    public LiveData<Boolean> saveSchedules(List<ScheduleEventListBean> events, FragmentActivity activity) {
        // The body is a JSON object with a single scheduleEventList array.
        String json = new Gson().toJson(Collections.singletonMap("scheduleEventList", events));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return change(activity, api().createBilingualStudyPlan(body, SpUtils.getKidId()));
    }
}

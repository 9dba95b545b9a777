package ai.zile.app.schedule.main;

import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.schedule.api.ScheduleApi;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.ScheduleControlEntity;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The kid's schedule and bilingual plan on the server, for the kid of the session; answers arrive
 * on the main thread.
 */
public class ScheduleRepository implements BaseRepository {

    private static ScheduleApi api() {
        return BaseApiClient.getInstance().create(ScheduleApi.class);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Flowable<BaseResult> onUi(Flowable<? extends BaseResult> request) {
        return ((Flowable) request).observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /** The events the speaker runs on the date (yyyy-MM-dd). */
    public Flowable<BaseResult> getSchedule(String date) {
        return onUi(api().getEventsByDate(SpUtils.getKidId(), date, null));
    }

    /** Each list's item for the date; a list with none left has a null first item. */
    public Flowable<BaseResult> getBilingualItems(String date, String contentListIds) {
        return onUi(api().getFirstItemByDate(SpUtils.getKidId(), date, contentListIds));
    }

    /** The bilingual content lists (all of them when contentListIds is empty). */
    public Flowable<BaseResult> getBilingualContent(String contentListIds, String date) {
        return onUi(api().getBilingualContents(contentListIds, SpUtils.getKidId(), date));
    }

    /** Has the speaker run the event now; the user and token travel in the request headers. */
    public Flowable<BaseResult> pushSchedule(String userId, String deviceId, String token, ScheduleControlEntity entity) {
        return onUi(api().controlDevice(deviceId, SpUtils.getKidId(), entity));
    }

    /** Has the speaker play a content list of the day. */
    public Flowable<BaseResult> pushContentList(ScheduleControlEntityFromTask entity) {
        return onUi(api().controlDevice2(SpUtils.getDeviceId(), SpUtils.getKidId(), entity));
    }

    /** The events the user made (creator "user"). */
    public Flowable<BaseResult> getCustomEvents() {
        return onUi(api().getEvents(SpUtils.getKidId(), "user"));
    }

    /** The schedule proposed for a kid that has none yet. */
    public Flowable<BaseResult> getSystemEvents() {
        return onUi(api().getSysEvents(SpUtils.getKidId()));
    }

    /** Makes the events the kid's whole schedule. */
    public Flowable<BaseResult> saveStudyPlan(List<LoginSchedule.ScheduleEventListBean> events) {
        String json = new Gson().toJson(Collections.singletonMap("scheduleEventList", events));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return onUi(api().createStudyPlan(body, SpUtils.getKidId(), SpUtils.getFamilyId(), SpUtils.getDeviceId()));
    }

    /** The tasks of a content list. */
    public Flowable<BaseResult> getContentListTasks(String contentListId) {
        return onUi(api().getScheduleTask(SpUtils.getKidId(), contentListId));
    }

    /** The content lists of the day's plan. */
    public Flowable<BaseResult> getPlanTask(String date) {
        return onUi(api().getPlanTask(SpUtils.getKidId(), date));
    }
}

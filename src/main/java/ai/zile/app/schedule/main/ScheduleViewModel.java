/*
 * Loads and reshapes one day's schedule for ScheduleFragment, and sends its push and bilingual
 * content requests. fetchSchedule requests the schedule, then fetchBilingualItems gathers the
 * distinct content list ids of bilingual events and, if there are any, requests their first items.
 * applyBilingualItems attaches those items and drops events marked not to show before scheduleData
 * is set. fetchBilingualContent fills bilingualData separately, and pushSchedule reports through a
 * new LiveData on each call. Every request is tied to the view model's scope with AutoDispose, and
 * failures are shown as toasts.
 */
package ai.zile.app.schedule.main;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.ScheduleControlEntity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.Iterator;

import org.reactivestreams.Publisher;
import org.json.JSONObject;

public class ScheduleViewModel extends BaseViewModel {
    /**
     * Set once per load with the final event list, either straight from fetchBilingualItems or
     * after applyBilingualItems. The fragment observes it.
     */
    protected MutableLiveData<LoginSchedule> scheduleData = new MutableLiveData<>();//日程列表
    /**
     * Set only by handleBilingualResult on a success code. fetchBilingualContent returns this same
     * object.
     */
    protected MutableLiveData<BilingualContent> bilingualData = new MutableLiveData<>();//双语列表内容

    protected ScheduleRepository createRepository() {
        return new ScheduleRepository();
    }

    /**
     * Returns a new ScheduleRepository on every call. The fetch methods cast the repository field
     * to that type.
     */
    @Override
    protected BaseRepository getRepository() {
        return createRepository();
    }


    public ScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    public void fetchSchedule(FragmentActivity activity, String date) {//获取日程
        ((ScheduleRepository)repository)
                .getSchedule(date)
                .compose(RxTransformers.handleGlobalError(activity))
                .flatMap((Function<BaseResult, Publisher<LoginSchedule>>) result -> toSchedule(result))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(schedule -> fetchBilingualItems(date, activity, schedule),
                        (error) -> showLoadError(error));
    }

    /**
     * Casts the result data to LoginSchedule. Flowable.just does not accept null, so a result
     * without data fails the stream and reaches showLoadError.
     */
    private static Publisher<LoginSchedule> toSchedule(BaseResult result) throws Exception {
        return Flowable.just((LoginSchedule) result.getData());
    }


    /**
     * Collects the content list ids of bilingual audio and video events from each event's JSON
     * params into a comma-separated string without repeats, and stores each id on its event.
     * optInt yields 0 for a missing key and a parse failure leaves 0, so such events add no id.
     */
    private void fetchBilingualItems(String date, FragmentActivity activity, LoginSchedule loginSchedule) throws Exception {//加载双语内容
        StringBuilder contentListIds = new StringBuilder();
        for (int i = 0; i < loginSchedule.getScheduleEventList().size(); i++) {
            LoginSchedule.ScheduleEventListBean bean = loginSchedule.getScheduleEventList().get(i);
            int contentListId = 0;
            //双语音频
            if (bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName()) ||
                    bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {

                try {
                    JSONObject jsonObject = new JSONObject(bean.getParams());
                    contentListId = jsonObject.optInt("contentListId");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (contentListId != 0) {
                    // The leading comma makes the check match whole ids only. Example: with
                    // "12,7," built so far, id 7 searches ",12,7," for ",7," and is skipped. Id 2
                    // searches for ",2,", which is absent, so it is appended even though "12"
                    // contains a 2.
                    if (!("," + contentListIds).contains("," + contentListId + ",")) {
                        contentListIds.append(contentListId);
                        contentListIds.append(",");
                    }
                    bean.setContentListId(contentListId);
                }
            }
        }

        // With no ids there is nothing to look up, so the schedule is published as it is.
        // Otherwise the trailing comma is dropped ("12,7," becomes "12,7") and the first items are
        // requested.
        if (contentListIds.length() == 0) {
            scheduleData.setValue(loginSchedule);
        } else {//有双语内容

            ((ScheduleRepository)repository)
                    .getBilingualItems(date, contentListIds.substring(0, contentListIds.length() - 1))
                    .compose(RxTransformers.handleGlobalError(activity))
                    .as(AutoDispose.autoDisposable(this))
                    .subscribe(
                            baseResult -> {
                                applyBilingualItems(loginSchedule, baseResult);
                            },
                            error -> {
                                // On failure only a toast is shown and scheduleData is not set for
                                // this load, so the fragment gets no new list.
                                syncError(error);
                            }
                    );
        }
    }//加载双语


    /**
     * For each bilingual event, reads contentListId again from its params and scans every entry of
     * the first-items answer. A matching entry sets the event's first item, and a null first item
     * marks the event not to show. Events with no matching entry keep their earlier state.
     */
    private void applyBilingualItems(LoginSchedule list, BaseResult data) throws Exception {
        for (LoginSchedule.ScheduleEventListBean bean : list.getScheduleEventList()) {
            if (bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName()) ||
                    bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                if (data.getData() != null && ((BilingualItemInfo) data.getData()).getFirstItems() != null) {
                    for (int i = 0; i < ((BilingualItemInfo) data.getData()).getFirstItems().size(); i++) {
                        try {
                            JSONObject jsonObject = new JSONObject(bean.getParams());

                            int contentListId = jsonObject.optInt("contentListId");

                            BilingualItemInfo.FirstItemsBean entry = ((BilingualItemInfo) data.getData()).getFirstItems().get(i);
                            LogUtils.d("======data.getData().getFirstItems().get(j).getContentListId() = " + entry.getContentListId());
                            if (entry.getContentListId() == contentListId) {
                                bean.setContentListItemsBean(entry.getFirstItem());
                                if (entry.getFirstItem() == null) {
                                    bean.setShow(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        }

        LogUtils.d("======list.size()  = " + list.getScheduleEventList().size());
        //删除无法播放的双语音频
        Iterator<LoginSchedule.ScheduleEventListBean> iterator = list.getScheduleEventList().iterator();
        while (iterator.hasNext()) {
            LoginSchedule.ScheduleEventListBean event = iterator.next();
            if (!event.isShow()) {
                iterator.remove();
            }

        }
        LogUtils.d("======list.getScheduleEventList().size()  = " + list.getScheduleEventList().size());
        scheduleData.setValue(list);
    }


    private static void syncError(Throwable error) throws Exception {
        ToastUtils2.show(error.getMessage());
    }

    private static void showLoadError(Throwable error) throws Exception {
        ToastUtils2.show(error.getMessage());
    }

    /**
     * 推送日程
     */
    public MutableLiveData<Boolean> pushSchedule(FragmentActivity activity, ScheduleControlEntity scheduleControlEntity) {
        // A new LiveData is made on each call. It becomes true on a success code and false on an
        // error, while a non-success code only shows a toast and leaves it unset. The user id,
        // device id and token come from SpUtils.
        MutableLiveData<Boolean> result = new MutableLiveData<>();

        ((ScheduleRepository)repository) .pushSchedule(SpUtils.getUserId(), SpUtils.getDeviceId(), SpUtils.getToken(), scheduleControlEntity)
                .compose(RxTransformers.handleGlobalError(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(
                        baseResult -> handlePushResult(result, baseResult),

                        throwable -> handlePushError(result, throwable)
                );
        return result;
    }//push schedule

    private static void handlePushResult(MutableLiveData<Boolean> result, BaseResult baseResult) throws Exception {
        if (baseResult.getCode() == BaseResult.SUCCESS) {
            ToastUtils2.show("推送日程成功");
            result.setValue(true);
        } else {
            ToastUtils2.show("设备休眠或断网，无法修改进行推送");
        }
    }

    private static void handlePushError(MutableLiveData<Boolean> result, Throwable throwable) throws Exception {
        ToastUtils2.show(throwable.getMessage());
        result.setValue(false);
    }//推送日程


    /**
     * 获取双语信息
     */
    public MutableLiveData<BilingualContent> fetchBilingualContent(FragmentActivity activity,String contentListIds,String scheduleDate) {
       ((ScheduleRepository) repository).getBilingualContent(contentListIds, scheduleDate)
               .compose(RxTransformers.handleGlobalError(activity))
               .as(AutoDispose.autoDisposable(this))
               .subscribe(
                       baseResult -> { handleBilingualResult(baseResult); },
                       throwable -> { showError(throwable);

                       }
                        );
        // Returns the shared bilingualData, so anything observing the return value sees the same
        // values as observers of the field.
        return bilingualData;
    }

    /**
     * Only a success code publishes the data, cast without a check into bilingualData. Any other
     * code shows the server's message.
     */
    private void handleBilingualResult(BaseResult baseResult) throws Exception {
        if (baseResult.getCode() == BaseResult.SUCCESS) {
            ((MutableLiveData) bilingualData).setValue(baseResult.getData());

        } else {
            ToastUtils2.show(baseResult.getMessage());
        }
    }

    private static void showError(Throwable error) throws Exception {
        ToastUtils2.show(error.getMessage());
    }
}

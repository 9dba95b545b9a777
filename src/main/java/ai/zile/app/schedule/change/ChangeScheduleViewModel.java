/*
 * Each of the four operations builds one ScheduleApi call and hands it to answer, which turns the
 * server's reply into a Boolean LiveData. The ids sent differ by call. Create sends kid and family
 * ids, update sends schedule, kid and user ids, delete sends schedule and kid ids, and switch
 * sends the event id with a small map body. answer works like BilingualModel.change, but on a
 * network failure it shows a fixed message instead of the exception's own.
 */
package ai.zile.app.schedule.change;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.api.ScheduleApi;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;

import java.util.HashMap;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Creates, changes, switches and deletes one schedule event of the kid; each call answers true once the server took it. */
public class ChangeScheduleViewModel extends BaseViewModel<BaseRepository> {

    public ChangeScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    private static ScheduleApi api() {
        return BaseApiClient.getInstance().create(ScheduleApi.class);
    }

    /**
     * A new Gson writes the event's fields as the JSON body; by default it leaves null fields out.
     */
    private static RequestBody json(LoginSchedule.ScheduleEventListBean event) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(event));
    }

    public LiveData<Boolean> addSchedule(FragmentActivity owner, LoginSchedule.ScheduleEventListBean event) {
        return answer(owner, api().createEvent(SpUtils.getKidId(), SpUtils.getFamilyId(), json(event)));
    }

    public LiveData<Boolean> updateSchedule(FragmentActivity owner, String scheduleId, LoginSchedule.ScheduleEventListBean event) {
        return answer(owner, api().updateEvent(scheduleId, SpUtils.getKidId(), SpUtils.getUserId(), json(event)));
    }

    public LiveData<Boolean> deleteSchedule(FragmentActivity owner, String scheduleId) {
        return answer(owner, api().deleteEvent(scheduleId, SpUtils.getKidId()));
    }

    public LiveData<Boolean> updateSwitch(FragmentActivity owner, Integer eventId, boolean switchOn) {
        // The body is a JSON object holding just the switchOn flag.
        HashMap<String, Object> body = new HashMap<>();
        body.put("switchOn", switchOn);
        return answer(owner, api().switchEvent(eventId, SpUtils.getKidId(), body));
    }

    /** false, with the server's message shown, when the server refused or could not be reached. */
    private LiveData<Boolean> answer(FragmentActivity owner, Flowable<BaseResult> call) {
        MutableLiveData<Boolean> done = new MutableLiveData<>();
        // The call is subscribed on the io scheduler and observed on the UI scheduler ahead of
        // global error handling, so setValue below runs on the main thread.
        call.subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .compose(RxTransformers.handleGlobalError(owner))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    boolean ok = result.getCode() == BaseResult.SUCCESS;
                    if (!ok) {
                        ToastUtils2.show(result.getMessage());
                    }
                    done.setValue(ok);
                }, e -> {
                    // The failure goes to the inherited error LiveData, and then false is posted
                    // so callers always get an answer.
                    error.setValue(e);
                    ToastUtils2.show("网络异常，请稍后重试");
                    done.setValue(false);
                });
        return done;
    }
}

/*
 * getSchedule loads the proposed events into the shared scheduleLiveData, and saveSchedule sends
 * the edited list and answers through a fresh LiveData. AutoDispose ties both requests to this
 * view model, and failures show a toast.
 */
package ai.zile.app.schedule.login;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.main.ScheduleRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.List;

/** The schedule proposed to a newly bound speaker's kid, and saving it as the kid's schedule. */
public class LoginScheduleViewModel extends BaseViewModel<ScheduleRepository> {
    /** The proposed schedule as loaded; edits on the screen are written back into its list. */
    public final MutableLiveData<LoginSchedule> scheduleLiveData = new MutableLiveData<>();

    public LoginScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected ScheduleRepository getRepository() {
        // Returns a new repository on each call.
        return new ScheduleRepository();
    }

    /**
     * Every call starts a new request but returns the same LiveData, so observers from earlier
     * calls also see the new result.
     */
    public LiveData<LoginSchedule> getSchedule() {
        repository.getSystemEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    if (result.getCode() == BaseResult.SUCCESS) {
                        scheduleLiveData.setValue((LoginSchedule) result.getData());
                    } else {
                        // On a non-success code the LiveData keeps its previous value, which is
                        // null before any successful load.
                        ToastUtils2.show(result.getMessage());
                    }
                }, error -> ToastUtils2.show(error.getMessage()));
        return scheduleLiveData;
    }

    /** true once the server has taken the events as the kid's schedule. */
    public LiveData<Boolean> saveSchedule(List<LoginSchedule.ScheduleEventListBean> events, FragmentActivity activity) {
        // A new LiveData is created for each call, so each save is observed on its own.
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        repository.saveStudyPlan(events)
                .compose(RxTransformers.handleGlobalError(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    if (result.getCode() != BaseResult.SUCCESS) {
                        ToastUtils2.show(result.getMessage());
                    }
                    // A failing code both shows the message and posts false; success posts true
                    // with no toast.
                    saved.setValue(result.getCode() == BaseResult.SUCCESS);
                }, error -> {
                    ToastUtils2.show(error.getMessage());
                    // Request errors also post false, so the caller hears back on errors as well
                    // as on result codes.
                    saved.setValue(false);
                });
        return saved;
    }
}

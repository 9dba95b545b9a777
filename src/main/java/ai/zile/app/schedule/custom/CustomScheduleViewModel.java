/*
 * Fetches the kid's custom schedule events through a ScheduleRepository, exposes them as LiveData,
 * and shows a toast on any failure.
 */
package ai.zile.app.schedule.custom;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.main.ScheduleRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

/** The activities the user added to the kid's schedule. */
public class CustomScheduleViewModel extends BaseViewModel<ScheduleRepository> {

    public CustomScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected ScheduleRepository getRepository() {
        return new ScheduleRepository();
    }

    /** A failure leaves the value unset and shows its message. */
    public LiveData<LoginSchedule> loadSchedule() {
        // Each call makes a new LiveData, which stays empty until the response arrives and stays
        // empty for good on failure.
        MutableLiveData<LoginSchedule> schedule = new MutableLiveData<>();
        repository.getCustomEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    if (result.getCode() == BaseResult.SUCCESS) {
                        // Only a SUCCESS code sets the value, and the data is cast to
                        // LoginSchedule, so the response must carry that type.
                        schedule.setValue((LoginSchedule) result.getData());
                    } else {
                        ToastUtils2.show(result.getMessage());
                    }
                }, error -> ToastUtils2.show(error.getMessage()));
        return schedule;
    }
}

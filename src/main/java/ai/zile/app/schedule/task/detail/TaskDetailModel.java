/*
 * Each call starts its own request through ScheduleRepository and returns a new LiveData that
 * receives the answer. Errors also pass through the activity's global handler, and each
 * subscription is tied to this model's scope. Fetching a content list sets a value only on success
 * and otherwise shows the message, so observers hear nothing on failure. Pushing shows a toast and
 * sets true or false whatever the outcome.
 */
package ai.zile.app.schedule.task.detail;

import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BilingualTOdayContent;
import ai.zile.app.schedule.main.ScheduleRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

/** A content list's tasks from the server, and pushing the list to the speaker. */
public class TaskDetailModel extends BaseViewModel<ScheduleRepository> {

    public TaskDetailModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected ScheduleRepository getRepository() {
        return new ScheduleRepository();
    }

    public LiveData<BilingualTOdayContent> getContentList(FragmentActivity activity, String contentListId) {
        MutableLiveData<BilingualTOdayContent> content = new MutableLiveData<>();
        repository.getContentListTasks(contentListId)
                .compose(RxTransformers.handleGlobalError(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    if (result.getCode() == BaseResult.SUCCESS) {
                        // The data is cast, so for this call the repository must return a
                        // BilingualTOdayContent.
                        content.setValue((BilingualTOdayContent) result.getData());
                    } else {
                        ToastUtils2.show(result.getMessage());
                    }
                }, error -> ToastUtils2.show(error.getMessage()));
        return content;
    }

    /** true when the speaker took the list. */
    public LiveData<Boolean> pushSchedule(FragmentActivity activity, ScheduleControlEntityFromTask entity) {
        MutableLiveData<Boolean> pushed = new MutableLiveData<>();
        repository.pushContentList(entity)
                .compose(RxTransformers.handleGlobalError(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    // Any failing code is shown as the device being asleep or offline, whatever
                    // message the server sent.
                    ToastUtils2.show(result.getCode() == BaseResult.SUCCESS ? "推送成功" : "设备休眠或断网，无法进行推送");
                    pushed.setValue(result.getCode() == BaseResult.SUCCESS);
                }, error -> {
                    ToastUtils2.show(error.getMessage());
                    // An error also sets false, so an observer hears back on every outcome.
                    pushed.setValue(false);
                });
        return pushed;
    }
}

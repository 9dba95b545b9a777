/*
 * Base ViewModel for the bilingual screens. It builds a ScheduleApi and runs each Flowable the
 * same way. request unwraps a BaseResult with ResultMap and posts the data. into runs any Flowable
 * on io, delivers it on the main thread, passes it through global error handling and ties it to
 * this ViewModel's scope. change turns a plain result into a Boolean. Every failure path sets the
 * inherited error LiveData and shows a toast.
 */
package ai.zile.app.schedule.bilingual;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.api.ScheduleApi;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;

/** The bilingual screens' requests: the answer's data into a LiveData, a failure into error and a toast. */
public abstract class BilingualModel extends BaseViewModel<BaseRepository> {

    public BilingualModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Asks the shared client for a ScheduleApi proxy on each call instead of keeping one in a
     * field.
     */
    protected static ScheduleApi api() {
        return BaseApiClient.getInstance().create(ScheduleApi.class);
    }

    protected <T> LiveData<T> request(FragmentActivity activity, Flowable<BaseResult<T>> call) {
        // ResultMap turns each BaseResult<T> into its T before the value reaches the LiveData.
        return into(new MutableLiveData<>(), activity, call.map(new ResultMap<>()));
    }

    /**
     * Returns the same LiveData it was given. A caller can fill a field it already observes, as
     * loadSchedule does with contentLiveData, or pass a fresh one. setValue must run on the main
     * thread, so ioToMain has to stay ahead of subscribe.
     */
    protected <T> MutableLiveData<T> into(MutableLiveData<T> data, FragmentActivity activity, Flowable<T> call) {
        call.compose(RxTransformers.ioToMain(activity))
                .compose(RxTransformers.handleGlobalError(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(data::setValue, this::fail);
        return data;
    }

    /** true once the server took the change; false, after a toast, when it refused or failed. */
    @SuppressWarnings("rawtypes")
    protected LiveData<Boolean> change(FragmentActivity activity, Flowable<BaseResult> call) {
        MutableLiveData<Boolean> done = new MutableLiveData<>();
        call.compose(RxTransformers.<BaseResult>ioToMain(activity))
                .compose(RxTransformers.<BaseResult>handleGlobalError(activity))
                .as(AutoDispose.<BaseResult>autoDisposable(this))
                .subscribe(result -> {
                    // A non-success code still arrives as a normal item, not an error. So the code
                    // is checked here, and the server's message is shown before false is posted.
                    boolean ok = result.getCode() == BaseResult.SUCCESS;
                    if (!ok) {
                        ToastUtils2.show(result.getMessage());
                    }
                    done.setValue(ok);
                }, e -> {
                    // fail sets error and shows the exception's message. Posting false after it
                    // means observers get an answer on failure too.
                    fail(e);
                    done.setValue(false);
                });
        return done;
    }

    private void fail(Throwable e) {
        error.setValue(e);
        ToastUtils2.show(e.getMessage());
    }

    /** Moves the kid's progress in a content list to the given day. */
    public LiveData<Boolean> changeProgress(FragmentActivity activity, int contentListId, int dayNo) {
        // The server takes every value as a string, so the int ids and day are converted; kidId
        // comes from stored preferences.
        Map<String, String> params = new HashMap<>();
        params.put("kidId", SpUtils.getKidId());
        params.put("contentListId", String.valueOf(contentListId));
        params.put("dayNo", String.valueOf(dayNo));
        return change(activity, api().submitContentListProgress(params));
    }
}

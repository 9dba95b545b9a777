/*
 * Sends the check-in screen's requests and turns each answer into LiveData the screen observes.
 * answer() delivers only successful results and shows a toast for failures. done() always delivers
 * true or false. Saving and publishing build the same form and differ only in the endpoint. Media
 * goes up in two steps: getUploadUrl asks the server for an address, then uploadFile PUTs the
 * local file there with a plain OkHttp client.
 */
package ai.zile.app.schedule.punchcard;

import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.api.ScheduleApi;
import ai.zile.app.schedule.bean.PunchCardShareBean;
import ai.zile.app.schedule.bean.SignInDetailBean;
import ai.zile.app.schedule.bean.UploadUrlBean;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The check-in's requests: the day's detail, saving a draft or publishing it, the share data, and uploads to the
 * object storage (an upload address from the server, then a PUT of the file there).
 */
public class PunchCardViewModel extends BaseViewModel {
    /**
     * A single static client serves every storage upload; it is separate from the API client, so
     * the upload PUT goes out without the API client's setup.
     */
    private static final OkHttpClient STORAGE = new OkHttpClient();

    public PunchCardViewModel(@NonNull Application application) {
        super(application);
    }

    private static ScheduleApi api() {
        return BaseApiClient.getInstance().create(ScheduleApi.class);
    }

    /** Successful answers only; a failed one shows its message. */
    private static <T> LiveData<BaseResult<T>> answer(FragmentActivity owner, Flowable<BaseResult<T>> request) {
        MutableLiveData<BaseResult<T>> result = new MutableLiveData<>();
        // The global error handler wraps the raw request first. Results are then moved to the UI
        // thread, since setValue must run there. bindLifecycle ends the subscription with the
        // owner.
        request.compose(RxTransformers.handleGlobalError(owner))
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .compose(RxTransformers.bindLifecycle(owner))
                .subscribe(r -> {
                    if (r.getCode() == BaseResult.SUCCESS) {
                        result.setValue(r);
                    } else {
                        ToastUtils2.show(r.getMessage());
                    }
                }, e -> ToastUtils2.show("网络异常"));
        return result;
    }

    /** true once the server took it, false when it did not. */
    private static LiveData<Boolean> done(FragmentActivity owner, Flowable<BaseResult<SignInDetailBean>> request) {
        // Unlike answer(), this always emits: true for SUCCESS, and false for a failed code or an
        // error. A caller can therefore re-enable its buttons in either case.
        MutableLiveData<Boolean> done = new MutableLiveData<>();
        request.compose(RxTransformers.handleGlobalError(owner))
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .compose(RxTransformers.bindLifecycle(owner))
                .subscribe(r -> {
                    // A failed code shows the server's message before false is emitted.
                    if (r.getCode() != BaseResult.SUCCESS) {
                        ToastUtils2.show(r.getMessage());
                    }
                    done.setValue(r.getCode() == BaseResult.SUCCESS);
                }, e -> {
                    ToastUtils2.show("网络异常");
                    done.setValue(false);
                });
        return done;
    }

    public LiveData<BaseResult<SignInDetailBean>> getSignInDetail(FragmentActivity owner, String date) {
        return answer(owner, api().getCheckInDetail(date));
    }

    /**
     * Same form as saveDraft; only the endpoint differs.
     */
    public LiveData<Boolean> publishSignIn(FragmentActivity owner, String date, String readingParams, String familyFunParams,
            String fieldTripParams, String listenParams, String videoParams, ArrayList<EditItemBean> listen,
            ArrayList<EditItemBean> video, ArrayList<EditItemBean> family, ArrayList<EditItemBean> trip) {
        return done(owner, api().submitCheckIn(form(date, readingParams, familyFunParams, fieldTripParams, listenParams,
                videoParams, listen, video, family, trip)));
    }

    /**
     * Same form as publishSignIn; it goes to the save endpoint instead.
     */
    public LiveData<Boolean> saveDraft(FragmentActivity owner, String date, String readingParams, String familyFunParams,
            String fieldTripParams, String listenParams, String videoParams, ArrayList<EditItemBean> listen,
            ArrayList<EditItemBean> video, ArrayList<EditItemBean> family, ArrayList<EditItemBean> trip) {
        return done(owner, api().saveCheckIn(form(date, readingParams, familyFunParams, fieldTripParams, listenParams,
                videoParams, listen, video, family, trip)));
    }

    /** The form of a save or a publish: the texts as they came, each section's blocks as a JSON array. */
    private static Map<String, String> form(String date, String readingParams, String familyFunParams,
            String fieldTripParams, String listenParams, String videoParams, ArrayList<EditItemBean> listen,
            ArrayList<EditItemBean> video, ArrayList<EditItemBean> family, ArrayList<EditItemBean> trip) {
        // Text fields are put in unchanged, nulls included. Each block list is serialised by Gson:
        // an empty list becomes "[]" and a null list the string "null".
        Gson gson = new Gson();
        Map<String, String> form = new HashMap<>();
        form.put("date", date);
        form.put("readingParams", readingParams);
        form.put("familyFunParams", familyFunParams);
        form.put("fieldTripParams", fieldTripParams);
        form.put("listenParams", listenParams);
        form.put("videoParams", videoParams);
        form.put("listenParamsArray", gson.toJson(listen));
        form.put("videoParamsArray", gson.toJson(video));
        form.put("familyFunParamsArray", gson.toJson(family));
        form.put("fieldTripParamsArray", gson.toJson(trip));
        return form;
    }

    /**
     * checkId identifies the saved check-in whose share data is requested.
     */
    public LiveData<BaseResult<PunchCardShareBean>> getShareInfo(FragmentActivity owner, int checkId) {
        return answer(owner, api().getCheckInShare(checkId));
    }

    /** suffix: "jpeg" or "mp4". */
    public LiveData<BaseResult<UploadUrlBean>> getUploadUrl(FragmentActivity owner, int checkId, String suffix) {
        return answer(owner, api().getUploadAuth(checkId, suffix));
    }

    /** PUTs the file to uploadUrl with the headers the server asked for; the callback runs on OkHttp's thread. */
    public void uploadFile(String uploadUrl, String xOssMetaAuthor, String contentType, String path, Callback callback) {
        // The body streams the file at path when the call is sent, so the file must still exist
        // then.
        RequestBody body = RequestBody.create(MediaType.parse(contentType), new File(path));
        Request.Builder request = new Request.Builder().url(uploadUrl).put(body).header("Content-Type", contentType);
        // The author metadata header is added only when the server supplied one.
        if (xOssMetaAuthor != null) {
            request.header("x-oss-meta-author", xOssMetaAuthor);
        }
        // enqueue returns at once; the callback runs on an OkHttp worker thread, so UI changes in
        // it must be posted to the main thread.
        STORAGE.newCall(request.build()).enqueue(callback);
    }
}

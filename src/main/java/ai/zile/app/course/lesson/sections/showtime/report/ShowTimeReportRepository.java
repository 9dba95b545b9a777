package ai.zile.app.course.lesson.sections.showtime.report;

import ai.zile.app.schedule.bean.UploadUrlBean;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Uploads the child's recordings: a signed storage address from the server, then the file put there. */
public class ShowTimeReportRepository implements BaseRepository {
    private static final OkHttpClient STORAGE = storage();

    interface Service {
        @GET("/aienglish-course/api/v1/oss/upload/auth")
        Observable<BaseResult<UploadUrlBean>> getUploadUrl(@Query("suffix") String suffix);
    }

    /** Answers on the main thread. */
    public Observable<BaseResult<UploadUrlBean>> getUploadUrl() {
        return BaseApiClient.getInstance().create(Service.class).getUploadUrl("wav")
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());
    }

    /** One upload at a time: the report counts the finished ones in the callbacks, which so never overlap. */
    private static OkHttpClient storage() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(1);
        return new OkHttpClient.Builder().dispatcher(dispatcher).build();
    }

    /** Puts the file at the address; the callback runs on OkHttp's thread. */
    public void uploadFile(String uploadUrl, String filePath, Callback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("audio/wav"), new File(filePath));
        STORAGE.newCall(new Request.Builder().url(uploadUrl).put(body).build()).enqueue(callback);
    }
}

package ai.zile.app.user.parent;

import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.user.api.UserInfoService;
import ai.zile.app.schedule.bean.UploadUrlBean;

import java.io.File;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The profile requests, and the upload of an avatar to the object storage. */
public class ParentInfoRepository implements BaseRepository {
    private static final OkHttpClient storage = new OkHttpClient();

    public static UserInfoService service() {
        return BaseApiClient.getInstance().create(UserInfoService.class);
    }

    public ApiService getApiService() {
        return new ApiService();
    }

    /** PUTs the file to the signed address; the callback runs on OkHttp's thread. */
    public void uploadFile(String url, String filePath, Callback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), new File(filePath));
        storage.newCall(new Request.Builder().url(url).put(body).build()).enqueue(callback);
    }

    public static class ApiService {
        /** The upload address, unwrapped by the given step (a ResultMap, raw at its caller), on the main thread. */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public Flowable<UploadUrlBean> getUploadUrl(Function unwrap) {
            Function<BaseResult<UploadUrlBean>, UploadUrlBean> step = unwrap;
            return service().fetchAvatarUploadUrl().map(step).observeOn(RxSchedulers.INSTANCE.getUi());
        }
    }
}

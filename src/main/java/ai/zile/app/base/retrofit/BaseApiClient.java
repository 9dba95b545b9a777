package ai.zile.app.base.retrofit;

import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.utils.SpUtils;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Makes the server's Retrofit services, on the server that AppConfig currently holds. */
public class BaseApiClient {
    /** The root of the H5 pages of that server. */
    public static String baseH5Url = AppConfig.getH5Url();

    private static final BaseApiClient INSTANCE = new BaseApiClient();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                String token = SpUtils.getToken();
                if (SpUtils.isLogin() && !TextUtils.isEmpty(token)) {
                    request = request.newBuilder().header("token", token).build();
                }
                return chain.proceed(request);
            })
            .build();
    private Retrofit retrofit;
    private String retrofitUrl;

    public static BaseApiClient getInstance() {
        return INSTANCE;
    }

    /** The server can be switched while the app runs, so the Retrofit is rebuilt when its URL changed. */
    public synchronized <T> T create(Class<T> service) {
        String url = AppConfig.getBaseUrl();
        if (!url.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Requests never run on the caller's thread, whatever it subscribes on.
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
            retrofitUrl = url;
            baseH5Url = AppConfig.getH5Url();
        }
        return retrofit.create(service);
    }
}

package ai.zile.app.base.ext.rxweaver;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.TokenInvalideException;
import ai.zile.app.base.utils.DeviceUtils;
import ai.zile.app.base.utils.SpUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Steps shared by the app's requests. */
public class RxTransformers {

    /**
     * Turns an answer with the invalid-token code into a TokenInvalideException and, on that exception, signs the
     * user out and opens the login page. The error still reaches the subscriber.
     */
    public static <T> FlowableTransformer<T, T> handleGlobalError(@Nullable FragmentActivity activity) {
        return upstream -> upstream
                .map(item -> {
                    if (item instanceof BaseResult && ((BaseResult<?>) item).getCode() == BaseResult.TOKEN_INVALID) {
                        throw new TokenInvalideException(((BaseResult<?>) item).getMessage());
                    }
                    return item;
                })
                .doOnError(e -> {
                    if (e instanceof TokenInvalideException) {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> signOut(activity));
                    }
                });
    }

    /** Several requests can fail together: only the first signs out. */
    private static void signOut(@Nullable FragmentActivity activity) {
        if (!SpUtils.isLogin()) {
            return;
        }
        DeviceUtils.clearUserInfo();
        ARouter.getInstance().build("/login/splash/").navigation(activity);
    }

    /** Ends the stream, without an error, when the activity is destroyed; null binds it to nothing. */
    public static <T> FlowableTransformer<T, T> bindLifecycle(@Nullable FragmentActivity activity) {
        if (activity == null) {
            return upstream -> upstream;
        }
        AndroidLifecycleScopeProvider scope = AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY);
        return upstream -> upstream.takeUntil(
                Completable.defer(() -> Completable.wrap(scope.requestScope())).andThen(Flowable.just(Boolean.TRUE)));
    }

    /** Works on io, delivers on the main thread, and stops with the activity. */
    public static <T> FlowableTransformer<T, T> ioToMain(@Nullable FragmentActivity activity) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(activity));
    }
}

/*
 * Wraps the favourites endpoints as Rx streams, using the kid id stored in preferences. The list,
 * dislike, resort and update calls share onUi, which runs the request on the IO scheduler and
 * delivers the result on the UI scheduler. The push to a speaker is a Flowable, so it repeats the
 * same two scheduler steps inline instead of using onUi.
 */
package ai.zile.app.user.favorite;

import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.user.api.FavoriteService;
import ai.zile.app.user.bean.DislikeListBean;
import ai.zile.app.user.bean.FavoriteBean;
import ai.zile.app.user.bean.FavoriteListBean;
import ai.zile.app.player.bean.ScheduleControlEntity3;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/** The kid's favourites on the server; answers arrive on the main thread. */
public class FavoriteRepository implements BaseRepository {

    /**
     * A service proxy is created from the shared client on each call; no instance is kept here.
     */
    private static FavoriteService service() {
        return BaseApiClient.getInstance().create(FavoriteService.class);
    }

    /**
     * subscribeOn moves the network call off the calling thread, and observeOn then returns the
     * answer to the UI thread, where callers can touch views.
     */
    private static <T> Observable<T> onUi(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public Observable<BaseResult<FavoriteListBean>> getFavoriteList(int type) {
        // The type is passed through unchanged, so the server decides which kind of favourites the
        // number selects.
        return onUi(service().fetchFavorites(SpUtils.getKidId(), type));
    }

    public Observable<BaseResult<Object>> removeDislike(DislikeListBean bean) {
        return onUi(service().removeDislike(bean));
    }

    public Observable<BaseResult<Object>> resortFavorites(RequestBody order) {
        return onUi(service().resort(order));
    }

    public Observable<BaseResult<Object>> updateFavorite(FavoriteBean bean) {
        return onUi(service().dislike(bean));
    }

    /** The user and its token travel in the request's header; the speaker is the path. */
    public Flowable<BaseResult<Object>> sendControl(String userId, String deviceId, String token,
            ScheduleControlEntity3 entity) {
        // The kid id comes from preferences, like the other calls, and the device id forms the
        // request's path.
        return service().push(deviceId, SpUtils.getKidId(), entity)
                .subscribeOn(Schedulers.io()).observeOn(RxSchedulers.INSTANCE.getUi());
    }
}

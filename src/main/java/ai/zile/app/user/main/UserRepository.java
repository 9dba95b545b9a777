/*
 * Wraps the account, kid and speaker-binding endpoints as Flowables that deliver on the UI
 * scheduler. Each call creates a service proxy from the shared client, and the kid query uses the
 * user id stored in preferences.
 */
package ai.zile.app.user.main;

import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.user.api.UserService;
import ai.zile.app.user.bean.ParentInfo;

import io.reactivex.Flowable;

/** The signed-in user's account, speaker and kids; answers arrive on the main thread. */
public class UserRepository implements BaseRepository {

    private static UserService service() {
        return BaseApiClient.getInstance().create(UserService.class);
    }

    /**
     * Only the delivery thread is set here; the thread where the request itself runs is left to
     * how the service call is made.
     */
    private static <T> Flowable<T> onUi(Flowable<T> request) {
        return request.observeOn(RxSchedulers.INSTANCE.getUi());
    }

    public Flowable<BaseResult<ParentInfo>> getParentInfo() {
        return onUi(service().fetchParentInfo());
    }

    public Flowable<BaseResult<QueryKidInfo>> getKidInfo() {
        return onUi(service().queryKids(SpUtils.getUserId()));
    }

    public Flowable<BaseResult<BindStatus>> getBindStatus() {
        return onUi(service().fetchBindStatus());
    }
}

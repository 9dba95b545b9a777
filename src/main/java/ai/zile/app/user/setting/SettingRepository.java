package ai.zile.app.user.setting;

import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.user.api.SettingService;

import io.reactivex.schedulers.Schedulers;

/** Tells the server the session ends; the app forgets it whatever the answer. */
public class SettingRepository implements BaseRepository {

    public void logout() {
        BaseApiClient.getInstance().create(SettingService.class).logout(SpUtils.getToken())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, e -> { });
    }
}

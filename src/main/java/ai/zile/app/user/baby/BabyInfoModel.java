package ai.zile.app.user.baby;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.user.api.UserService;
import ai.zile.app.user.bean.BabyInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The logged-in kid's profile, loaded from the server.
 */
public class BabyInfoModel extends BaseViewModel<BaseRepository> {

    public final MutableLiveData<BabyInfo> babyInfo = new MutableLiveData<>();

    public BabyInfoModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the profile into babyInfo, then gives true; false when the request fails. A user
     * without a kid gets an empty profile. The request ends with the activity.
     */
    public LiveData<Boolean> loadBabyInfo(FragmentActivity activity) {
        MutableLiveData<Boolean> loaded = new MutableLiveData<>();
        BaseApiClient.getInstance().create(UserService.class).fetchKids(SpUtils.getUserId())
                .compose(RxTransformers.handleGlobalError(activity))
                .map(new ResultMap<>())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .compose(RxTransformers.bindLifecycle(activity))
                .subscribe(kids -> {
                    babyInfo.setValue(loggedInKid(kids));
                    loaded.setValue(true);
                }, throwable -> {
                    error.setValue(throwable);
                    loaded.setValue(false);
                });
        return loaded;
    }

    /** The kid of the session, else the first one. */
    private static BabyInfo loggedInKid(BabyInfo.Kids kids) {
        if (kids.getKids() == null || kids.getKids().isEmpty()) {
            return new BabyInfo();
        }
        for (BabyInfo kid : kids.getKids()) {
            if (kid.getKidId() != null && kid.getKidId().equals(SpUtils.getKidId())) {
                return kid;
            }
        }
        return kids.getKids().get(0);
    }
}

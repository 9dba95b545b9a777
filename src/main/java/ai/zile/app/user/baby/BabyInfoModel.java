package ai.zile.app.user.baby;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.user.api.UserService;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.parent.ParentInfoRepository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The logged-in kid's profile, loaded from the server.
 */
public class BabyInfoModel extends BaseViewModel<BaseRepository> {

    public final MutableLiveData<BabyInfo> babyInfo = new MutableLiveData<>();
    /** Whether the save button shows as ready. */
    public final MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();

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

    /** Saves babyInfo (as the session's kid when it has no id yet); true once the server took it. */
    public LiveData<Boolean> save(FragmentActivity activity) {
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        BabyInfo kid = babyInfo.getValue();
        if (kid.getKidId() == null) {
            kid.setKidId(SpUtils.getKidId());
        }
        kid.setUid(SpUtils.getUserId());
        ParentInfoRepository.service().saveKid(kid)
                .compose(RxTransformers.handleGlobalError(activity))
                .map(new ResultMap<>())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .compose(RxTransformers.bindLifecycle(activity))
                .subscribe(savedKid -> {
                    kid.setKidId(savedKid.getKidId());
                    saved.setValue(true);
                }, throwable -> {
                    error.setValue(throwable);
                    ToastUtils2.show(throwable.getMessage());
                    saved.setValue(false);
                });
        return saved;
    }

    /** Puts the picture into the object storage; gives the address it shows from, or "" when that failed. */
    public LiveData<String> uploadAvatar(File picture) {
        MutableLiveData<String> url = new MutableLiveData<>();
        ParentInfoRepository repository = new ParentInfoRepository();
        repository.getApiService().getUploadUrl(new ResultMap<>()).subscribe(target -> {
            repository.uploadFile(target.getUploadUrl(), picture.getPath(), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    url.postValue("");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                    url.postValue(response.isSuccessful() ? target.getAvatarUrl() : "");
                }
            });
        }, throwable -> url.setValue(""));
        return url;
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

/*
 * View model for the user page: it fetches parent info, baby info and device bind status from
 * UserRepository. Each stream is unwrapped with ResultMap, passed through the activity's global
 * error handling and disposed with this view model through AutoDispose. Parent and baby results go
 * into shared LiveData fields, and a failure posts null there and the throwable to error. Bind
 * status instead gets a new LiveData for each call and saves the device details to SpUtils before
 * publishing the status string.
 */
package ai.zile.app.user.main;

import ai.zile.app.base.bean.BindStatus;
import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.TokenInvalideException;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.user.bean.BabyInfo;
import ai.zile.app.user.bean.ParentInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class UserViewModel extends BaseViewModel {

    /**
     * Written with setValue, which LiveData allows only on the main thread, so these streams must
     * emit there.
     */
    public MutableLiveData<BabyInfo> babyInfo = new MutableLiveData<>();
    public MutableLiveData<ParentInfo> parentInfo = new MutableLiveData<>();

    public UserViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BaseRepository getRepository() {
        // Builds a new UserRepository on each call through createRepository, which a subclass can
        // override.
        return createRepository();
    }

    public void fetchParentInfo(FragmentActivity activity) {
        ((UserRepository) repository).getParentInfo().map(new ResultMap<>()).compose(RxTransformers.handleGlobalError(activity)).as(AutoDispose.autoDisposable(this)).subscribe(this::postParentInfo, this::postParentError);
    }

    private void postParentInfo(ParentInfo info) throws Exception {
        parentInfo.setValue(info);
    }

    private void postParentError(Throwable throwable) throws Exception {
        error.setValue(throwable);
        // Null tells the fragment the fetch failed, and the fragment then shows the login prompt.
        parentInfo.setValue(null);
    }


    public void fetchBabyInfo(FragmentActivity activity) {
        ((UserRepository) repository).getKidInfo().map(new ResultMap<>()).compose(RxTransformers.handleGlobalError(activity)).map(UserViewModel::toBabyInfo).as(AutoDispose.autoDisposable(this)).subscribe(this::postBabyInfo, this::postBabyError);
    }

    /**
     * Copies only the first kid. An empty kid list throws inside map, and that error reaches
     * postBabyError.
     */
    private static BabyInfo toBabyInfo(QueryKidInfo queryKidInfo) throws Exception {
        QueryKidInfo.KidsBean kid = queryKidInfo.getKids().get(0);
        BabyInfo baby = new BabyInfo();
        baby.setRelation(kid.getRelation());
        baby.setGender(kid.getGender());
        baby.setBirthday(kid.getBirthday());
        baby.setName(kid.getName());
        baby.setAvatarUrl(kid.getAvatarUrl());
        baby.setKidId(kid.getKidId());
        baby.setUid(kid.getUid());
        return baby;
    }

    private void postBabyInfo(BabyInfo baby) throws Exception {
        babyInfo.setValue(baby);
    }

    private void postBabyError(Throwable throwable) throws Exception {
        babyInfo.setValue(null);
        error.setValue(throwable);
    }


    public MutableLiveData<String> fetchBindStatus(FragmentActivity activity) {
        // Each call gets its own LiveData, so a caller sees only this request's status.
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        ((UserRepository) repository).getBindStatus().compose(RxTransformers.handleGlobalError(activity)).map(new ResultMap<>()).as(AutoDispose.autoDisposable(this)).subscribe(status -> handleBindStatus(mutableLiveData, status), throwable -> handleBindError(mutableLiveData, throwable));
        return mutableLiveData;
    }

    /**
     * Stores the device id, serial number and admin before the status is published.
     */
    private static void handleBindStatus(MutableLiveData<String> mutableLiveData, BindStatus bindStatus) throws Exception {
        SpUtils.setDeviceId(bindStatus.getDeviceId());
        SpUtils.setDeviceSn(bindStatus.getSn());
        SpUtils.setAdminName(bindStatus.getAdminName());
        mutableLiveData.setValue(bindStatus.getStatus());
    }

    private void handleBindError(MutableLiveData<String> mutableLiveData, Throwable throwable) throws Exception {
        // An invalid token posts "token" without touching error. Any other failure posts the
        // throwable to error and then "error".
        if (throwable instanceof TokenInvalideException)
            mutableLiveData.setValue("token");
        else {
            error.setValue(throwable);
            mutableLiveData.setValue("error");
        }
    }

    /**
     * Factory behind getRepository; the casts to UserRepository in the fetch methods rely on it
     * returning this type.
     */
    protected UserRepository createRepository() {
        return new UserRepository();
    }
}

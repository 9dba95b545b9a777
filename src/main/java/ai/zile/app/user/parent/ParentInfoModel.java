/*
 * Holds the parent's profile in parentInfo and talks to the server about it. loadParentInfo fills
 * parentInfo, the screen edits it, and updateParentInfo sends its current value, so a save
 * reflects whatever was loaded or set before it. Each call returns a new LiveData that carries
 * that call's own outcome, and failures from loading and saving also go to the inherited error
 * LiveData. bindWechat does not use the error handler: it turns the server's answer into a string
 * map.
 */
package ai.zile.app.user.parent;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.user.api.UserService;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.user.bean.ParentInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

/** The parent's profile: loaded, saved, and the WeChat binding. */
public class ParentInfoModel extends BaseViewModel<ParentInfoRepository> {

    /**
     * Shared by load, save and the screen, which observes it; the save sends it as it stands, even
     * if it is still null.
     */
    public final MutableLiveData<ParentInfo> parentInfo = new MutableLiveData<>();

    public ParentInfoModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public ParentInfoRepository getRepository() {
        // Falls back to a fresh repository when the inherited one is not set.
        return repository != null ? repository : new ParentInfoRepository();
    }

    /** Loads parentInfo, then gives true; false when the request fails. */
    public LiveData<Boolean> loadParentInfo(FragmentActivity activity) {
        MutableLiveData<Boolean> loaded = new MutableLiveData<>();
        // Global errors are handled first, ResultMap turns the BaseResult into its data, the
        // result is moved to the UI thread, and then the chain is tied to the activity's
        // lifecycle, so the callbacks can use setValue.
        BaseApiClient.getInstance().create(UserService.class).fetchParentInfo()
                .compose(RxTransformers.handleGlobalError(activity))
                .map(new ResultMap<>())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .compose(RxTransformers.bindLifecycle(activity))
                .subscribe(info -> {
                    // The profile is set before the flag, so anyone reacting to true already finds
                    // the data in parentInfo.
                    parentInfo.setValue(info);
                    loaded.setValue(true);
                }, throwable -> {
                    // The failure goes both to the shared error LiveData and to this call's own
                    // result.
                    error.setValue(throwable);
                    loaded.setValue(false);
                });
        return loaded;
    }

    /**
     * Saves parentInfo as it is now; true once the server took it. The save outlives the screen, which asks for it
     * on back and closes at once.
     */
    public LiveData<Boolean> updateParentInfo(FragmentActivity activity) {
        MutableLiveData<Boolean> saved = new MutableLiveData<>();
        // Unlike the load, this chain has no lifecycle binding, so leaving the screen does not
        // cancel the save.
        ParentInfoRepository.service().saveParent(parentInfo.getValue())
                .compose(RxTransformers.handleGlobalError(activity))
                .map(new ResultMap<>())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe(info -> saved.setValue(true), throwable -> {
                    error.setValue(throwable);
                    saved.setValue(false);
                });
        return saved;
    }

    /** The answer as {code: "10000" on success, message, accessToken}; a request that fails gives no code. */
    public LiveData<HashMap> bindWechat(String code) {
        MutableLiveData<HashMap> answer = new MutableLiveData<>();
        ParentInfoRepository.service().bindWechat(code)
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe(result -> answer.setValue(toMap(result)), throwable -> {
                    // The failure map has only a message, so a caller checking for code "10000"
                    // treats a network failure as a failed bind.
                    HashMap<String, String> failed = new HashMap<>();
                    failed.put("message", "网络异常");
                    answer.setValue(failed);
                });
        return answer;
    }

    /**
     * The numeric code becomes a string; for example, 10000 becomes "10000". The token is added
     * only when the answer has data, so a map without a token can still carry the success code.
     */
    private static HashMap<String, String> toMap(BaseResult<java.util.Map<String, String>> result) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", String.valueOf(result.getCode()));
        map.put("message", result.getMessage());
        if (result.getData() != null) {
            map.put("accessToken", result.getData().get("accessToken"));
        }
        return map;
    }
}

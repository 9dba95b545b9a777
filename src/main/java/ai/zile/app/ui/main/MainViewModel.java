package ai.zile.app.ui.main;

import ai.zile.app.base.ext.rxweaver.RxTransformers;
import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.ui.main.api.MainService;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

/**
 * The main screen's state: the badge of the course tab and the first-run notice flag.
 */
public class MainViewModel extends BaseViewModel<BaseRepository> {

    private final MutableLiveData<Integer> badgeCount = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The logged-in kid's course count, always in the same LiveData; 0 when logged out. Every
     * call asks the server again, whatever the argument (0 when the course tab shows, 1 after a
     * purchase). A failed request keeps the last count.
     */
    public LiveData<Integer> getBadgeCount(int from) {
        if (!SpUtils.isLogin()) {
            badgeCount.setValue(0);
            return badgeCount;
        }
        BaseApiClient.getInstance().create(MainService.class).fetchCourseCount(SpUtils.getKidId())
                .compose(RxTransformers.handleGlobalError(activity))
                .map(new ResultMap<>())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(badgeCount::setValue, error::setValue);
        return badgeCount;
    }

    public void markNotifyAgreementShown() {
        SpUtils.setNeedNotifyAgreement(false);
    }
}

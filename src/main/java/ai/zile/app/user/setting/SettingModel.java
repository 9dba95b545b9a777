/*
 * ViewModel behind the settings screen. Its repository is a SettingRepository made by
 * createRepository, and logout tears the session down in a fixed order.
 */
package ai.zile.app.user.setting;

import ai.zile.app.base.repository.BaseRepository;
import ai.zile.app.base.utils.ActivityStackManager;
import ai.zile.app.base.utils.DeviceUtils;
import ai.zile.app.base.viewmodel.BaseViewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;

public class SettingModel extends BaseViewModel {
    @Override
    public BaseRepository getRepository() {
        // A new SettingRepository is built on each call; the cast in logout depends on the
        // repository coming from here.
        return createRepository();
    }

    public SettingModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The repository logout runs first, then local user info is cleared, then every activity in
     * the stack is finished, and finally the app routes to main so it restarts on a fresh stack.
     */
    public void logout() {
        ((SettingRepository) repository).logout();

        DeviceUtils.clearUserInfo();

        ActivityStackManager.getInstance().finishAll();

        ARouter.getInstance().build("/app/main/").navigation();
    }


    public SettingRepository createRepository() {
        return new SettingRepository();
    }
}

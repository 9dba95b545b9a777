/*
 * Builds the settings screen and handles its actions. initView hands this activity to the layout
 * binding, shows the server-switch row only in dev or test mode, and shows the logout row only
 * when logged in. Logout goes through a confirmation dialog whose callback calls
 * SettingModel.logout and then dismisses the dialog. The other actions open a server selection
 * dialog, route to the about or agreement pages, or clear the cache through AppManager.
 */
package ai.zile.app.user.setting;

import ai.zile.app.base.dialog.ServerSelectDialog;
import ai.zile.app.base.manager.AppManager;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.DeviceUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.user.R;
import ai.zile.app.user.databinding.UserActivitySettingBinding;
import ai.zile.app.user.dialog.LogoutDialogFragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/user/fragment/setting")
public class SettingActivity extends BaseActivity<SettingModel, UserActivitySettingBinding> {
    /**
     * Created anew on each showLogoutDialog call, and read by onLogoutClick to dismiss the dialog
     * that invoked it.
     */
    private LogoutDialogFragment logoutDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_setting;
    }

    @Override
    protected void initView() {
        // This exposes the public methods below to the layout, and lets LiveData bound in the
        // layout follow this activity's lifecycle.
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        // The server switch is only offered in dev or test mode
        if (DeviceUtils.isDevMode() || DeviceUtils.isTestMode()) {
            binding.layoutServer.setVisibility(View.VISIBLE);
        } else {
            binding.layoutServer.setVisibility(View.GONE);
        }

        // Login state is read only once, when initView runs.
        if (SpUtils.isLogin()) {
            binding.layoutLogout.setVisibility(View.VISIBLE);
        } else {
            binding.layoutLogout.setVisibility(View.GONE);
        }
        showContent();

    }

    public void change() {
        ServerSelectDialog dialog = new ServerSelectDialog(this);
        dialog.show();
    }

    public void showLogoutDialog() {
        // The method reference makes onLogoutClick the dialog's confirm callback.
        logoutDialog = new LogoutDialogFragment(this::onLogoutClick);
        logoutDialog.show(getSupportFragmentManager(), "LogoutDialogFragment");
    }

    /**
     * The annotation and the trackViewOnClick call at the end record the click only after logout
     * and dismiss have run.
     */
    @SensorsDataInstrumented
    private void onLogoutClick(View view) {
        // Logout finishes every activity and routes to main before the dialog is dismissed here.
        viewModel.logout();
        logoutDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void openAbout() {
        TrackingManager.getInstance().trackAboutClick();
        ARouter.getInstance().build("/user/fragment/about").navigation();
    }

    public void openAgreement() {
        ARouter.getInstance().build("/user/fragment/agreement").navigation();
    }

    public void clearCache() {
        AppManager.getInstance().clearCache();
    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar text; the 0.2f alpha is what ImmersionBar applies when the device cannot
        // darken the text.
        ImmersionBar.with(SettingActivity.this).statusBarDarkFont(true, 0.2f).init();
    }


}

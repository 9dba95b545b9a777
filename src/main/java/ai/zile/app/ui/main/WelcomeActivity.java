/*
 * Acts as the launch screen. It asks for storage, phone-state, network, Wi-Fi and camera
 * permissions, and once all are granted waits one second, records first-launch flags and opens
 * MainActivity. A refusal shows a dialog that either opens the system settings page or closes this
 * screen. settingsOpened marks the settings path so onRestart can ask again when the user returns.
 * Subscriptions go through AutoDispose, so they end with the activity's scope.
 */
package ai.zile.app.ui.main;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import ai.zile.app.base.dialog.DialogUtils;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.AppSettingsUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.immersionbar.standard.BarFlags;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;

import android.Manifest.permission;
import android.content.Intent;

import com.uber.autodispose.AutoDispose;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseNoModelActivity {

    /**
     * Delay in seconds before moving on; 1 means MainActivity opens one second after the
     * permissions are granted.
     */
    private int countdownSeconds = 1;
    private Consumer<Long> countdownConsumer;
    private boolean settingsOpened;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // When the system brings an existing task to the front through this activity, it finishes
        // at once so the welcome flow does not run again over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // RxPermissions emits a single Boolean that is true only if all five permissions are
        // granted, so denying any one lands in the refusal branch.
        rxPermissions.request(permission.WRITE_EXTERNAL_STORAGE,
                permission.READ_PHONE_STATE,
                permission.ACCESS_NETWORK_STATE,
                permission.ACCESS_WIFI_STATE,
                permission.CAMERA
        )
                .as(AutoDispose.autoDisposable(getScopeProvider())).subscribe(this::onPermissionResult);

    }

    private void onPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            DialogUtils.showConfirmDialog(activity, "去设置", "取消",
                    getResources().getString(ai.zile.app.R.string.base_permission_write_setting_title),
                    "只有开启手机存储权限才能正常使用App",
                    new DialogUtils.OnConfirmListener() {

                        @Override
                        public void onConfirm() {
                            settingsOpened = true;
                            AppSettingsUtils.openAppSettings();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    }).setCanceledOnTouchOutside(false);
            return;
        }

        countdownConsumer = this::onCountdownFinished;

        Flowable.timer(countdownSeconds, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(countdownConsumer);
    }

    /** Back from the app's settings page: the permissions are asked again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (settingsOpened) {
            // The flag is cleared before initView, so a later restart without a visit to settings
            // does not ask again.
            settingsOpened = false;
            initView();
        }
    }

    private void onCountdownFinished(Long t) throws Exception {

        // All three flags are written only after the permissions were granted and the delay
        // passed.
        SpUtils.setPermissionRequested(true);
        SpUtils.setWelcomeFinished(true);
        SpUtils.setFirstLaunchHandled(true);

        startActivity(new Intent(activity, MainActivity.class));
        // Finishing after starting MainActivity removes this screen from the back stack.
        finish();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fullScreen(true)
                .hideBar(BarFlags.FLAG_HIDE_NAVIGATION_BAR)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

}

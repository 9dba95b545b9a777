/*
 * Settings screen for a bound device. It asks its view model to load the device shadow and
 * observes the result to show the sleep-mode time. Taps in the data-bound layout are routed to the
 * device info, sleep-time, unbinding and mother-password screens. The sleep time is kept in one
 * field: the shadow fills it, and the sleep-time editor overwrites it when it returns, so the
 * editor opens with the value currently shown. The switch only toasts its new state and reports
 * the click to analytics.
 */
package ai.zile.app.device.setting;

import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivitySettingBinding;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/device/device/setting")
public class DeviceSettingActivity extends BaseActivity<DeviceSettingModel, DeviceActivitySettingBinding> {
    /**
     * Sleep-mode time as text. It is null until the shadow arrives or the editor returns, and it
     * is passed as the "time" extra when the editor is opened.
     */
    String sleepTime;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_setting;
    }

    @Override
    protected void initView() {
        // Exposes the activity to the layout so the layout's bindings can call the public open
        // methods.
        binding.setActivity(this);
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        binding.switchButton.setOnCheckedChangeListener(switchListener);
    }

    @Override
    protected void initData() {
        viewModel.loadDeviceShadow(this);
        // A null emission is ignored, so showContent is never called for it and the screen keeps
        // its previous state.
        viewModel.deviceShadowInfo.observe(this, this::updateSleepTime);
    }

    private void updateSleepTime(DeviceShadowInfo deviceShadowInfo) {
        if (deviceShadowInfo != null) {
            // Concatenating with an empty string turns the value into text; for example, 30
            // becomes "30".
            sleepTime = deviceShadowInfo.getSleepModeTime() + "";
            binding.tvSleepTime.setText(sleepTime);
            showContent();
        }
    }

    public void openDeviceInfo() {
        TrackingManager.getInstance().trackDeviceInfoClick();
        ARouter.getInstance()
                .build("/device/deviceinfo")
                .navigation();
    }

    public void openSleepTimeSetting() {
        TrackingManager.getInstance().trackSleepTimeClick();
        // Opens the editor for a result with request code 1. onActivityResult reads the chosen
        // value when the editor finishes with RESULT_OK.
        ARouter.getInstance()
                .build("/device/device/sleep/timesetting/settingtime")
                .withString("time", sleepTime)
                .navigation(this, 1);
    }

    public void openBinding() {
        TrackingManager.getInstance().trackUnbindEntryClick();
        ARouter.getInstance()
                .build("/device/device/binding")
                .navigation();
    }

    //开关变化
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only shows a toast for the new state; nothing is saved or sent to the device here.
            if(isChecked){
                ToastUtils2.show("开启");
            }else {
                ToastUtils2.show("关闭");
            }
            // The analytics click report runs after the toast.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        }
    };

    public void doNothing() {
    }

    //母密码设置
    public void openMotherPassword(){
        ARouter.getInstance()
                .build("/device/device/motherpassword")
                .navigation();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns RESULT_OK is read as a new
        // sleep time from its "time" extra.
        if (resultCode == RESULT_OK) {
            sleepTime = data.getStringExtra("time");
            // Appending "" shows the text "null" if the extra was missing.
            binding.tvSleepTime.setText(sleepTime + "");
        }
    }
}

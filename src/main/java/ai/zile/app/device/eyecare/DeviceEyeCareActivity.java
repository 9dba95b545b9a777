/*
 * Shows two eye-care switches, distance reminder and blue ray, and sends each user toggle to the
 * device through the view model. initData asks the model to load and then observes its
 * device-shadow LiveData. Each emission goes to bindInfo, which sets both switches from the shadow
 * while their listeners are detached and then reattaches them. As a result, only toggles made by
 * the user reach the listeners. Each listener records a tracking value and sends a control entity
 * built from the new checked state.
 */
package ai.zile.app.device.eyecare;

import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.BlueRayControlEntity;
import ai.zile.app.device.bean.hw.DistanceReminderControlEntity;
import ai.zile.app.device.databinding.DeviceActivityEyecareBinding;

import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/device/device/eyecare")
public class DeviceEyeCareActivity extends BaseActivity<DeviceEyeCareModel, DeviceActivityEyecareBinding> {
    /**
     * Tracking gets 1 for on and 2 for off; the control entity carries the raw boolean, and the
     * activity itself is passed to the view model as the first argument.
     */
    private CompoundButton.OnCheckedChangeListener distanceReminderListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            TrackingManager.getInstance().setDistanceReminder(isChecked ? 1 : 2);
            viewModel.setDistanceReminder(DeviceEyeCareActivity.this, new DistanceReminderControlEntity(isChecked));
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        }
    };
    private CompoundButton.OnCheckedChangeListener blueRayListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            TrackingManager.getInstance().setBlueRay(isChecked ? 1 : 2);
            viewModel.setBlueRay(DeviceEyeCareActivity.this, new BlueRayControlEntity(isChecked));
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_eyecare;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        // Setting the lifecycle owner lets LiveData used by the layout follow this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);
        afterInitView();
    }

    @Override
    protected void initData() {
        viewModel.loadData();
        // The observer is tied to this activity, so updates stop once it is destroyed; a value the
        // LiveData already holds is still delivered when the observer becomes active.
        viewModel.shadowInfoLiveData.observe(this, this::bindInfo);
    }

    private void bindInfo(DeviceShadowInfo deviceShadowInfo) {
        // The checked states from the device shadow are applied while no listener is attached, so
        // setting them sends no control command and records no tracking event.
        binding.distanceReminderSwitch.setOnCheckedChangeListener(null);
        binding.blueRaySwitch.setOnCheckedChangeListener(null);
        binding.blueRaySwitch.setCheckedImmediately(deviceShadowInfo.isBlueRay());
        binding.distanceReminderSwitch.setCheckedImmediately(deviceShadowInfo.isDistanceReminder());
        binding.distanceReminderSwitch.setOnCheckedChangeListener(distanceReminderListener);
        binding.blueRaySwitch.setOnCheckedChangeListener(blueRayListener);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }
}

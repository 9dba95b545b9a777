/*
 * Shows a connected device's details on the screen at route "/device/deviceinfo", filling text
 * views from a DeviceShadowInfo that the view model publishes. initView wires the binding and adds
 * long-press copy handlers, then initData attaches the view model and observes its deviceInfo.
 * Each non-null value fills the fields and reveals the content.
 */
package ai.zile.app.device.info;

import ai.zile.app.device.bean.DeviceShadowInfo;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivityInfoBinding;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

@Route(path = "/device/deviceinfo")
public class DeviceInfoActivity extends BaseActivity<DeviceInfoModel, DeviceActivityInfoBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_info;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        // The app version is a fixed string here and is not read from the package.
        binding.tvAppVersion.setText("1.8.6");

        binding.tvDeviceId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.copyText(binding.tvDeviceId.getText());
                ToastUtils.showShort("复制成功");
                // Returning true marks the long press as handled.
                return true;
            }
        });

        binding.tvFirmwareVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.copyText(binding.tvFirmwareVersion.getText());
                ToastUtils.showShort("复制成功");
                return true;
            }
        });

    }

    @Override
    protected void initData() {
        // Attach before observing so deviceInfo has a source to be filled from.
        viewModel.attach(this);

        // 设备信息
        viewModel.deviceInfo.observe(this, info -> showDeviceInfo(info));
    }

    /**
     * 展示设备信息
     */
    private void showDeviceInfo(DeviceShadowInfo info) {
        // A null value is ignored, leaving earlier text in place and skipping showContent.
        if (info != null) {
            binding.tvDeviceId.setText(info.getDeviceId());
            binding.tvFirmwareVersion.setText(info.getFirmwareVer());
            binding.tvWifi.setText(info.getWifi());
            // "%%" adds a literal percent sign, so a battery value of 80 shows as "80%".
            binding.tvBattery.setText(String.format("%s%%", info.getBattery()));
            binding.tvDeviceAppVersion.setText(info.getAppVersion());

            showContent();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

}

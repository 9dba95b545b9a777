/*
 * Edits the device's anti-addiction settings around a mother password by swapping fragments in one
 * container. It loads the settings from the view model as a JSON string, parses them with Gson
 * into wallowSetting, and shows either a guide page or the schedule-lock page. The fragments call
 * back into savePassword, setScheduleLock and showPasswordSetting. Each save changes the shared
 * wallowSetting and sends the whole object, and a non-null reply rebuilds the main page from it.
 * inPasswordSetting records whether the password page is up, so Back returns to the main page
 * instead of closing.
 */
package ai.zile.app.device.setting;

import ai.zile.app.base.bean.DeviceSettingBean;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.DeviceControlEntity;
import ai.zile.app.device.databinding.DeviceActivityMotherpasswordBinding;
import ai.zile.app.device.indulge.AntiAddictionModel;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentGuide;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentPwd;
import ai.zile.app.device.setting.fragment.MotherPasswordSettingFragmentSehedule;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;

/**
 * 母密码设置
 */
@Route(path = "/device/device/motherpassword")
public class MotherPasswordSettingActivity extends BaseActivity<AntiAddictionModel, DeviceActivityMotherpasswordBinding> {
    /**
     * Current settings, replaced by each successful load. It starts as an empty object, so the
     * save methods have something to write into before any load arrives.
     */
    DeviceControlEntity.WallowSetting wallowSetting = new DeviceControlEntity.WallowSetting();
    /**
     * True while the password-entry fragment is shown; read by onBackPressed.
     */
    boolean inPasswordSetting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_motherpassword;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData() {
        // getWallowSetting returns LiveData, and loadSetting runs for each value it emits.
        viewModel.getWallowSetting(this).observe(this, this::loadSetting);
    }

    private void loadSetting(DeviceSettingBean deviceSettingBean) {
        // A null reply skips parsing but still reveals the screen below, without placing a
        // fragment.
        if (deviceSettingBean != null) {
            String settingString = deviceSettingBean.getBeanString();
            try {
                Gson gson = new Gson();
                // Gson returns null for a null or empty string, which is handled below. Malformed
                // JSON throws and lands in the empty catch, so the previous wallowSetting stays
                // and no fragment is shown.
                wallowSetting = gson.fromJson(settingString, DeviceControlEntity.WallowSetting.class);
                if (wallowSetting == null) {
                    wallowSetting = new DeviceControlEntity.WallowSetting();
                }

                showMainFragment();
            } catch (Exception e) {

            }
        }
        showContent();
    }

    public void savePassword(String newPassword, boolean openScheduleLock) {
        // The schedule lock is only switched on here, never off. The mother and setting locks are
        // always forced on.
        wallowSetting.password = newPassword;
        if (openScheduleLock) {
            wallowSetting.scheduleLock = true;
        }
        wallowSetting.motherLock = true;
        wallowSetting.settingLock = true;
        // The whole settings object is sent, so fields set earlier, such as scheduleLock, go out
        // together with the password.
        viewModel.saveWallowSetting(this, wallowSetting).observe(this, this::onPasswordSaved);
    }

    private void onPasswordSaved(DeviceSettingBean bean) {
        // Any non-null reply counts as success; a null reply falls through to the failure toast.
        if (bean != null) {
            bean.getBeanString();
            try {
                ToastUtils2.show("密码设置成功");
                //显示母密码设置主页，单开一日流程保护
                showMainFragment();
                return;
            } catch (Exception e) {

            }
        }

        ToastUtils2.show("设置失败");
    }

    /**
     * Sends the full settings with the schedule lock set to isOpen; the password already loaded is
     * sent unchanged.
     */
    public void setScheduleLock(boolean isOpen) {
        wallowSetting.scheduleLock = isOpen;
        wallowSetting.motherLock = true;
        wallowSetting.settingLock = true;
        viewModel.saveWallowSetting(this, wallowSetting).observe(this, this::onScheduleLockSaved);
    }

    /**
     * Uses the same success rule as onPasswordSaved. On a non-null reply the main page is rebuilt,
     * so the schedule fragment shows the new lock state.
     */
    private void onScheduleLockSaved(DeviceSettingBean bean) {
        if (bean != null) {
            bean.getBeanString();
            try {
                ToastUtils2.show("设置成功");
                //显示母密码设置主页，单开一日流程保护
                showMainFragment();
                return;
            } catch (Exception e) {

            }
        }

        ToastUtils2.show("设置失败");
    }

    //显示主界面，根据密码状态选择，有密码则展示日流程保护开关界面，否则展示设置密码提醒界面。
    private void showMainFragment() {
        inPasswordSetting = false;
        Fragment mainFragment = null;
        // A password of four or more characters counts as set. For example, "1234" shows the
        // schedule page, while null or "12" shows the guide.
        if (wallowSetting.password != null && wallowSetting.password.length() >= 4) {  //设置过密码，展示一日流程保护页面
            mainFragment = MotherPasswordSettingFragmentSehedule.newInstance(wallowSetting.password, wallowSetting.scheduleLock);
        } else {  //未设置过密码，展示引导页面
            mainFragment = MotherPasswordSettingFragmentGuide.newInstance();
        }

        // Clears the right-hand title label that showPasswordSetting may have set.
        binding.tvRight.setText("");
        // replace removes whatever fragment is in the container, so only one page shows at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.passwordContainer, mainFragment).commit();
    }

    public void showPasswordSetting() {
        inPasswordSetting = true;
        // The label appears only for a password of exactly four characters.
        if (wallowSetting.password != null && wallowSetting.password.length() == 4) {
            binding.tvRight.setText("更改密码");
        } else {
            binding.tvRight.setText("");
        }

        // The fragment receives the current password, which may be null.
        MotherPasswordSettingFragmentPwd pwdFragment = MotherPasswordSettingFragmentPwd.newInstance(wallowSetting.password);
        getSupportFragmentManager().beginTransaction().replace(R.id.passwordContainer, pwdFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Back from the password page returns to the main page instead of leaving the activity.
        if (inPasswordSetting) {
            showMainFragment();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Shows the bound device's details and lets the user unbind it. initView fills in the avatar,
 * serial number and admin name from cached preferences. showUnbindDialog opens a confirm dialog
 * whose two callbacks come back to this activity. Confirming asks the view model to unbind and
 * dismisses the dialog at once. Only a true result navigates to the main route, posts a bus event,
 * clears the stored device id and bound flag, and finishes.
 */
package ai.zile.app.device.setting.binding;

import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivityUnbindingBinding;
import ai.zile.app.device.setting.view.UnBindDialogFragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/device/device/binding")
public class UnBindingActivity extends BaseActivity<UnBindingModel, DeviceActivityUnbindingBinding> {
    /**
     * Kept so the confirm and cancel callbacks can dismiss the dialog; it is reassigned each time
     * the dialog is shown.
     */
    private UnBindDialogFragment unBindDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_unbinding;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        String localHeadImageUrl = SpUtils.getString("sp_cache_user_avatarurl");
        // An empty or missing cached URL leaves the avatar view untouched.
        if (!TextUtils.isEmpty(localHeadImageUrl)) {
            // CircleCrop crops the loaded image into a circle.
            Glide.with(activity).load(localHeadImageUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivAvatar);
        }
        // Label and value are split over two lines with a CR LF.
        binding.tvSn.setText("SN:\r\n" + SpUtils.getDeviceSn());
        binding.tvAdmin.setText("管理员\r\n" + SpUtils.getAdminName());
        showContent();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.device_unbind_bg_color)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void showUnbindDialog() {
        TrackingManager.getInstance().trackUnbindClick();
        // 显示确认解绑dialog
        unBindDialog = new UnBindDialogFragment(this::onConfirmUnbind, this::onCancelUnbind);
        unBindDialog.show(getSupportFragmentManager(), "UnBindDialogFragment");
    }

    @SensorsDataInstrumented
    private void onConfirmUnbind(View view) {
        // The result arrives later. A false result does nothing and shows no message, so the user
        // stays on this screen.
        viewModel.unbind(this).observe(this, isSuccess -> {
            if (isSuccess) {
                backToMain(isSuccess);
            }
        });
        // Dismissed straight away, before the unbind result arrives.
        unBindDialog.dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void backToMain(Boolean isSuccess) {
        // 返回主页
        ARouter.getInstance()
                .build("/app/main/")
                .navigation();
        // Posts a bus event with arguments 5 and 2 so that subscribers elsewhere can react to the
        // unbinding.
        EventBus.getInstance().post(5, 2);

        ToastUtils2.show("解绑成功");
        // The cached device id and bound flag are cleared after navigation, so later reads of
        // these preferences find no device.
        SpUtils.setDeviceId(null);
        SpUtils.setDeviceBound(false);
        // finish removes this screen so Back does not return to the unbound device.
        finish();
    }

    @SensorsDataInstrumented
    private void onCancelUnbind(View view) {
        unBindDialog.dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

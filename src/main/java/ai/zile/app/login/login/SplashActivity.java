/*
 * Runs the launch screen. It finishes itself if the activity stack already holds a SplashActivity.
 * It requests storage, phone-state, network, Wi-Fi and camera permissions, and registers the
 * WeChat API. Phone login and WeChat login both require the agreement checkbox. The WeChat auth
 * code arrives on event-bus channel 1 and is exchanged through LoginApi. A bound account has its
 * credentials stored in SpUtils, every activity finished and the main page opened. An unbound
 * account opens the login page in bind mode with the returned bindCode. Channel 2 drives the
 * checkbox, and any RESULT_OK returned to this screen closes it.
 */
package ai.zile.app.login.login;

import ai.zile.app.base.bus.BusEvent;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.ActivityStackManager;
import ai.zile.app.base.utils.AppSettingsUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.login.R;
import ai.zile.app.login.api.LoginApi;
import ai.zile.app.login.bean.WechatLogin;
import ai.zile.app.login.databinding.LoginActivitySplashBinding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;

import java.util.Stack;

/**
 * App启动页，负责用户启动app时第一个页面闪屏展示. 主要实现：
 * 1. 权限获取
 * 2. 微信登陆或者手机号登录
 */
@Route(path = "/login/splash/")
public class SplashActivity extends BaseNoModelActivity<LoginActivitySplashBinding> {

	private IWXAPI wxApi;
	/**
	 * 来源页
	 */
	@Autowired
	String from;

	@Autowired
	String refresh;

	@Override
	protected int getLayoutId() {
		return R.layout.login_activity_splash;
	}

	@Override
	protected void preInit() {
		// The stack is matched by class-name string, so this literal must equal the class's fully
		// qualified name.
		boolean hasExist = false;
		Stack<Activity> activityStack = ActivityStackManager.getActivityStack();
		if (!activityStack.empty()) {
			for (int i = 0; i < activityStack.size(); i++) {
				if (activityStack.get(i).getComponentName().getClassName()
					.equals("ai.zile.app.login.login.SplashActivity")) {
					hasExist = true;
					break;
				}
			}
		}
		if (hasExist) {
			finish();
		}
	}

	@Override
	protected void initView() {

		binding.setActivity(this);
		binding.setLifecycleOwner(this);

		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// Registration must happen before onWechatLoginClick calls sendReq.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		// 存储权限、设备权限等
		rxPermissions
			.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA)
			.as(AutoDispose.autoDisposable(getScopeProvider()))
			.subscribe(this::onPermissionResult);
		// 微信登录回调
		EventBus.getInstance().toObservable(1, BusEvent.class)
			.as(AutoDispose.autoDisposable(getScopeProvider()))
			.subscribe(this::onWechatAuthEvent);
		// 用户协议选中状态
		EventBus.getInstance().toObservable(2, Boolean.class)
			.observeOn(RxSchedulers.INSTANCE.getUi())
			.as(AutoDispose.autoDisposable(getScopeProvider()))
			.subscribe(this::onAgreementChanged);

		TrackingManager.getInstance().flush();
	}

	private void onPermissionResult(Boolean granted) throws Exception {
		// Granting does nothing here. On denial, touching outside cannot dismiss the dialog, and
		// cancelling closes the splash.
		if (!granted) {
			// 没有权限
			ConfirmDialog.show(activity,
				"去设置",
				"取消",
				getResources().getString(R.string.base_permission_write_setting_title),
				"只有开启手机存储权限才能正常使用App",
				new ConfirmDialog.ButtonCallback() {
					@Override
					public void onConfirm() {
						AppSettingsUtils.openAppSettings();
					}

					@Override
					public void onCancel() {
						finish();
					}
				}).setCanceledOnTouchOutside(false);
		}
	}

	private void onWechatAuthEvent(BusEvent busEvent) throws Exception {
		// The event payload is cast to String as the WeChat auth code; a payload of another type
		// throws ClassCastException inside the subscriber.
		requestWechatLogin((String) busEvent.getData());
	}

	private void onAgreementChanged(Boolean checked) throws Exception {
		binding.cbAgreement.setChecked(checked);
	}

	// 手机号登录
	public void onLoginClick() {
		if (binding.cbAgreement.isChecked()) {
			TrackingManager.getInstance().trackEvent(1);
			// Request code 99 brings the result back to onActivityResult, where RESULT_OK closes
			// this screen.
			ARouter.getInstance()
				.build("/login/login/")
				.withString("from", from)
				.withInt("loginType", 1)
				.navigation(activity, 99);
		} else {
			ToastUtils2.show(Gravity.BOTTOM, getString(R.string.login_tips_duyaya_contract));
		}
	}

	// 微信登录绑定
	public void onWechatLoginClick() {
		if (binding.cbAgreement.isChecked()) {
			TrackingManager.getInstance().trackEvent(2);
			if (wxApi.isWXAppInstalled()) {
				SendAuth.Req req = new SendAuth.Req();
				// Asks WeChat for user-info authorization; the resulting code later reaches
				// channel 1.
				req.scope = "snsapi_userinfo";
				wxApi.sendReq(req);
			} else {
				ToastUtils2.show(Gravity.BOTTOM, getString(R.string.login_tips_not_install_wechat));
			}
		} else {
			ToastUtils2.show(Gravity.BOTTOM, getString(R.string.login_tips_duyaya_contract));
		}
	}

	// 直接进入主页
	public void goToMain() {
		// Opens the main page with the zoom transition, then closes the splash.
		ARouter.getInstance()
			.build("/app/main/")
			.withTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out)
			.navigation(activity, 0);
		finish();
	}

	public void showContractDialog() {
		DialogFragment fragment = (DialogFragment) ARouter.getInstance()
			.build("/login/fragment/contract/")
			.navigation();
		fragment.show(getSupportFragmentManager(), "ContractWebDialogFragment");
	}

	public void toggleAgreement() {
		// Flips the checkbox directly; onLoginClick and onWechatLoginClick read its state at click
		// time.
		boolean checked = binding.cbAgreement.isChecked();
		binding.cbAgreement.setChecked(!checked);
	}

	// 微信登录
	public void requestWechatLogin(String code) {
		LoginApi.wechatLogin(code)
			.map(new ResultMap<>())
			.observeOn(RxSchedulers.INSTANCE.getUi())
			.as(AutoDispose.autoDisposable(getScopeProvider()))
			.subscribe(this::handleLoginResult, SplashActivity::showError);
	}

	private void handleLoginResult(WechatLogin info) throws Exception {
		// Only a bound account is stored locally. kidId and uid are kept as strings through ""
		// concatenation. finishAll runs before main opens, so no earlier screen stays behind it.
		if (info.isBind()) {
			SpUtils.setAccessToken(info.getAccessToken());
			SpUtils.setFamilyId(info.getFamilyId());
			SpUtils.setKidId("" + info.getKidId());
			SpUtils.setUid("" + info.getUid());
			SpUtils.setLoggedIn(true);
			SpUtils.setPhone(info.getPhone());
			ActivityStackManager.getInstance().finishAll();
			ARouter.getInstance()
				.build("/app/main/")
				.navigation();
		} else {
			// Unbound accounts go to the login page in bind mode (loginType 0) with the server's
			// bindCode.
			ARouter.getInstance()
				.build("/login/login/")
				.withString("bindCode", info.getBindCode())
				.withInt("loginType", 0)
				.withString("from", from)
				.navigation(activity, 0);
		}
	}

	private static void showError(Throwable e) throws Exception {
		ToastUtils2.show(e.getMessage());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 登录成功，关闭启动页
		if (resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// This class is removed from ActivityStackManager by name before finishing, so a later
		// preInit check does not match a closing splash.
		ActivityStackManager.getInstance().removeByName("ai.zile.app.login.login.SplashActivity");
		finish();
		super.onBackPressed();
	}

}

/*
 * Runs phone-number login or, in bind mode, phone binding. It hands the routed extras to
 * LoginViewModel and reacts to its LiveData: input changes trigger validation, and hint text, hint
 * color, button look and clear-icon visibility follow the view model's values. loginType 0 selects
 * the bind texts; any other value selects sign-in. The area code starts at "86" and can be
 * replaced from the area picker, and both the send-code and login calls use the current value. A
 * successful login returns RESULT_OK to the caller and closes the page.
 */
package ai.zile.app.login.login;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.login.R;
import ai.zile.app.login.databinding.LoginActivityLoginBinding;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 登录页.
 * 1. 登录/手机号登录
 * 2. 绑定/手机号绑定
 */
@Route(path = "/login/login/")
public class LoginActivity extends BaseActivity<LoginViewModel, LoginActivityLoginBinding> {

	/**
	 * Stored as digits without "+"; the plus sign is added only for display.
	 */
	private String areaCode = "86"; // 区号默认中国

	@Autowired
	String bindCode;
	/**
	 * 进入登录页的类型，登录还是绑定动作. 0-微信登录后绑定手机号，1-手机号登录
	 */
	@Autowired
	int loginType;
	/**
	 * 来源页
	 */
	@Autowired
	String from;

	@Override
	protected int getLayoutId() {
		return R.layout.login_activity_login;
	}

	@Override
	protected void initView() {
		viewModel.loginType = loginType;
		viewModel.from = from;
		showContent();
		binding.setViewModel(viewModel);
		binding.setActivity(this);
		binding.setLifecycleOwner(this);
		// bindCode goes to the view model here, before any user action can trigger a login.
		viewModel.bindCode = bindCode;
		viewModel.phoneInput.observe(this, this::onPhoneInput);
		viewModel.codeInput.observe(this, this::onCodeInput);
		viewModel.hintText.observe(this, this::onHintChanged);
		viewModel.loginSuccess.observe(this, this::onLoginResult);
		// phoneInput has two observers: one runs validation and this one toggles the clear icon.
		viewModel.phoneInput.observe(this, this::onClearVisibility);
		// When the loginType extra is absent, the int field stays 0, so this branch, the bind
		// texts, is what shows.
		if (loginType == 0) {
			binding.btnLogin.setText(getResources().getString(R.string.login_bind));
			binding.tvTitle.setText(getResources().getString(R.string.login_bind_phone));
		} else {
			binding.btnLogin.setText(getResources().getString(R.string.login_sign_in));
			binding.tvTitle.setText(getResources().getString(R.string.login_login_phone));
		}
		viewModel.buttonEnabled.observe(this, this::onButtonStateChanged);
		viewModel.tipsHighlight.observe(this, this::onTipColorChanged);
		binding.tvAreaCode.setText("+" + areaCode);
		binding.ivBack.setOnClickListener(this::onBackClick);
	}

	private void onPhoneInput(String s) {
		viewModel.validatePhone();
	}

	private void onCodeInput(String s) {
		viewModel.validateCode();
	}

	private void onHintChanged(String hint) {
		binding.tvHint.setText(hint);
	}

	private void onLoginResult(Boolean loginState) {
		// A false value leaves the page open so the user can retry.
		if (loginState) {
			// 返回给上一页，登录成功
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	private void onClearVisibility(String value) {
		if (TextUtils.isEmpty(value)) {
			// INVISIBLE keeps the icon's layout space, so the row does not shift as text is typed
			// or cleared.
			binding.ivClear.setVisibility(View.INVISIBLE);
		} else {
			binding.ivClear.setVisibility(View.VISIBLE);
		}
	}

	private void onButtonStateChanged(Boolean state) {
		if (state) {
			binding.btnLogin.setBackgroundResource(R.drawable.shape_login_button_normal);
			binding.btnLogin.setTextColor(getResources().getColor(R.color.colorWhite));
		} else {
			binding.btnLogin.setBackgroundResource(R.drawable.shape_login_button_unclickable);
			binding.btnLogin.setTextColor(getResources().getColor(R.color.login_text_tips_color));
		}
	}

	private void onTipColorChanged(Boolean state) {
		if (state) {
			binding.tvHint.setTextColor(getResources().getColor(R.color.colorAccent));
		} else {
			binding.tvHint.setTextColor(getResources().getColor(R.color.login_text_tips_color));
		}
	}

	@SensorsDataInstrumented
	private void onBackClick(View v) {
		onBackPressed();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data Intent is only logged and returns early, even for request code 100.
		if (data == null) {
			LogUtils.w("LoginActivity", "onActivityResult data is null");
			return;
		}
		// 100 is the request code used by openAreaPicker, and 101 is the result code this page
		// expects back. For example, a returned code "852" becomes areaCode and shows as "+852".
		if (requestCode == 100 && resultCode == 101) {
			String code = data.getStringExtra("code");
			if (TextUtils.isEmpty(code)) {
				ToastUtils2.show("请选择区域");
				return;
			}
			areaCode = code; // 存储区域编码
			binding.tvAreaCode.setText("+" + areaCode);
		}

	}

	public void sendVerifyCode() {
		viewModel.sendCode(this, areaCode);
	}

	// 验证码登录 or 绑定
	public void loginByCode() {
		viewModel.login(this, areaCode);
	}

	public void openAreaPicker() {
		// The area picker is started for a result, which comes back through onActivityResult with
		// request code 100.
		ARouter.getInstance().build("/login/device/area").navigation(this, 100);
	}
}

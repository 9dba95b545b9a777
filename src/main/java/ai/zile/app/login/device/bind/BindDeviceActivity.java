/*
 * Binds a device by scanning a QR code. First it asks for camera permission. If permission is
 * denied, it offers the app settings; if granted, it shows a QrCodeDialog, and the scanner and
 * scan-line animation start only after that dialog is dismissed. Each scanned text becomes either
 * a bind code, which is sent through the view model, or an http(s) link on the vendor.example
 * domain, which opens the web view. Any other text shows a tappable retry tip. Two fields are
 * shared across the callbacks: bindCode blocks new reads while a bind is pending, and dismissed
 * gates the camera in onResume and onPause.
 */
package ai.zile.app.login.device.bind;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.dialog.TipsDialog;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.AppSettingsUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.immersionbar.standard.ImmersionBar;
import ai.zile.app.login.R;
import ai.zile.app.login.databinding.LoginActivityBindDeviceBinding;
import ai.zile.app.login.dialog.QrCodeDialog;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;

import java.util.Locale;

/**
 * 绑定设备.
 */
@Route(path = "/login/device/binddevice")
public class BindDeviceActivity extends BaseActivity<BindDeviceModel, LoginActivityBindDeviceBinding>
	implements QRCodeReaderView.OnQRCodeReadListener {

	@Autowired
	int kidId;
	/**
	 * A non-empty value means a scan is already being handled, so onQRCodeRead ignores later
	 * reads. Only showScanRetry clears it.
	 */
	private String bindCode;
	/**
	 * Created in setupQrScanner and null until then, which is why every use checks for null first.
	 */
	private ObjectAnimator lineAnimator;
	/**
	 * Becomes true once the QR dialog closes. Before that the scanner has not been set up, so
	 * onResume and onPause leave the camera alone.
	 */
	boolean dismissed;

	@Override
	protected int getLayoutId() {
		return R.layout.login_activity_bind_device;
	}

	@Override
	protected void initView() {
		showContent();
		// AutoDispose ties the subscription to this activity's scope, so a result arriving after
		// the scope ends is dropped.
		rxPermissions.request(Manifest.permission.CAMERA)
			.as(AutoDispose.autoDisposable(getScopeProvider()))
			.subscribe(this::onPermissionResult);
		ImmersionBar.with(this).fitsSystemWindows(false).titleBar(binding.titleBar)
			.statusBarColor(R.color.public_transparent).init();
	}

	/**
	 * A denied result only offers the settings screen; the dialog and scanner are not shown until
	 * a later launch gets permission.
	 */
	private void onPermissionResult(Boolean granted) throws Exception {
		if (!granted) {
			// 没有权限
			ConfirmDialog.show(activity,
				"去设置",
				"取消",
				getResources().getString(R.string.base_permission_write_setting_title),
				getResources().getString(R.string.base_permission_write_setting),
				new ConfirmDialog.ButtonCallback() {
					@Override
					public void onConfirm() {
						AppSettingsUtils.openAppSettings();
					}
				});
		} else {
			showQrDialog();
		}
	}

	@Override
	protected void initImmersionBar() {

	}

	private void showQrDialog() {
		binding.setActivity(this);
		binding.setLifecycleOwner(this);
		binding.tvTitle.setText(getResources().getString(R.string.login_qrcode));
		QrCodeDialog dialog = new QrCodeDialog(activity);
		dialog.show();
		// This dismiss listener is the only path that reaches setupQrScanner.
		dialog.setOnDismissListener(this::onQrDialogDismissed);
	}

	private void onQrDialogDismissed(DialogInterface dialogInterface) {
		dismissed = true;
		setupQrScanner();
		// setupQrScanner builds the animator but does not start it, so it is started here.
		if (lineAnimator != null && !lineAnimator.isRunning()) {
			lineAnimator.start();
		}
	}

	@Override
	public void onQRCodeRead(String text, PointF[] points) {
		if (isFinishing()) {
			return;
		}
		if (!TextUtils.isEmpty(bindCode)) {
			// 已经扫码成功，跳转中...
			return;
		}
		// If this yields an empty result, the raw text is tested as a web link instead.
		bindCode = QrCodeParser.parseBindCode(text);
		if (!TextUtils.isEmpty(bindCode)) {
			LogUtils.d("===========bingCode = " + bindCode);
			// The result is observed with this activity as lifecycle owner, so onBindResult runs
			// only while the activity is active.
			viewModel.bindDevice(this, bindCode).observe(this, this::onBindResult);
		} else {
			// 跳转到网页
			if (!TextUtils.isEmpty(text) && isVendorUrl(text)) {
				ARouter.getInstance()
					.build("/base/web/webview")
					.withString("url", text)
					.navigation();
				finish();
			} else {
				showScanRetry();
			}
		}
	}

	private static boolean isVendorUrl(String text) {
		Uri uri = Uri.parse(text.trim());
		String scheme = uri.getScheme();
		String host = uri.getHost();
		if (scheme == null || host == null) {
			return false;
		}
		if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
			return false;
		}
		host = host.toLowerCase(Locale.ROOT);
		return host.equals("vendor.example") || host.endsWith(".vendor.example");
	}

	private void onBindResult(Boolean success) {
		if (success) {
			// 已绑定，跳转
			// 记录已绑定设备
			SpUtils.setDeviceBound(true);
			ARouter.getInstance().build("/device/bilingual/device/bind").navigation();
			// 通知绑定设备成功
			EventBus.getInstance().post(5, 2);
			finish();
		} else {
			showScanRetry();
		}
	}

	/**
	 * Clearing bindCode lets the next scan be processed again. The tip text becomes clickable, and
	 * the click restarts the camera and restores the normal tip.
	 */
	private void showScanRetry() {
		bindCode = null;
		String tips = getString(R.string.login_scan_qrcode_tips3);
		binding.tvScanTips.setText(Html.fromHtml("<font color='#ffffff'>" + tips + "</font>" + "<font color='#FFC400'>重新扫码></font>"));
		binding.tvScanTips.setClickable(true);
		binding.tvScanTips.setOnClickListener(this::onRescanClick);
	}

	@SensorsDataInstrumented
	private void onRescanClick(View v) {
		binding.qrCodeReaderView.startCamera();
		binding.tvScanTips.setText(getResources().getString(R.string.login_scan_qrcode_tips2));
		binding.tvScanTips.setClickable(false);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (dismissed) {
			binding.qrCodeReaderView.startCamera();
			if (lineAnimator != null && !lineAnimator.isRunning()) {
				lineAnimator.start();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (dismissed) {
			binding.qrCodeReaderView.stopCamera();
			if (lineAnimator != null && lineAnimator.isRunning()) {
				// end() jumps the line to its final position instead of leaving it mid-way, and
				// onResume restarts the animation.
				lineAnimator.end();
			}
		}
	}

	/**
	 * The dialog body is HTML parsed from a string resource.
	 */
	public void showQrCodeTips() {
		Spanned qrCodeContent = Html.fromHtml(getString(R.string.base_bind_device_qrcode_content));
		TipsDialog
			.show(activity, getResources().getString(R.string.base_bind_device_qrcode_title), qrCodeContent, "", R.mipmap.base_ic_tips_error,
				null);
	}

	/**
	 * Decoding uses the back camera with autofocus every 2000 ms. The scan line moves from 10 px
	 * to the dp_291 dimension minus 20 px. For example, if the dimension is 873 px, it goes from
	 * 10 to 853 over 3000 ms, then reverses, without end.
	 */
	public void setupQrScanner() {
		binding.qrCodeReaderView.setOnQRCodeReadListener(this);
		binding.qrCodeReaderView.setQRDecodingEnabled(true);
		binding.qrCodeReaderView.setAutofocusInterval(2000);
		binding.qrCodeReaderView.setBackCamera();
		binding.qrCodeReaderView.startCamera();
		// 起始位置10px，结尾位置dp_291 - 20px
		float translateEnd = getResources().getDimension(R.dimen.dp_291);
		float translateStart = 10;
		lineAnimator = ObjectAnimator.ofFloat(binding.ivScanLine, "translationY", translateStart, translateEnd - 20);
		lineAnimator.setInterpolator(new LinearInterpolator());
		lineAnimator.setRepeatMode(ObjectAnimator.REVERSE);
		lineAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		lineAnimator.setDuration(3000);
	}
}

/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to
 * handleIntent, which calls onResp. Only auth responses are acted on. A successful one posts the
 * auth code on the app EventBus, under event 11 when state is wechat_sdk_bind and under event 1
 * otherwise; a cancel or a denial shows a toast. onStart finishes the activity, so it closes right
 * after the callback.
 */
package ai.zile.app.wxapi;

import ai.zile.app.base.bus.BusEvent;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.ui.AutoDisposeActivity;
import ai.zile.app.base.utils.ToastUtils2;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AutoDisposeActivity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// Exceptions from handleIntent are printed and swallowed, so onStart still runs and
		// finishes the activity.
		try {
			wxApi.handleIntent(getIntent(), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// This keeps getIntent pointing at the newest callback intent.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// handleIntent ran synchronously in onCreate, so the response has already been dispatched
		// by the time the activity finishes here.
		finish();
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {

		// Share and other non-auth responses are ignored; the cast below relies on this check.
		if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) return;
		SendAuth.Resp resp = (SendAuth.Resp)baseResp;
		// Error codes other than the three listed do nothing.
		switch (baseResp.errCode ){
			case BaseResp.ErrCode.ERR_OK:
				// state echoes the value set on the originating SendAuth request, which is how
				// binding is told apart from login.
				if ("wechat_sdk_bind".equals(resp.state)) {
					handleBind(resp);
				} else {
					handleLogin(resp);
				}

				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ToastUtils2.show("取消授权");
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				ToastUtils2.show("授权失败");
				break;
		}
	}

	private void handleLogin(SendAuth.Resp resp) {
		EventBus.getInstance().post(1, new BusEvent(1, resp.code));
	}

	private void handleBind(SendAuth.Resp resp) {
		EventBus.getInstance().post(11, new BusEvent(11, resp.code));
	}
}

/*
 * On any broadcast it receives, this creates a WeChat API handle and registers the app ID with
 * WeChat.
 */
package ai.zile.app.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		final IWXAPI api = WXAPIFactory.createWXAPI(context,
				null, false);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}
}

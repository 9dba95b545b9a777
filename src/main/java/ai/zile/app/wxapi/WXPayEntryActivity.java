/*
 * Receives WeChat Pay results. Intents arrive through onCreate or onNewIntent, and handleIntent
 * calls onResp. A pay response with errCode 0 routes to main and posts the value 1 under events 5
 * and 12. The activity finishes after any response.
 */
package ai.zile.app.wxapi;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.utils.LogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //接受incent
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Re-dispatching here lets a later payment that reaches this running instance still be
        // handled.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.log("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish,errCode=" + resp.errCode + resp.errStr + resp.getType());

            // 0 is ERR_OK; a non-zero code such as a cancellation is only logged.
            if (resp.errCode == 0) {
                ARouter.getInstance().build("/app/main/").navigation();
                EventBus.getInstance().post(5, 1);
                EventBus.getInstance().post(12, 1);
            }
        }
        // This sits outside the type check, so a non-pay response also closes the activity.
        finish();
    }
}

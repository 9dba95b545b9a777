/*
 * Turns a server-prepared order into a WeChat SDK pay request and sends it, copying every field
 * over unchanged.
 */
package ai.zile.app.base.utils;

import ai.zile.app.base.bean.WeChatResponse;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Hands a prepared order to WeChat Pay; WeChat answers WXPayEntryActivity. */
public class WechatPayUtils {

    public static void pay(Context context, WeChatResponse order) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, order.appid);
        // registerApp with the order's app id comes before sendReq.
        api.registerApp(order.appid);
        PayReq req = new PayReq();
        req.appId = order.appid;
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.packageValue = order.packageValue;
        req.nonceStr = order.noncestr;
        req.timeStamp = order.timestamp;
        // sign is passed on exactly as the server made it; nothing is signed on the device.
        req.sign = order.sign;
        api.sendReq(req);
    }
}

/*
 * Shares a webpage link to WeChat. It registers the app and stops with a toast when WeChat isn't
 * installed. Otherwise it wraps the URL, title, shortened description and cover thumbnail into a
 * request sent to a chat or to Moments.
 */
package ai.zile.app.wxapi;

import ai.zile.app.base.utils.ToastUtils2;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXShareUtil {

    public static void shareWebpage(Context context, String webpageUrl,
                                    String title,
                                    String desc, Bitmap cover, boolean session){
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils2.show("您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;

        if(desc == null)
            desc = "";
        // A null desc was already turned into an empty string. A 40-character desc keeps its first
        // 29 characters, a 30-character one also becomes 29, and a 29-character one stays whole.
        msg.description = desc.length() >= 30 ? desc.substring(0, 29) : desc;
        msg.setThumbImage(cover);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WeChat echoes the transaction back in its response, so the result can be matched to this
        // request.
        req.transaction = "webpage";
        req.message = msg;
        // session true sends the link to a chat, and false posts it to the Moments timeline.
        if(session)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        else
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}

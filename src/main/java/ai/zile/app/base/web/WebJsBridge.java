/*
 * Exposes native actions to JavaScript running in a WebView through @JavascriptInterface methods:
 * toasts, ARouter navigation, numbered EventBus posts, stored session values from SpUtils, WeChat
 * payment and sharing, confirm dialogs and clipboard copying. Most handlers treat their argument
 * as a JSONObject. Work that touches UI, dialogs or navigation is usually posted to mainHandler,
 * because bridge methods are called on a WebView background thread rather than the UI thread. The
 * hosting screen plugs in behavior through three optional listeners set after construction.
 * Methods returning String or JSONObject hand a value straight back to the script, or null when
 * there is nothing to return.
 */
package ai.zile.app.base.web;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.R;
import ai.zile.app.base.bean.RequestHeader;
import ai.zile.app.base.bean.WeChatResponse;
import ai.zile.app.base.dialog.ConfirmCopyDialog;
import ai.zile.app.base.dialog.ConfirmDialog;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.tracking.TrackingManager;
import ai.zile.app.base.utils.ChannelUtils;
import ai.zile.app.base.utils.DateUtils;
import ai.zile.app.base.utils.LogUtils;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.utils.ToastUtils2;
import ai.zile.app.base.utils.WechatPayUtils;
import ai.zile.app.base.utils.share.PicCreateView;
import ai.zile.app.base.utils.share.ShareTvClassInfo;
import ai.zile.app.base.utils.share.ShareUtils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJsBridge {

    /**
     * Receives refresh and page-loaded notifications; it is read inside posted runnables, so a
     * null value simply skips the notification.
     */
    protected PageCallback pageCallback;

    /**
     * Checked both before the delete dialog is shown and again when the user confirms, so clearing
     * it while the dialog is open suppresses the callback.
     */
    protected DeleteConfirmListener deleteListener;

    /**
     * Receives show/percentage pairs from setTaskProgress.
     */
    protected TaskProgressListener progressListener;

    /**
     * Used for dialogs, starting activities and the WeChat API; openPlayer casts it to
     * AppWebViewActivity, so that call needs the bridge to be built with such an activity.
     */
    protected Context context;

    /**
     * Bound to the main looper so that posted runnables run on the UI thread, in the order they
     * were posted.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    public void setDeleteListener(DeleteConfirmListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setProgressListener(TaskProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public WebJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public String showToast(Object param) {
        // 显示toast
        LogUtils.d("JsAPI", "showToast msg:" + param);
        // Only a non-empty String argument is shown; JSON objects and other types are ignored, and
        // the script always receives null.
        if (param != null && param instanceof String) {
            String show = (String) param;
            if (!TextUtils.isEmpty(show)) {
                ToastUtils2.show(show);
            }
        }

        return null;
    }

    @JavascriptInterface
    public void openTaskDetail(Object param) {
        LogUtils.d("JsAPI", "refresh msg:" + param);
        String title = "";
        int id = 0;
        // Missing keys fall back to "" and 0 through optString/optInt; if the text is not valid
        // JSON the defaults remain and navigation still happens, with id 0 and an empty title.
        try {
            title = new JSONObject(param.toString()).optString("title");
            id = new JSONObject(param.toString()).optInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ARouter.getInstance().build("/schedule/task/detail")
                .withInt("contentListId", id)
                .withBoolean("isLocal", false)
                .withString("scheduleName", title)
                .navigation();
    }

    @JavascriptInterface
    public void changeScheduleData(Object param) {
        LogUtils.d("JsAPI", "changeScheduleData msg:" + param);
        // The raw argument text is forwarded unparsed as the payload of event 24.
        EventBus.getInstance().post(24, param.toString());
    }

    @JavascriptInterface
    public void openPlayer(Object param) {
        LogUtils.d("JsAPI", "openPlayer msg:" + param);
        // The hosting page is closed before event 27 is posted with the original argument object,
        // all on the UI thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ((AppWebViewActivity) context).closePage();
                EventBus.getInstance().post(27, param);
            }
        });
    }

    @JavascriptInterface
    public String refresh(Object param) {
        // 刷新页面
        LogUtils.d("JsAPI", "refresh msg:" + param);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pageCallback != null) {
                    pageCallback.onRefresh();
                }
            }
        });
        return null;
    }

    @JavascriptInterface
    public String getToken(Object param) {
        // Returned synchronously, so the script gets the value as the call's result.
        String token = SpUtils.getToken();
        LogUtils.d("JsAPI", "getToken msg:" + param);
        return token;
    }

    @JavascriptInterface
    public String getKidId(Object param) {
        LogUtils.d("JsAPI", "getKidId msg:" + param);
        return SpUtils.getKidId();
    }


    @JavascriptInterface
    public String tokenInvalid(Object param) {
        LogUtils.d("JsAPI", "tokenInvalid msg:" + param);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A locally logged-in user is handled by posting event 18 with true; otherwise the
                // user is sent to the login splash route.
                if (SpUtils.isLogin()) {
                    EventBus.getInstance().post(18, true);
                } else {
                    ARouter.getInstance().build("/login/splash/").navigation();
                }
            }
        });

        return null;
    }

    @JavascriptInterface
    public String openWeb(Object param) {
        // 打开新的Web 页面
        LogUtils.d("JsAPI", "openWeb msg:" + param);

        // The cast happens on the bridge thread, while the key lookups and navigation run later on
        // the UI thread.
        JSONObject params = (JSONObject) param;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String url = null;
                try {
                    url = params.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                boolean isFixed = false;
                boolean darkMode = false;
                // Toolbar text color used when toolBarColor is absent or cannot be parsed.
                int color = 0xFFFFFF;

                // Keys are read in order inside one try, so an exception stops the remaining
                // lookups and their defaults stay in place; for example, a non-boolean darkMode
                // leaves color at its default.
                try {
                    if (params.has("isFixed")) {
                        isFixed = params.getBoolean("isFixed");
                    }

                    if (params.has("darkMode")) {
                        darkMode = params.getBoolean("darkMode");
                    }

                    if (params.has("toolBarColor")) {
                        // A "0x" prefix becomes "#", so "0xFF3366" turns into "#FF3366", which
                        // Color.parseColor reads as the opaque color 0xFFFF3366.
                        color = Color.parseColor(params.getString("toolBarColor").replace("0x", "#"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // URLs carrying the duyayatype=1 marker open with the close-style back icon and
                // ignore isFixed, darkMode and color; all other URLs pass those three values to
                // the web view route.
                if (url.contains("duyayatype=1")) {
                    ARouter.getInstance().build("/base/web/webview")
                            .withString("url", url)
                            .withInt("toolbarbackbtnimgid", R.mipmap.base_ic_back_x)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/base/web/webview")
                            .withString("url", url)
                            .withBoolean("mIsFixed", isFixed)
                            .withBoolean("toolbardarkmode", darkMode)
                            .withInt("TOOLBARTEXTCOLOR", color)
                            .navigation();
                }


            }
        });
        return null;
    }

    @JavascriptInterface
    public void wechatPay(Object param) {
        // 微信支付
        LogUtils.d("JsAPI", "wechatPay msg:" + param);
        try {
            JSONObject json = (JSONObject) param;
            // A price of exactly 0 skips payment: the main route opens and events 5 and 12 are
            // posted with 1. If the price key is missing, the payment branch is taken.
            if (json.has("price") && (json.getInt("price") == 0)) {
                // 免费课
                ARouter.getInstance().build("/app/main/").navigation();
                EventBus.getInstance().post(5, 1);
                EventBus.getInstance().post(12, 1);
            } else {
                // prepayString is itself a JSON string, deserialized by Gson into WeChatResponse
                // before it is handed to WechatPayUtils on the calling thread.
                WeChatResponse weChatResponse = new Gson().fromJson(json.getString("prepayString"), WeChatResponse.class);
                WechatPayUtils.pay(context, weChatResponse);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String pageLoadEnd(Object param) {
        // 页面加载完成
        LogUtils.d("JsAPI", "pageLoadEnd msg:");
        // The argument is ignored; only the page-loaded notification is forwarded to the UI
        // thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pageCallback != null) {
                    pageCallback.onPageLoaded();
                }

            }
        });
        return null;
    }

    @JavascriptInterface
    public String showConfirmDialog(Object param) {
        LogUtils.d("JsAPI", "showConfirmDialog msg:" + param);
        // The argument is ignored, and the dialog is built on the UI thread.
        mainHandler.post(() -> showDeleteConfirmDialog());
        return null;
    }

    private void showDeleteConfirmDialog() {
        // No dialog appears when no delete listener is set.
        if (deleteListener != null) {
            ConfirmDialog.show(context, "确定", "取消", "确定要删除此课程地址吗？", null, new ConfirmDialog.ButtonCallback() {
                @Override
                public void onConfirm() {
                    if (deleteListener != null) {
                        deleteListener.onConfirmDeleted();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void sensorReport(Object param) {
        LogUtils.d("JsAPI", "sensorReport msg:" + param);
        try {
            // All three keys are required; a missing one throws, and nothing is reported.
            String eventName = ((JSONObject) param).getString("eventName");
            int scene = ((JSONObject) param).getInt("scene");
            // params arrives as a JSON string and is parsed again into a JSONObject before
            // reporting.
            String eventParams = ((JSONObject) param).getString("params");
            TrackingManager.getInstance().report(scene, eventName, new JSONObject(eventParams));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onCommentAudioPlayed(Object param) {
        LogUtils.d("JsAPI", "onCommentAudioPlayed msg:" + param);
        // Posts the same event 12 with 1 that the free-course path in wechatPay also sends.
        EventBus.getInstance().post(12, 1);
    }

    @JavascriptInterface
    public void onCourseActiviate(Object param) {
        LogUtils.d("JsAPI", "onCourseActiviate msg:" + param);
        // Same sequence as the free-course branch of wechatPay: open the main route, then post
        // events 5 and 12 with 1.
        ARouter.getInstance().build("/app/main/").navigation();
        EventBus.getInstance().post(5, 1);
        EventBus.getInstance().post(12, 1);
    }

    @JavascriptInterface
    public JSONObject getRequestHeader(Object param) {
        LogUtils.d("JsAPI", "getRequestHeader msg:" + param);
        // The version code is turned into a string by concatenating it with "".
        String currentVersion = "" + ChannelUtils.getVersionCode(BaseApp.getInstance());
        String channel = ChannelUtils.getChannel();
        String packageName = context.getPackageName();
        String buildVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String phoneModel = "android";
        RequestHeader requestHeader = new RequestHeader(currentVersion, channel, packageName, buildVersion, model, phoneModel);
        // The header is serialized by Gson and reparsed into a JSONObject so the script receives
        // an object; if parsing fails, null is returned.
        String result = new Gson().toJson(requestHeader);
        JSONObject resultJson = null;
        try {
            resultJson = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("JsAPI", "getRequestHeader result:" + result);
        return resultJson;
    }

    @JavascriptInterface
    public String copyWechatNumber(Object param) {
        // 复制公众号
        LogUtils.d("JsAPI", "copyWechatNumber param:" + param + " thread:" + Thread.currentThread().getName());
        // Only a JSONObject argument is accepted; anything else returns null without side effects.
        if (param == null || !(param instanceof JSONObject)) {
            return null;
        }
        // A missing wechat key yields null, and an empty value is treated the same way, so no
        // dialog is shown.
        String wechatNumber = ((JSONObject) param).optString("wechat", null);
        if (!TextUtils.isEmpty(wechatNumber)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Copying, and then opening WeChat, happen only after the user confirms in
                    // ConfirmCopyDialog.
                    new ConfirmCopyDialog(context, () -> copyToClipboard(wechatNumber)).show();
                }

                //复制到剪切板
                private void copyToClipboard(String content){
                    // The plain-text clip replaces the current primary clip.
                    ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", content);
                    clipboard.setPrimaryClip(clipData);
                    openWechat();
                }
            });
        }
        return null;
    }

    @JavascriptInterface
    public JSONObject getDeviceInfo(Object param) {
        // 获取设备ID
        LogUtils.d("JsAPI", "getDeviceInfo msg:" + param);
        // With no stored device id, a bind prompt is posted, but the method does not wait for it
        // and still returns a result right away.
        if (TextUtils.isEmpty(SpUtils.getDeviceId())) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ConfirmDialog.show(context, "确定", "取消", "尚未绑定设备，是否去绑定？", null, new ConfirmDialog.ButtonCallback() {
                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/app/main/").navigation();
                            EventBus.getInstance().post(5, 2);
                        }
                    });

                }
            });
        }


        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // deviceId is always present in the result; a null stored id becomes "".
            jsonObject.put("deviceId", SpUtils.getDeviceId() == null ? "" : SpUtils.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.d("JsAPI", "getDeviceInfo result:" + jsonObject.toString());
        return jsonObject;
    }

    @JavascriptInterface
    public JSONObject shareTVClassReport(Object param) {
        LogUtils.d("JsAPI", "shareTVClassReport msg:" + param);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // All seven fields are read with getString, so a missing one throws before the
                // picture is built, and nothing is shared.
                JSONObject object = (JSONObject) param;
                try {
                    String fileName = buildShareFileName();
                    ShareUtils.createSharePic(context, new ShareTvClassInfo(
                            object.getString("lessonIconUrl"),
                            object.getString("cumuLessonCount"),
                            object.getString("cumuSpeakCount"),
                            object.getString("cumuLessonSpeakCount"),
                            object.getString("kidAvatar"),
                            object.getString("kidName"),
                            object.getString("shareH5Url")
                    ), fileName, new PicCreateView.PicCreateCallback() {
                        @Override
                        public void onCreated(String path) {
                            // The finished image is shared to the WeChat timeline scene; the
                            // script has already received null by this point.
                            shareImageToWechat(path, SendMessageToWX.Req.WXSceneTimeline);
                        }

                        @Override
                        public void onFail() {
                            LogUtils.d("JsAPI", "create share pic fail !! ");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

    @JavascriptInterface
    public void openVideo(Object param) {
        // 打开视频播放
        LogUtils.d("JsAPI", "openVideo msg:" + param);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject object = (JSONObject) param;
                try {
                    String url = object.getString("url");
                    // An empty url shows an invalid-address toast and stops before navigation.
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils2.show("播放地址无效");
                        return;
                    }
                    ARouter.getInstance().build("/course/base/video")
                            .withString("url", url)
                            .navigation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String buildShareFileName() {
        String kidId = SpUtils.getKidId();
        String now = DateUtils.formatTime(System.currentTimeMillis());
        // For example, kid id "42" yields "aienglish_42_" followed by the DateUtils-formatted
        // current time and ".jpeg".
        return "aienglish_" + kidId + "_" + now + ".jpeg";
    }

    private void shareImageToWechat(String imagePath, int scene) {
        // A new API instance is created and registered on every share.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = imagePath;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each request its own transaction
        // string.
        req.transaction = "aienglisth" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private void openWechat() {
        try {
            // The explicit launcher component opens WeChat's main screen, and
            // FLAG_ACTIVITY_NEW_TASK lets the start work even when context is not an Activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils2.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * Both methods are called from runnables posted to mainHandler, so they run on the UI thread.
     */
    public interface PageCallback {
        void onRefresh();
        void onPageLoaded();
    }

    public interface DeleteConfirmListener {
        void onConfirmDeleted();
    }

    /**
     * show says whether progress should be displayed; percentage comes from the progress key.
     */
    public interface TaskProgressListener {
        void onTaskProgress(boolean show, int percentage);
    }

    /**
     * Called on the bridge thread and not posted to mainHandler, so the listener runs off the UI
     * thread; a missing show or progress key throws, and the listener is skipped.
     */
    @JavascriptInterface
    public void setTaskProgress(Object param) {
        try {
            boolean show = ((JSONObject) param).getBoolean("show");
            int percentage = ((JSONObject) param).getInt("progress");
            progressListener.onTaskProgress(show, percentage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The argument is ignored, and navigation starts directly on the calling thread.
     */
    @JavascriptInterface
    public void openTaskList(Object param) {
        ARouter.getInstance().build("/schedule/bilingual/schedule")
                .navigation();
    }

}

/*
 * Tests sharing to WeChat and WeChat Pay from web pages, driven through Host, which boots the app
 * and follows the activities it starts. Installing WeChat means adding a fake com.tencent.mm
 * package to the shadow package manager. Shares are then read back from the started intent or from
 * Host's list of intents sent outside the app. Pay results reach the app as WeChat answers sent by
 * Host. The event bus lists collect what the app posts after boot.
 */
package ai.zile.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.web.AppWebViewActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.wxapi.WXShareUtil;
import ai.zile.host.Host;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Sharing a web page to WeChat and paying from a web page, WeChat's replies played by the host. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    /**
     * A fresh Host per test; close must run after each one so its screens and server do not leak
     * into the next test.
     */
    private final Host host = new Host();
    /**
     * Receive every object the app posts on bus codes 5 and 12, in posting order.
     */
    private final List<Object> tab = new ArrayList<>(), badge = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Permissions are granted, then 1200 ms pass on both clocks before tv_confirm on the first
        // screen is tapped.
        host.boot(true);
        host.run("wait 1200");
        host.run("tap tv_confirm");
        // Subscribing after boot keeps events from startup out of the lists.
        EventBus.getInstance().toObservable(5, Object.class).subscribe(tab::add);
        EventBus.getInstance().toObservable(12, Object.class).subscribe(badge::add);
    }

    @After
    public void close() {
        // Destroys every open screen and stops the server.
        host.close();
    }

    @Test
    public void shareSendsTheWebPageToChatOrMoments() {
        Application app = RuntimeEnvironment.getApplication();
        WXShareUtil.shareWebpage(app, "http://h5/report", "报告", "描", null, true);
        // With no WeChat package installed, the share shows this toast.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // From here on, the SDK finds a package named com.tencent.mm.
        installWechat(app);
        // The description is 30 characters. The last argument false picks the Moments (timeline)
        // scene.
        WXShareUtil.shareWebpage(app, "http://h5/report", "报告", "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十",
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), false);
        // The share starts an activity in WeChat's package, and Robolectric records it instead of
        // opening it.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // Rebuilds the request from the intent extras, to read what the app sent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("http://h5/report", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The 30-character description arrives as 29 characters, so the share shortens long
        // descriptions.
        assertEquals(29, req.message.description.length());
    }

    @Test
    public void pageSharesItsClassReportPictureToMoments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installWechat(app);
        host.run("route /base/web/webview url=" + AppConfig.getH5Url() + "report");
        host.run("js shareTVClassReport {\"lessonIconUrl\":\"\",\"cumuLessonCount\":\"3\",\"cumuSpeakCount\":\"40\","
                + "\"cumuLessonSpeakCount\":\"12\",\"kidAvatar\":\"\",\"kidName\":\"小明\",\"shareH5Url\":\"http://h5/r\"}");
        // Intents outside the app are kept in order in host.outside, so the last one is this
        // share.
        Intent sent = host.outside.get(host.outside.size() - 1);
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The picture goes as a file path, and the file must exist when the request is read.
        assertTrue(new java.io.File(((WXImageObject) req.message.mediaObject).imagePath).isFile());
    }

    @Test
    public void appRegistersWithWechatWhenWechatAsks() {
        Application app = RuntimeEnvironment.getApplication();
        installWechat(app);
        // The app is sent WeChat's refresh broadcast.
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Idling the main looper lets the app's receiver run before the sent broadcasts are
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        boolean registered = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Any register broadcast counts, wherever it comes in the list.
            registered |= "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(sent.getAction());
        }
        assertTrue(registered);
    }

    private static void installWechat(Application app) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The SDK sees WeChat as installed only if the package also carries a signature.
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    @Test
    public void paidCourseOpensTheCourseTabWhenWechatPays() throws Exception {
        host.run("route /base/web/webview url=" + AppConfig.getH5Url() + "buy.html");
        // A priced course sends a prepay string, and the page stays open until WeChat's answer
        // comes.
        host.run("js wechatPay {\"price\":990,\"prepayString\":\"{\\\"appid\\\":\\\"wx1\\\",\\\"prepayid\\\":\\\"p1\\\"}\"}");
        assertTrue(host.current() instanceof AppWebViewActivity);
        // Host's wxpay command refuses errCode 0, so the test adds a command that sends the paid
        // answer directly.
        host.commands.put("paid", arg -> host.wxpay(0)); // a paid answer only from the test's own call
        String reply = host.run("paid");
        // The reply lists the activities opened, so it names WXPayEntryActivity once the answer
        // arrives.
        assertTrue(reply, reply.contains("WXPayEntryActivity"));
        assertTrue(host.current() instanceof MainActivity);
        // A paid answer leads to MainActivity, with one value 1 on each bus.
        assertEquals(List.of(1), tab);
        assertEquals(List.of(1), badge);

        host.run("route /base/web/webview url=" + AppConfig.getH5Url() + "free.html");
        // A price of 0 reaches MainActivity with no WeChat answer, adding a second 1 to tab only.
        host.run("js wechatPay {\"price\":0}");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(List.of(1, 1), tab);
    }

    @Test
    public void failedPayLeavesThePage() throws Exception {
        host.run("route /base/web/webview url=" + AppConfig.getH5Url() + "buy.html");
        // A cancelled answer (-2) leaves the web page open and posts nothing on the tab bus.
        host.run("wxpay -2");
        assertTrue(host.current() instanceof AppWebViewActivity);
        assertTrue(tab.isEmpty());
    }
}

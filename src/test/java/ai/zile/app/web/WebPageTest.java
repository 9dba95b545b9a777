/*
 * Tests the app's web page and the calls its script makes on the bridge, for a signed-in user with
 * one kid and no device. Before each test, the page is opened through Host after boot. Each test
 * then runs `js` commands, whose answers come back as "js " followed by the bridge's JSON. It
 * checks the activities opened, the dialogs shown, the bus events posted and the web view's state.
 * Dialog buttons are pressed through answer, which settles the app afterwards so any navigation
 * has finished.
 */
package ai.zile.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.base.R;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.web.AppWebViewActivity;
import ai.zile.app.base.web.WebJsBridge;
import ai.zile.app.course.bean.CourseWebBean;
import ai.zile.app.course.lesson.sections.ranking.CourseWebViewActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.host.Host;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's web page and the calls its script makes on WebJsBridge, for a signed-in user without a speaker. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Each test gets its own Host, which close tears down afterwards.
     */
    private final Host host = new Host();

    @Before
    public void openPage() throws Exception {
        // The user is set up before boot, so the app starts signed in. User u1 has token t1, kid 7
        // and a null deviceId.
        SignIn.as(host, "{uid:'u1', token:'t1', phone:'13800000000', nickName:'小明爸爸', avatarUrl:'',"
                + " deviceId:null, kids:[{kidId:'7', uid:'u1', name:'小明', fullName:'Tom', gender:1, birthday:'2020-01-01'}]}");
        host.boot(true);
        host.run("wait 1200");
        host.run("tap tv_confirm");
        // The page loads from the H5 base url, and every test starts on this AppWebViewActivity.
        host.run("route /base/web/webview url=" + AppConfig.getH5Url() + "index.html");
        assertTrue(host.current() instanceof AppWebViewActivity);
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * The bridge is held in the activity's private webDelegate field. It is read by reflection, so
     * the current screen must be an AppWebViewActivity.
     */
    private WebJsBridge bridge() throws Exception {
        java.lang.reflect.Field f = AppWebViewActivity.class.getDeclaredField("webDelegate");
        f.setAccessible(true);
        return (WebJsBridge) f.get(host.current());
    }

    /**
     * Settling after the click lets any activity the button opens become current.
     */
    private void answer(int button) throws Exception {
        ((AlertDialog) host.dialog()).getButton(button).performClick();
        host.settle();
    }

    @Test
    public void bridgeReturnsTokenKidHeaderAndDevice() throws Exception {
        // Host adds "js " before the bridge's JSON answer. A result has code 0 and its value in
        // data.
        assertEquals("js {\"code\":0,\"data\":\"t1\"}", host.run("js getToken"));
        assertTrue(host.run("js getKidId").contains("\"data\":\"7\""));
        String header = host.run("js getRequestHeader");
        assertTrue(header, header.contains("\"packageName\":\"ai.zile.app\"") && header.contains("\"phoneModel\":\"android\""));
        // substring(3) removes the "js " prefix. An unknown method answers code -1.
        assertEquals(-1, new org.json.JSONObject(host.run("js noSuchMethod").substring(3)).getInt("code"));

        List<Object> tab = new ArrayList<>();
        // Subscribed before the call, so the first value is the one posted by this flow.
        EventBus.getInstance().toObservable(5, Object.class).subscribe(tab::add);
        // Since the user has no device, deviceId comes back empty and a prompt to bind a device is
        // shown.
        assertTrue(host.run("js getDeviceInfo").contains("\"deviceId\":\"\""));
        assertTrue(host.run("screen").contains("尚未绑定设备，是否去绑定？"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.current() instanceof MainActivity);
        // Confirming the prompt goes to MainActivity and posts 2 on bus code 5.
        assertEquals(2, tab.get(0));
    }

    @Test
    public void bridgeOpensTheRoutesItNames() throws Exception {
        // isFixed true reaches the new page as the mIsFixed extra, and the page loads the given
        // url.
        host.run("js openWeb {\"url\":\"" + AppConfig.getH5Url() + "next.html\",\"isFixed\":true}");
        // This page is kept so the test can later check that openPlayer finishes it.
        AppWebViewActivity next = (AppWebViewActivity) host.current();
        assertTrue(next.getIntent().getBooleanExtra("mIsFixed", false));
        assertEquals(AppConfig.getH5Url() + "next.html", shadowOf((WebView) host.current().findViewById(R.id.webView)).getLastLoadedUrl());

        host.run("js openTaskDetail {\"title\":\"早安\",\"id\":3}");
        assertEquals("ai.zile.app.schedule.task.detail.TaskDetailActivity", host.current().getClass().getName());
        // The id from the script arrives as the contentListId extra.
        assertEquals(3, host.current().getIntent().getIntExtra("contentListId", 0));
        // Each back returns to the next.html page before the following call.
        host.run("back");
        host.run("js openVideo {\"url\":\"http://media/v.mp4\"}");
        assertEquals("VideoActivity", host.current().getClass().getSimpleName());
        assertEquals("http://media/v.mp4", host.current().getIntent().getStringExtra("url"));
        host.run("back");
        host.run("js openTaskList");
        assertEquals("ai.zile.app.schedule.bilingual.BilingualScheduleActivity", host.current().getClass().getName());
        host.run("back");

        List<Object> played = new ArrayList<>(), invalid = new ArrayList<>();
        EventBus.getInstance().toObservable(27, Object.class).subscribe(played::add);
        EventBus.getInstance().toObservable(18, Object.class).subscribe(invalid::add);
        host.run("js tokenInvalid");
        // For a logged-in user, tokenInvalid posts true on bus code 18.
        assertEquals(true, invalid.get(0));
        host.run("js openPlayer {\"albumId\":1}");
        // openPlayer finishes the web page and posts a JSON object with the album on bus code 27.
        assertTrue(next.isFinishing());
        assertEquals(1, ((org.json.JSONObject) played.get(0)).getInt("albumId"));
    }

    @Test
    public void bridgeShowsItsConfirmDialogs() throws Exception {
        // An array, so that the lambda can set the flag.
        boolean[] deleted = {false};
        bridge().setDeleteListener(() -> deleted[0] = true);
        host.run("js showConfirmDialog");
        assertTrue(host.run("screen").contains("确定要删除此课程地址吗？"));
        // Confirming the delete dialog calls the listener set on the bridge.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(deleted[0]);

        host.run("js copyWechatNumber {\"wechat\":\"zile\"}");
        // Confirming puts the given WeChat id on the clipboard.
        answer(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager cm = (ClipboardManager) host.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zile", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pageGoesBackThroughItsHistoryThenCloses() throws Exception {
        WebView web = (WebView) host.current().findViewById(R.id.webView);
        // Two history entries, so the page can go back one step.
        shadowOf(web).pushEntryToHistory(AppConfig.getH5Url() + "index.html");
        shadowOf(web).pushEntryToHistory(AppConfig.getH5Url() + "second.html");
        host.run("back");
        // The first back goes back in the web history, not closing the page.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(AppConfig.getH5Url() + "index.html", web.getUrl());
        assertTrue(host.current() instanceof AppWebViewActivity);
        // With no earlier entry left, back closes the page and returns to MainActivity.
        host.run("back");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void netErrorPageLoadsThePageAgainOnTap() throws Exception {
        WebView web = (WebView) host.current().findViewById(R.id.webView);
        // A host lookup error on the page's url switches to the network error view.
        web.getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", AppConfig.getH5Url() + "index.html");
        assertTrue(host.run("screen").contains(host.current().getString(R.string.base_network_error)));
        host.run("tap errorView");
        // Tapping the error view shows the container again and hides the error view.
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.container).getVisibility());
        assertEquals(View.GONE, host.current().findViewById(R.id.errorView).getVisibility());
    }

    @Test
    public void coursePageLoadsItsBeansUrlAndShowsItsHint() throws Exception {
        String url = AppConfig.WebUrls.COURSE_URL_PREFIX + "?id=5";
        // A bean holding only the url, built from JSON by Gson.
        CourseWebBean bean = new Gson().fromJson("{url:'" + url + "'}", CourseWebBean.class);
        // ARouter is called directly because Host's route command can only pass string, int, long
        // and boolean extras, not a Parcelable.
        ARouter.getInstance().build("/course/web/webview").withParcelable("courseBean", bean).withInt("execStatus", 1)
                .navigation(host.current());
        // Settling lets Host pick up the started activity so that it becomes current.
        host.settle();
        assertTrue(host.current() instanceof CourseWebViewActivity);
        assertEquals(url, shadowOf((WebView) host.current().findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(host.run("screen").contains("课程页面会播放声音，请在家长陪同下学习哦~"));
    }

    @Test
    public void invalidTokenOfALoggedOutUserOpensTheLogin() throws Exception {
        // With the logged-in flag cleared, tokenInvalid opens SplashActivity.
        SpUtils.setLoggedIn(false);
        host.run("js tokenInvalid");
        assertEquals("ai.zile.app.login.login.SplashActivity", host.current().getClass().getName());
    }
}

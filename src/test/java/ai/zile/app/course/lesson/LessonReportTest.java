/*
 * Checks the report screens that close a lesson's sections, with a family of one kid, id 7, signed
 * in and the app booted against the test server. Most tests first hand in a work through
 * CourseRequests so the server holds it. They then open a report by route, act on its buttons and
 * dialogs through tap(), and assert on toasts, the next screen, the intents sent out of the app,
 * or the state the server keeps under courseState. The helpers find views by their shown text, so
 * a changed label breaks the lookup.
 */
package ai.zile.app.course.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.web.AppWebViewActivity;
import ai.zile.app.course.R;
import ai.zile.app.course.api.CourseRequests;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.RefreshStarBean;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity;
import ai.zile.app.course.lesson.sections.report.word.ReportActivity;
import ai.zile.host.Host;
import ai.zile.server.StubServer;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The reports at the end of a lesson's sections, for kid 7 signed in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LessonReportTest {
    private final Host host = new Host();

    @Before
    public void login() throws Exception {
        // The session's single kid has id 7, which is the key that the server's state and the
        // reports below use.
        SignIn.as(host, "{uid:'u1', token:'t1', phone:'13800000000', nickName:'小明爸爸', avatarUrl:'',"
                + " deviceId:'d1', kids:[{kidId:'7', uid:'u1', name:'小明', fullName:'Tom', gender:1, birthday:'2020-01-01'}]}");
        host.boot(true);
        host.run("wait 1200");
    }

    @After
    public void close() {
        host.close();
    }

    /** Kid 7's show-time work of lesson 1001 (section 21) handed in, as the show-time report hands it in. */
    private void submitWork() throws Exception {
        // Hands in lesson 1001's work for section 21 of course 101 with the values 3 and 12, which
        // the reports then show; subscribe() starts the request and settle() lets it finish.
        CourseRequests.submitWork(101, "7", 1001, 21, "u1", 3, 12, new ArrayList<>()).subscribe();
        host.settle();
    }

    private JsonObject work() {
        // Reads the server's record of lesson 1001's work for kid 7. Tests also change its fields
        // in place, such as publish, first and reportTime, to set up what the report reads next.
        return host.server.data.getAsJsonObject("courseState").getAsJsonObject("kid:7")
                .getAsJsonObject("works").getAsJsonObject("1001");
    }

    /** The section events the server holds for kid 7, by "sectionId:event". */
    private JsonObject events() {
        JsonObject all = host.server.data.getAsJsonObject("courseState");
        // Unlike work(), this returns an empty object when there is no course state, kid entry or
        // event map yet, so has() reads false.
        return all == null || !all.has("kid:7") || !all.getAsJsonObject("kid:7").has("sectionEvents") ? new JsonObject()
                : all.getAsJsonObject("kid:7").getAsJsonObject("sectionEvents");
    }

    private long calls(String call) {
        // Counts exact matches in the server's call log, whose entries read as a method and a
        // path, such as "PUT /aienglish-course/api/v1/work/shared".
        return host.server.calls.stream().filter(call::equals).count();
    }

    private TextView text(String text) {
        for (View v : host.views()) {
            // Returns the first TextView whose text equals the given one, or null.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        return null;
    }

    /** Taps the shown text: a button, or an item of a dialog's list. */
    private void tap(String text) throws Exception {
        View v = text(text);
        if (v == null) {
            List<String> shown = new ArrayList<>();
            // The failure lists every shown text with the current activity and dialog, so a
            // missing label can be told apart from a wrong screen.
            for (View w : host.views()) if (w instanceof TextView) shown.add(((TextView) w).getText().toString());
            throw new AssertionError("no text " + text + " on " + host.current() + " " + host.dialog() + ": " + shown);
        }
        // An item in a dialog's list reaches the list's item-click listener only through
        // performItemClick, so plain performClick is kept for other views.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        host.settle();
    }

    private void openReport() throws Exception {
        // The route command passes typed int extras for course 101, lesson 1001 and section 21,
        // the same ids that submitWork uses.
        host.run("route /course/word/report courseId:int=101 lessonId:int=1001 sectionId:int=21");
    }

    /** The report is taller than the screen: its buttons show once it is scrolled down. */
    private void scrollDown() throws Exception {
        ((ScrollView) root()).fullScroll(View.FOCUS_DOWN);
        host.settle();
    }

    private View root() {
        // The report's root view is the first child of the base container; scrollDown() needs it
        // to be a ScrollView.
        return ((ViewGroup) host.current().findViewById(ai.zile.app.base.R.id.container)).getChildAt(0);
    }

    private static void installWechat() {
        // Registers a package under WeChat's package name with a signature, so the share path
        // finds the app installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @Test
    public void theWorkReportShowsTheWorkAndItsFirstVisitCommitsItThenOpensItsPage() throws Exception {
        submitWork();
        openReport();
        assertTrue(host.current() instanceof ReportActivity);
        // The first visit of an unpublished work opens a dialog whose button commits the work.
        assertTrue(host.dialog() != null);
        tap("提交作品");
        // The commit publishes the work on the server, toasts the published text and records a
        // section_progress event for section 21.
        assertTrue(work().get("publish").getAsBoolean());
        assertEquals("已发布，查看作品", ShadowToast.getTextOfLatestToast());
        assertTrue(events().has("21:section_progress"));
        assertTrue(text("小明的学习报告") != null && text("3") != null && text("12") != null);
        scrollDown();
        host.run("tap btnPrimary");
        assertTrue(host.current() instanceof AppWebViewActivity);
        // After the scroll, the primary button opens the work wall page in the app's web view for
        // lesson 1001 and type 0.
        assertTrue(host.current().getIntent().getStringExtra("url").endsWith("workWall?lessonId=1001&type=0"));
    }

    @Test
    public void aPublishedWorkOffersItsPageOnlyAndAFailedCommitOffersTheCommitAgain() throws Exception {
        submitWork();
        // Since the work is marked published on the server before the report opens, there is no
        // dialog and the primary button shows the published label.
        work().addProperty("publish", true);
        openReport();
        assertNull(host.dialog());
        scrollDown();
        assertEquals("已发布，查看作品", ((TextView) host.find("btnPrimary")).getText().toString());

        // handed in again: unpublished, seen before; the server then holds another time than the screen
        submitWork();
        work().addProperty("first", false);
        openReport();
        assertNull(host.dialog());
        scrollDown();
        // The changed time makes the commit that follows fail, so publish stays false and the
        // button offers the commit again.
        work().addProperty("reportTime", 1L);
        host.run("tap btnPrimary");
        assertFalse(work().get("publish").getAsBoolean());
        assertEquals("提交作品", ((TextView) host.find("btnPrimary")).getText().toString());
    }

    @Test
    public void theFirstShareMarksTheWorkSharedAndALaterShareOnlyGoesToWechat() throws Exception {
        installWechat();
        submitWork();
        openReport();
        // back closes the first-visit dialog so the share button can be reached.
        host.run("back");
        scrollDown();
        for (int share = 0; share < 2; share++) {
            tap("分享到微信");
            tap("发送给微信好友");
            // A dialog left after sending is closed, so the next round starts on the report.
            if (host.dialog() != null) host.run("back");
        }
        assertTrue(work().get("sharedBefore").getAsBoolean());
        // Two shares make only one call that marks the work shared; the second share only goes out
        // to WeChat.
        assertEquals(1, calls("PUT /aienglish-course/api/v1/work/shared"));
        // host.outside holds the intents sent out of the app, one per share. The second one's
        // extras rebuild a request to a chat session whose image is a file that exists.
        assertEquals(2, host.outside.size());
        SendMessageToWX.Req req = new SendMessageToWX.Req(host.outside.get(1).getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(new java.io.File(((WXImageObject) req.message.mediaObject).imagePath).isFile());
    }

    @Test
    public void aShareWhileTheReportIsNotLoadedSaysSo() throws Exception {
        installWechat();
        // The report-detail request fails with code 50000, so the report has no data when the
        // share is tapped.
        host.server.on("GET", "aienglish-course/api/v1/report/detail", r -> {
            throw new StubServer.Fail(50000, "busy");
        });
        openReport();
        scrollDown();
        tap("分享到微信");
        assertEquals("报告数据有误，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQuizReportPushesToTheBoundSpeakerOnly() throws Exception {
        submitWork();
        // With a bound device id set, the push goes to that device and the server records it under
        // device:d1.
        SpUtils.setDeviceId("d1");
        host.run("route /course/quiz/report courseId:int=101 lessonId:int=1001 sectionId:int=21");
        assertTrue(text("获得 3 颗星") != null);
        tap("推送到设备");
        assertEquals("已推送课程至Max设备", ShadowToast.getTextOfLatestToast());
        JsonObject pushed = host.server.data.getAsJsonObject("courseState").getAsJsonObject("device:d1").getAsJsonObject("pushed");
        // Takes the first pushed entry's content; only one push has been made at this point.
        JsonObject content = pushed.entrySet().iterator().next().getValue().getAsJsonObject().getAsJsonObject("content");
        assertEquals(1001, content.get("lessonId").getAsInt());
        assertTrue(content.get("lessonCoverUrl").getAsString().endsWith("media/lesson1001.png"));

        // Without a device id the push is refused with a toast and nothing new is recorded, so the
        // pushed map still holds one entry.
        SpUtils.setDeviceId(null);
        tap("推送到设备");
        assertEquals("设备休眠或断网，无法推送", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pushed.size());
    }

    private void openHowTo(String path, LevelType type) throws Exception {
        // Opens a video report for section 31 with the level type as a serializable extra; the
        // type picks the background and the star value checked below.
        ARouter.getInstance().build(path).withInt("courseId", 101).withInt("lessonId", 1001).withInt("sectionId", 31)
                .withSerializable("levelType", type).navigation(host.current());
        host.settle();
    }

    @Test
    public void theVideoReportGivesItsLevelTypesStarsAndItsSubmitCompletesTheLevel() throws Exception {
        List<Integer> stars = new ArrayList<>();
        // Collects the star values posted on the event bus under key 6 while the three reports are
        // opened.
        EventBus.getInstance().toObservable(6, RefreshStarBean.class).subscribe(bean -> stars.add(bean.getStars()));
        openHowTo("/courselesson/video/report", LevelType.REVIEW);
        Activity report = host.current();
        assertTrue(report instanceof HowToReportActivity);
        // A REVIEW level gets the review background.
        assertEquals(R.drawable.course_bg_video_report_review,
                shadowOf(root().getBackground()).getCreatedFromResId());
        tap("完成");
        assertTrue(report.isFinishing());
        // Tapping done finishes the report and completes section 31 with 3 stars.
        assertEquals(3, events().getAsJsonObject("31:section_complete").getAsJsonObject("report").get("stars").getAsInt());

        openHowTo("/courselesson/video/report", LevelType.HOW_TO);
        openHowTo("/courselesson/video/report", LevelType.VIDEO);
        // The three openings post two star values in all, 3 then 1, and the last one, VIDEO, shows
        // the plain video background.
        assertEquals(List.of(3, 1), stars);
        assertEquals(R.drawable.course_bg_video_report,
                shadowOf(root().getBackground()).getCreatedFromResId());
    }

    @Test
    public void theSystemVideoReportCompletesTheLevelOnlyWhenDone() throws Exception {
        openHowTo("/courselesson/video/report/sys", LevelType.CARTOON);
        Activity report = host.current();
        assertTrue(report instanceof HowToReportSysActivity);
        // Exiting finishes the system report but records no section_complete; only the done button
        // records it.
        tap("退出");
        assertTrue(report.isFinishing());
        assertFalse(events().has("31:section_complete"));

        openHowTo("/courselesson/video/report/sys", LevelType.CARTOON);
        tap("完成");
        assertTrue(events().has("31:section_complete"));
    }

    @Test
    public void theGameResultsExitAndBackIconLeaveWithoutCompletingTheLevel() throws Exception {
        for (int leave = 0; leave < 2; leave++) {
            // The result screen opens for section 41 with a star total of 2. It is left once by
            // its exit text and once by its back icon, the first child of its root.
            host.run("route /course/game/result sectionId:int=41 starTotalCount:int=2");
            Activity result = host.current();
            if (leave == 0) {
                tap("退出");
            } else {
                ((ViewGroup) root()).getChildAt(0).performClick();
                host.settle();
            }
            assertTrue(result.isFinishing());
        }
        // Neither way of leaving records section_complete for section 41.
        assertFalse(events().has("41:section_complete"));
    }
}

/*
 * Drives a signed-in parent through the device tab, speaker binding and the punch-card flow, with
 * Robolectric and the shared Host. Each test calls start, which writes the session and the
 * matching server user, seeds a speaker record only when bound, and boots to the main screen.
 * After that, the test acts through host.run commands or EventBus posts, lets the UI catch up with
 * host.settle, and checks the views, the current activity and the same user JSON that the server
 * edits.
 */
package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.SignIn;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.device.bind.bilingual.BilingualBindActivity;
import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.device.punchcard.RemedyBabyInfoActivity;
import ai.zile.app.login.device.bind.BindDeviceActivity;
import ai.zile.app.schedule.punchcard.PunchCardActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.host.Host;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A signed-in parent (session set as the login sets it, the same user in the server's state) and their speaker. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBoundTest {

    private final Host host = new Host();
    /**
     * The server's copy of the signed-in user, as SignIn returns it; tests read deviceId, sku and
     * kids from it to see what the app saved.
     */
    private JsonObject user;

    @After
    public void close() {
        host.close();
    }

    /** Signs in, with the speaker bound or not, the course activated or not, and opens the main screen. */
    private void start(boolean bound, boolean activated) throws Exception {
        // The plan's createDate is four days before today, so with daysToLearn 30 the progress
        // line reads 4 of 30 days once the course is active.
        user = SignIn.as(host, "{uid:101, token:'t1', phone:'13800000000', nickName:'妈妈', deviceId:"
                + (bound ? "'ZL0001'" : "null") + ", sku:{status:" + (activated ? 1 : 0) + ", isBilingual:true},"
                + " plan:{id:7, currentLevel:2, levelId:3, levelName:'启蒙级', daysToLearn:30, createDate:'"
                + LocalDate.now().minusDays(4) + "'}, kids:[{kidId:1, uid:101, name:'明明', fullName:'小明', avatarUrl:''}]}");
        // Only a bound user gets a speaker record, so an unbound start has no speaker under ZL0001
        // on the server.
        if (bound) host.server.data.add("speakers", JsonParser.parseString("[{deviceId:'ZL0001', bindCode:'B7K2Q9', shadow:{battery:80}}]"));
        // The punch-card test picks from these term names; the second entry is the one it expects
        // stored on the kid.
        host.server.data.add("terms", JsonParser.parseString("['2024春季', '2024秋季']"));
        host.boot(true);
        // Waits in steps of 600 ms, at most six times, until the main screen is current; boot may
        // pass through other screens first.
        for (int i = 0; i < 6 && !(host.current() instanceof MainActivity); i++) host.run("wait 600");
        // Dismisses the dialog that may sit over the main screen, so later taps reach the tabs.
        if (host.dialog() != null) host.run("tap tv_confirm");
    }

    private boolean shown(int id) {
        // isShown is true only if the view and every ancestor are visible, so a hidden parent
        // frame also makes this false.
        return host.current().findViewById(id).isShown();
    }

    @Test
    public void scannedQrCodeBindsTheSeedSpeakerAndShowsTheDeviceTab() throws Exception {
        start(false, true);
        host.run("route /login/device/binddevice");
        assertTrue(host.current() instanceof BindDeviceActivity);
        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();

        // A scan that is not a bind link must leave the user unbound and switch the tip to the
        // retry text.
        host.run("scan hello");
        String retry = host.current().getString(ai.zile.app.login.R.string.login_scan_qrcode_tips3);
        assertTrue(((TextView) host.find("tvScanTips")).getText().toString().contains(retry));
        assertTrue(user.get("deviceId").isJsonNull());

        host.run("tap tvScanTips");
        // The bind code comes from the link's query; the server binds the speaker it holds under
        // that code, which here is ZL2026 and not the ZL0001 used elsewhere.
        host.run("scan https://vendor.example/bind?bindCode=K4M8P2");
        assertEquals("ZL2026", user.get("deviceId").getAsString());
        assertTrue(host.current() instanceof BilingualBindActivity);
        host.run("tap btnBindStart");
        assertTrue(host.current() instanceof MainActivity);
        // Page 2 of the main pager is the device tab.
        assertEquals(2, ((ViewPager) host.current().findViewById(ai.zile.app.R.id.viewPager)).getCurrentItem());
        assertTrue(shown(R.id.contentView));
        assertEquals("启蒙级", ((TextView) host.current().findViewById(R.id.tvTaskName)).getText().toString());
    }

    @Test
    public void boundTabShowsActivationUntilTheCourseIsActivatedThenTheLevel() throws Exception {
        start(true, false);
        host.run("tap nav_schedule");
        assertTrue(shown(R.id.framelayout));
        assertFalse(shown(R.id.contentView));

        // Activating on the server alone is not enough: posting event 5 with 2 makes the tab
        // reload, and only then does the level content replace the activation frame.
        user.getAsJsonObject("sku").addProperty("status", 1);
        EventBus.getInstance().post(5, 2);
        host.settle();
        assertTrue(shown(R.id.contentView));
        assertEquals("已学习 4 / 30 天", ((TextView) host.current().findViewById(R.id.tvProgress)).getText().toString());
    }

    @Test
    public void switchToTaskEventOpensTheTaskTab() throws Exception {
        start(true, true);
        host.run("tap nav_schedule");
        ViewPager pages = null;
        // The pager that matters is inside the DeviceFragment's own view, not the activity's
        // top-level pager.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) if (f instanceof DeviceFragment) pages = f.getView().findViewById(R.id.scheduleViewPager);
        pages.setCurrentItem(1);
        // Event 25 with 0 must move the inner pager from page 1 back to page 0.
        EventBus.getInstance().post(25, 0);
        host.settle();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void punchCardRefusesAFutureDateAndAsksTheTermFirst() throws Exception {
        start(true, true);
        host.run("tap nav_schedule");
        // Event 31 carries the chosen day as JSON; tomorrow's date must be refused with a toast
        // and no screen change.
        EventBus.getInstance().post(31, "{date:'" + LocalDate.now().plusDays(1) + "', punch:false}");
        host.settle();
        host.run("tap PunchCard");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不能提前打卡"));

        EventBus.getInstance().post(31, "{date:'" + LocalDate.now() + "', punch:false}");
        host.settle();
        host.run("tap PunchCard");
        assertTrue(host.current() instanceof RemedyBabyInfoActivity);
        // Only the number is filled in, so submit stays on the form and shows the incomplete-info
        // toast.
        host.run("type tvNumber02 12");
        host.run("tap btnSubmit");
        assertEquals("请完善信息喔~", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof RemedyBabyInfoActivity);

        host.run("tap tvNumber01");
        ListView terms = host.dialog().findViewById(android.R.id.list);
        // Index 1 selects the second term from the server list; the app stores it on the first kid
        // as semesterNo.
        terms.performItemClick(null, 1, 1);
        host.settle();
        host.run("tap btnSubmit");
        assertEquals("2024秋季", user.getAsJsonArray("kids").get(0).getAsJsonObject().get("semesterNo").getAsString());
        assertTrue(host.current() instanceof PunchCardActivity);
        // The extra joins the term, the number 12 and the kid's fullName, not the short name.
        assertEquals("2024秋季期 No.12号 小明", host.current().getIntent().getStringExtra("No"));
    }
}

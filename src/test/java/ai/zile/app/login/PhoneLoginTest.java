/*
 * Tests phone-and-code login and the area-code picker on top of the Host and its server. Tests
 * either start from the main screen's me tab or use openLogin, which routes straight to
 * LoginActivity with loginType 1. The SMS code is read back from the server's smsCodes record,
 * keyed by area code and phone, and typed in. The session is then checked through SpUtils against
 * the server's user record. Picker tests search, clear and pick within AreaSelectorActivity, and
 * one test holds the area load back with a scheduler that never runs.
 */
package ai.zile.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.login.device.area.AreaSelectorActivity;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.view.grouplist.IndexBar;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.host.Host;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone and SMS code login and the area-code picker, from the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    private void openLogin() throws Exception {
        host.boot(true);
        host.run("wait 1200");
        host.run("tap tv_confirm");
        // The route passes loginType as an int extra of 1.
        host.run("route /login/login/ loginType:int=1");
        assertTrue(host.current() instanceof LoginActivity);
    }

    /** The me tab's page: the pager does not lay a newly chosen page out here, so it is read off the adapter. */
    private View meTab() {
        ViewPager pager = host.current().findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The code the server texted to the phone, as its log shows it. */
    private String smsCode(String phone) {
        JsonObject codes = host.server.data.getAsJsonObject("smsCodes");
        // Keys combine the +86 default area code, a space and the phone number.
        return codes.get("+86 " + phone).getAsString();
    }

    @Test
    public void phoneLoginSavesTheSessionAndTheMeTabShowsTheServerName() throws Exception {
        // an account whose baby has a name: a new account's login opens the baby info first
        host.server.data.add("users", JsonParser.parseString("[{uid: '5', phone: '13800138000', nickName: '小明爸爸',"
                + " kids: [{kidId: 9, uid: '5', name: '小明', fullName: 'Ming'}]}]"));
        host.boot(true);
        host.run("wait 1200");
        host.run("tap tv_confirm");
        host.run("tap nav_user");
        // The view is clicked directly, because the me tab page is not laid out in the pager.
        meTab().findViewById(R.id.tvParentName).performClick();
        host.settle();
        host.run("tap phoneFrame");
        host.run("tap btn_phone_login");
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("手机号登录", text("tvTitle"));
        host.run("type etPhone 13800138000");
        host.run("tap tvSendCode");
        assertEquals("验证码已发送", text("tvHint"));
        // The code typed is the one the server stored, so login must succeed.
        host.run("type etCode " + smsCode("13800138000"));
        host.run("tap btnLogin");

        assertTrue(host.current() instanceof MainActivity);
        JsonObject user = host.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(SpUtils.isLogin());
        // The stored token and uid have to match the record the server issued at login.
        assertEquals(user.get("token").getAsString(), SpUtils.getToken());
        assertEquals(user.get("uid").getAsString(), SpUtils.getUserId());
        assertEquals("小明爸爸", ((TextView) meTab().findViewById(R.id.tvParentName)).getText().toString());
        host.run("tap nav_course");
        // After login, the course tab shows four tabs.
        assertEquals(4, ((TabLayout) host.find("tabLayout")).getTabCount());
    }

    @Test
    public void areaPickerFiltersAndReturnsTheTappedCode() throws Exception {
        openLogin();
        host.run("tap tvAreaCode");
        assertTrue(host.current() instanceof AreaSelectorActivity);
        IndexBar index = (IndexBar) host.find("indexBar");
        // The index bar runs from A to Z.
        assertEquals("A", index.getIndexArray()[0]);
        assertEquals("Z", index.getIndexArray()[index.getIndexArray().length - 1]);
        host.run("type searchEdit 日本");
        host.run("wait 200");
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // Searching filters the list down to one area.
        assertEquals(1, list.getAdapter().getItemCount());
        host.run("tap tvAreaName");
        assertTrue(host.current() instanceof LoginActivity);
        // Picking an area returns to login with that area's code in the field.
        assertEquals("+81", text("tvAreaCode"));
    }

    @Test
    public void areaPickerSearchedThenClearedDrawsEachDecorationOnce() throws Exception {
        openLogin();
        host.run("tap tvAreaCode");
        host.run("type searchEdit 日本");
        host.run("wait 200");
        host.run("tap clearButton");
        host.run("wait 200");
        // Searching and then clearing reloads the list; the two decorations must not be added
        // again on each reload.
        assertEquals(2, ((RecyclerView) host.find("recyclerView")).getItemDecorationCount());
    }

    @Test
    public void typingBeforeTheAreasLoadKeepsThePickerOpen() throws Exception {
        openLogin();
        // A TestScheduler never runs its tasks unless it is advanced, so the area list never
        // finishes loading while the search text is typed.
        RxJavaPlugins.setIoSchedulerHandler(io -> new TestScheduler());
        try {
            host.run("tap tvAreaCode");
            host.run("type searchEdit 日本");
        } finally {
            // The handler is reset even if a step throws, so later tests in this JVM get the
            // normal io scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        assertTrue(host.current() instanceof AreaSelectorActivity);
    }

    @Test
    public void emptyOrMalformedPhoneAndWrongCodeAreRefused() throws Exception {
        openLogin();
        host.run("tap tvSendCode");
        assertEquals("请输入手机号", text("tvHint"));
        host.run("type etPhone 2380013800");
        host.run("tap tvSendCode");
        assertEquals("手机号格式不正确", text("tvHint"));
        // Neither refused phone may reach the server: no recorded call mentions sms.
        assertFalse(host.server.calls.stream().anyMatch(call -> call.contains("sms")));

        host.run("type etPhone 13800138000");
        host.run("tap tvSendCode");
        // Only the first digit is swapped between 1 and 2, so 123456 becomes 223456 and 523456
        // becomes 123456; the result always differs from the real code.
        String code = smsCode("13800138000"), wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
        assertNotEquals(code, wrong);
        host.run("type etCode " + wrong);
        host.run("tap btnLogin");
        assertEquals("验证码错误", text("tvHint"));
        assertTrue(host.current() instanceof LoginActivity);
        // A wrong code leaves the user on the login screen with no saved session.
        assertFalse(SpUtils.isLogin());
    }
}

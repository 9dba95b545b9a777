/*
 * Tests the login choice screen and WeChat sign-in from it. openSplash clears the static activity
 * stack, boots, dismisses the start dialog and routes to SplashActivity. The host's wechat command
 * sends an openid; depending on whether a server user has that openid, the app either saves a
 * session or opens phone binding with a bind code. The last test follows a new WeChat user through
 * phone binding and then signs in with WeChat again.
 */
package ai.zile.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.base.utils.ActivityStackManager;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.login.dialog.ContractDialogFragment;
import ai.zile.app.login.login.LoginActivity;
import ai.zile.app.login.login.SplashActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.host.Host;

import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login choice screen, and WeChat sign-in as WeChat answers it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    private void openSplash() throws Exception {
        // the activity stack is static: screens of earlier tests in this JVM would make the splash close itself
        ActivityStackManager.getActivityStack().clear();
        host.boot(true);
        host.run("wait 1200");
        host.run("tap tv_confirm");
        host.run("route /login/splash/");
        assertTrue(host.current() instanceof SplashActivity);
    }

    @Test
    public void phoneLoginWaitsForTheAgreement() throws Exception {
        openSplash();
        host.run("tap btn_phone_login");
        assertTrue(host.current() instanceof SplashActivity);
        // Without the agreement box ticked, phone login stays on the splash screen and shows a
        // toast.
        assertEquals("请先阅读并同意用户协议及隐私政策", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipOpensTheMainScreen() throws Exception {
        openSplash();
        host.run("tap agreementText");
        assertTrue(host.current() instanceof MainActivity);
        // Skipping opens the main screen without creating a session.
        assertFalse(SpUtils.isLogin());
    }

    @Test
    public void agreeingInTheContractDialogTicksTheBox() throws Exception {
        openSplash();
        host.run("tap tv_contract");
        assertTrue(((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag("ContractWebDialogFragment") instanceof ContractDialogFragment);
        host.run("tap btn_contract_agree");
        // Agreeing closes the dialog and ticks the agreement checkbox on the splash screen.
        assertTrue(host.dialog() == null);
        assertTrue(((CheckBox) host.find("checkboxContract")).isChecked());
    }

    @Test
    public void linkedWechatAccountLogsIn() throws Exception {
        openSplash();
        host.server.data.add("users", JsonParser.parseString("[{uid: '7', phone: '13900000000', nickName: '小明妈妈', "
                + "openid: 'wx-mom', kids: [{kidId: 21, uid: '7', name: '小明', fullName: 'Ming'}]}]"));
        // The server user's openid matches, so a session is saved for that user and their first
        // kid.
        host.run("wechat wx-mom");
        assertTrue(host.current() instanceof MainActivity);
        JsonObject user = host.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(SpUtils.isLogin());
        assertEquals(user.get("token").getAsString(), SpUtils.getToken());
        assertEquals("7", SpUtils.getUserId());
        assertEquals("21", SpUtils.getKidId());
    }

    @Test
    public void unlinkedWechatAccountGoesToBindAPhone() throws Exception {
        openSplash();
        host.server.data.add("users", new JsonArray());
        host.run("wechat wx-new");
        assertTrue(host.current() instanceof LoginActivity);
        JsonObject binds = host.server.data.getAsJsonObject("wechatBinds");
        // The server records one bind code per unlinked openid; since it is the only entry, the
        // first key is the one just made.
        String bindCode = binds.keySet().iterator().next();
        assertEquals("wx-new", binds.get(bindCode).getAsString());
        assertEquals(bindCode, host.current().getIntent().getStringExtra("bindCode"));
        // The login screen gets that bind code and loginType 0.
        assertEquals(0, host.current().getIntent().getIntExtra("loginType", -1));
        assertFalse(SpUtils.isLogin());
    }

    @Test
    public void accountSignedUpByWechatLogsInAgainWithItsBaby() throws Exception {
        openSplash();
        host.server.data.add("users", new JsonArray());
        host.run("wechat wx-new");
        host.run("type etPhone 13900002222");
        host.run("tap tvSendCode");
        host.run("type etCode " + host.server.data.getAsJsonObject("smsCodes").get("+86 13900002222").getAsString());
        host.run("tap btnLogin");
        JsonObject kid = host.server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("kids").get(0).getAsJsonObject();
        // An account made through WeChat binding gets a kid with no name yet, and that kid's id is
        // saved locally.
        assertFalse(kid.has("name"));
        assertEquals(kid.get("kidId").getAsString(), SpUtils.getKidId());

        host.run("route /login/splash/");
        // The agreement box must be ticked again before the second WeChat login.
        host.run("tap checkboxContract");
        host.run("wechat wx-new");
        // Logging in again with the same openid keeps the same kid.
        assertEquals(kid.get("kidId").getAsString(), SpUtils.getKidId());
    }
}

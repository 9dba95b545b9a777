/*
 * Checks the parent profile screen, opened by route from the main screen. Nickname and relation
 * changes reach the server while the screen is still open. A WeChat bind stores the openid and
 * replaces the saved session token. Leaving with an empty nickname is refused with a toast, and a
 * valid one is saved on back. A separate test delivers an album result to a recreated screen and
 * expects it to go to the cropper.
 */
package ai.zile.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.base.utils.CameraHelper;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.user.parent.ParentInfoActivity;
import ai.zile.host.Host;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The parent's profile: nickname and relation saved, WeChat bound, back checked. */
@RunWith(RobolectricTestRunner.class)
public class ParentInfoTest {

    private final Host host = new Host();

    /** A signed-in user, as the login leaves the session. */
    @Before
    public void signIn() {
        SignIn.as(host, "{uid: 'u1', token: 't1', phone: '13800138000', nickName: '大明',"
                + " kids: [{kidId: '101', uid: 'u1', name: '小明', fullName: 'Tom', gender: 1}]}");
    }

    @After
    public void close() {
        host.close();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void nicknameRelationAndWechatAreSavedAndAnEmptyNicknameKeepsTheScreen() throws Exception {
        host.boot(true);
        host.run("wait 1200");
        // The notice may not be showing at this point, so it is closed only when present.
        if (host.dialog() != null) host.run("tap tv_confirm");
        host.run("route /user/fragment/parentinfo from=user");
        assertTrue(host.current() instanceof ParentInfoActivity);
        assertEquals("大明", text("etNickName"));
        assertEquals("13800138000", text("tvPhone"));

        host.run("tap etNickName");
        host.run("type etNickName 大明2");
        host.run("tap tvRelation");
        host.run("tap screen_sure");
        // This is the user object inside the server's data, so later assertions see every update
        // the screen sends.
        JsonObject user = host.server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        // Both values are already on the server while the screen is still open, right after the
        // relation picker is confirmed.
        assertEquals("大明2", user.get("nickName").getAsString());
        assertEquals("爸爸", user.get("relation").getAsString());

        // The host's wechat command answers the bind with this openid. The server then records the
        // openid and issues a new token.
        host.run("wechat openid-42 wechat_sdk_bind");
        assertEquals("已绑定", text("tvWechat"));
        assertEquals("openid-42", user.get("openid").getAsString());
        assertNotEquals("t1", SpUtils.getToken());
        // The token saved in SpUtils matches the one the server now holds for the user.
        assertEquals(user.get("token").getAsString(), SpUtils.getToken());

        // Typing empty text clears the nickname, and back is then refused with a toast.
        host.run("type etNickName ");
        host.run("back");
        assertEquals("昵称不可以为空噢~", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof ParentInfoActivity);
        host.run("type etNickName 大明3");
        // With a valid nickname, back saves it to the server and returns to the main screen.
        host.run("back");
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("大明3", user.get("nickName").getAsString());
    }

    /** The system makes the screen anew while the album is open: the picture still goes to the cropper. */
    @Test
    public void aPictureReturnedToARecreatedScreenIsCropped() throws Exception {
        host.boot(true);
        // Setting up and then recreating the screen stands for the system rebuilding it while the
        // album is open.
        ActivityController<ParentInfoActivity> screen = Robolectric.buildActivity(ParentInfoActivity.class).setup().recreate();
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen.get()).callOnActivityResult(CameraHelper.REQUEST_ALBUM, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, shadowOf(screen.get()).getNextStartedActivityForResult().intent.getData());
    }
}

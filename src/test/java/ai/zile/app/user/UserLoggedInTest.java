/*
 * Checks the me tab and its screens for a user signed in through SignIn and stored in the stub
 * server. Setup boots the app and closes the main screen's notice, so every test starts on the
 * main screen. The user field holds the server's own record, so assertions read what the screens
 * sent: logout, favourite deletion and the token. Other tests cover the settings server row
 * depending on the base URL, the about version, the feedback counter, and favourites when the
 * server refuses or no speaker is bound.
 */
package ai.zile.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.SignIn;
import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.user.about.AboutActivity;
import ai.zile.app.user.favorite.FavoriteActivity;
import ai.zile.app.user.favorite.FavoriteFragment;
import ai.zile.app.user.setting.SettingActivity;
import ai.zile.host.Host;
import ai.zile.server.StubServer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** The me tab and its screens for a signed-in user: the session is set as the login sets it, the user put into the server. */
@RunWith(RobolectricTestRunner.class)
public class UserLoggedInTest {

    private final Host host = new Host();
    private JsonObject user;

    @Before
    public void logIn() throws Exception {
        // Of the three favourites, two have type 1 and one has type 2. deviceId is null, so no
        // speaker is bound.
        user = SignIn.as(host, "{uid:'u1', token:'t1', phone:'13800000000', nickName:'小明爸爸', avatarUrl:'',"
                + " deviceId:null, kids:[{kidId:'7', uid:'u1', name:'小明', fullName:'Tom', gender:1, birthday:'2020-01-01'}],"
                + " favorites:[{audioId:11, albumId:1, audioName:'小星星', imageUrl:'', type:1},"
                + " {audioId:12, albumId:1, audioName:'两只老虎', imageUrl:'', type:1},"
                + " {audioId:21, albumId:2, audioName:'三只小猪', imageUrl:'', type:2}]}");
        host.boot(true);
        host.run("wait 1200");
        host.run("tap tv_confirm");
    }

    @After
    public void close() {
        host.close();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void meTabShowsTheServersNamesAndItsRowsOpenTheirScreens() throws Exception {
        // The host commands return text, and their output becomes the assertion's message if the
        // name is missing.
        String screen = host.run("tap nav_user") + host.run("screen");
        assertTrue(screen, screen.contains("小明爸爸"));
        assertEquals("小明爸爸", text("tvParentName"));
        assertEquals("小明", text("tv_baby_name"));
        // With no device bound, the add-device entry is visible.
        assertEquals(View.VISIBLE, host.find("linearAddDevice").getVisibility());
        host.run("tap relativeSetting");
        assertTrue(host.current() instanceof SettingActivity);
        host.run("back");
        host.run("tap relativeFavorite");
        assertTrue(host.current() instanceof FavoriteActivity);
    }

    @Test
    public void settingsOfferTheServerOnlyOutsideProduction() throws Exception {
        host.run("route /user/fragment/setting");
        assertEquals(View.VISIBLE, host.find("layoutServer").getVisibility());
        host.run("back");
        String stub = AppConfig.getBaseUrl();
        // A null base URL makes the settings screen hide the server row. AppConfig is static, so
        // the stub URL is put back for the rest of the test.
        AppConfig.setBaseUrl(null);
        host.run("route /user/fragment/setting");
        assertEquals(View.GONE, host.current().findViewById(R.id.layoutServer).getVisibility());
        AppConfig.setBaseUrl(stub);
    }

    @Test
    public void logoutAfterItsDialogReturnsToALoggedOutMainScreen() throws Exception {
        host.run("route /user/fragment/setting");
        host.run("tap layoutLogout");
        ((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(String.valueOf(host.current()), host.current() instanceof MainActivity);
        assertFalse(SpUtils.isLogin());
        // After logout the server record no longer has a token, and SpUtils reports logged out.
        assertFalse(user.has("token"));
        host.run("tap nav_user");
        assertEquals("登录/注册", text("tvParentName"));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        host.run("route /user/fragment/about");
        assertTrue(host.current() instanceof AboutActivity);
        String version = host.current().getPackageManager().getPackageInfo(host.current().getPackageName(), 0).versionName;
        assertEquals("版本号 " + version, text("versionText"));
    }

    @Test
    public void feedbackCountsTheText() throws Exception {
        host.run("route /user/fragment/feedback");
        host.run("type etFeedback 声音太小了");
        // Five characters are typed, against a limit of 100.
        assertEquals("5/100", text("tvCount"));
    }

    @Test
    public void favouritesListAndDelete() throws Exception {
        host.run("route /user/activity/favorite");
        // The count is 2: only the two type 1 favourites are counted here, out of three.
        assertEquals("共2首", text("tvHeadTotal"));
        host.run("tap tvEdit");
        host.run("tap check");
        // The first row's check is ticked, so deleting removes audioId 11. The server keeps two
        // entries, with 12 first.
        host.run("tap deleteButton");
        assertEquals(2, user.getAsJsonArray("favorites").size());
        assertEquals(12, user.getAsJsonArray("favorites").get(0).getAsJsonObject().get("audioId").getAsInt());
        host.run("tap tvEdit");
        // Leaving edit mode by tapping tvEdit again sends no further change to the server list.
        assertEquals(12, user.getAsJsonArray("favorites").get(0).getAsJsonObject().get("audioId").getAsInt());
    }

    /** The server keeps a favourite that its row's dialog removes: the row stays. */
    @Test
    public void aFavouriteTheServerKeepsStaysInTheList() throws Exception {
        // Every dislike request now fails with status 500. The toast shows the server's message.
        host.server.on("POST", "favourite/api/v1/dislike", r -> {
            throw new StubServer.Fail(500, "系统繁忙");
        });
        host.run("route /user/activity/favorite");
        host.run("tap palyIcon");
        host.run("tap dialogRemove");
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        FavoriteFragment songs = (FavoriteFragment) ((FavoriteActivity) host.current()).getFragments().get(0);
        // The fragment still holds all three items, and the first row keeps its name.
        assertEquals(3, songs.getItems().size());
        assertEquals("小星星", text("tvName"));
    }

    @Test
    public void aFavouriteTappedPlaysInTheMainScreensPlayer() throws Exception {
        host.run("route /user/activity/favorite");
        host.run("tap RLitem");
        assertTrue(host.current() instanceof MainActivity);
        // Tapping a row returns to the main screen, where the player dialog fragment is added
        // under its tag.
        assertTrue(((MainActivity) host.current()).getSupportFragmentManager().findFragmentByTag("AudioPlayerDialogFragment").isAdded());
    }

    @Test
    public void aPushWithNoSpeakerIsRefused() throws Exception {
        host.run("route /user/activity/favorite");
        host.run("tap push");
        // With no device bound, the push is refused before any content/push request reaches the
        // server.
        assertEquals("设备休眠或断网，无法推送", ShadowToast.getTextOfLatestToast());
        assertTrue(host.server.calls.stream().noneMatch(call -> call.contains("content/push")));
    }
}

/*
 * Checks the baby profile screen for a signed-in user whose kid has an empty name. On the main
 * screen that empty name opens the form with no back arrow. The form checks its fields in a fixed
 * order and reports the first failure as a toast. A successful save writes to the stub server's
 * data and returns to the main screen. Two more tests cover the avatar: an upload that fails after
 * cropping, and album and camera results that reach the cropper after the screen has been
 * recreated.
 */
package ai.zile.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.base.utils.CameraHelper;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.user.baby.BabyInfoActivity;
import ai.zile.host.Host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The baby's profile: the main screen's onboarding with the screen's checks, and the avatar upload. */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoTest {

    private final Host host = new Host();

    /** A signed-in user, as the login leaves the session, whose kid has no full name yet. */
    @Before
    public void signIn() {
        // The kid's empty name is what makes the main screen ask for the baby's details after the
        // notice.
        SignIn.as(host, "{uid: 'u1', token: 't1', phone: '13800138000', nickName: '大明',"
                + " kids: [{kidId: '101', uid: 'u1', name: '', gender: 1}]}");
    }

    @After
    public void close() {
        host.close();
    }

    /** The start, with the main screen's notice closed when it shows. */
    private void start() throws Exception {
        host.boot(true);
        host.run("wait 1200");
        // The notice is not certain to show in this flow, so it is tapped only when a dialog is
        // present.
        if (host.dialog() != null) host.run("tap tv_confirm");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private String saveSays() throws Exception {
        host.run("tap tvSave");
        // This returns the latest toast of the whole test. A save that shows no toast would
        // therefore return an earlier message.
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject kid() {
        // Gson's getters hand back the object held in the server's data, not a copy. Edits made
        // before start are seen by the server, and reads after a save see what the server stored.
        return host.server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("kids").get(0).getAsJsonObject();
    }

    @Test
    public void mainScreenAsksForTheBabyAndSavesItOnceTheChecksPass() throws Exception {
        start();
        // The further second lets the main screen open the baby form after the notice is closed.
        host.run("wait 1000");
        assertTrue(host.current() instanceof BabyInfoActivity);
        assertEquals(View.GONE, host.current().findViewById(R.id.ivBack).getVisibility());

        // The checks run in order: nickname empty, English name empty, area empty, then the
        // nickname's characters.
        assertEquals("宝宝昵称不可以为空噢~", saveSays());
        host.run("type etName 小明!");
        // A value with "!" is refused as a whole and the field stays empty. A value with "|" is
        // accepted by the field but later fails the save's character check.
        assertEquals("", text("etName"));
        host.run("type etName 小明|");
        assertEquals("宝宝英文名不可以为空噢~", saveSays());
        host.run("type etFullName Tom");
        assertEquals("所在地区不可以为空噢~", saveSays());
        host.run("tap tvArea");
        host.run("tap screen_sure");
        // Confirming the area picker without changes takes its first entries at every level.
        assertEquals("北京市, 北京市, 东城区", text("tvArea"));
        assertEquals("昵称填写异常，仅支持数字、汉字、字母", saveSays());

        host.run("type etName 小明");
        host.run("tap tvBirthday");
        // Confirming the birthday picker unchanged gives today's date. The final assertion expects
        // it in yyyy-MM-dd form.
        host.run("tap screen_sure");
        host.run("tap tvRelation");
        host.run("tap screen_sure");
        // The kid starts with gender 1, and choosing the girl button changes the stored value to
        // 2.
        host.run("tap rbGirl");
        assertEquals("保存宝宝信息成功", saveSays());

        assertTrue(host.current() instanceof MainActivity);
        JsonObject kid = kid();
        assertEquals("小明", kid.get("name").getAsString());
        assertEquals("Tom", kid.get("fullName").getAsString());
        assertEquals(2, kid.get("gender").getAsInt());
        assertEquals("爸爸", kid.get("relation").getAsString());
        assertEquals("东城区", kid.get("area").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), kid.get("birthday").getAsString());
    }

    /** The cropper answers without having written the picture: the upload fails and the avatar stays. */
    @Test
    public void anAvatarThatCannotBeUploadedIsReported() throws Exception {
        ResolveInfo album = new ResolveInfo();
        album.activityInfo = new android.content.pm.ActivityInfo();
        album.activityInfo.packageName = "com.android.gallery";
        album.activityInfo.name = "Gallery";
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Registering a gallery activity for ACTION_PICK on images gives the album choice an app
        // to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, album);
        kid().addProperty("fullName", "Tom");
        start();
        // from=user opens the form the way the me tab does, not through the onboarding path.
        host.run("route /user/baby/babyinfo from=user");
        Activity screen = host.current();

        host.run("tap ivAvatar");
        host.run("tap tvAlbum");
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The result is delivered to the request whose started intent matches pick, so the screen
        // treats it as the album's answer and goes on to crop.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        host.settle();
        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(picture, "image/*");
        // The crop answer has no data and nothing was written to the picture file. The screen
        // still asks the server for an upload URL, but no storage entry is ever created.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        host.settle();

        assertEquals("头像上传失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.server.calls.contains("GET /user/api/v1/avatar/upload_url"));
        assertFalse(host.server.data.has("storage"));
    }

    /** The system makes the screen anew while the album, then the camera, is open: each picture still goes to the cropper. */
    @Test
    public void aPictureReturnedToARecreatedScreenIsCropped() throws Exception {
        kid().addProperty("fullName", "Tom");
        start();
        // Recreating right after setup rebuilds the screen as the system does while the album is
        // open. The result then reaches a fresh instance that must still route it to the cropper.
        ActivityController<BabyInfoActivity> screen = Robolectric.buildActivity(BabyInfoActivity.class).setup().recreate();
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen.get()).callOnActivityResult(CameraHelper.REQUEST_ALBUM, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(picture, shadowOf(screen.get()).getNextStartedActivityForResult().intent.getData());

        screen.recreate();
        // A camera result carries no data, so the cropper gets the file the screen chose before
        // leaving. That file is shared through the app's FileProvider authority with read
        // permission granted.
        shadowOf(screen.get()).callOnActivityResult(CameraHelper.REQUEST_CAMERA, Activity.RESULT_OK, null);
        Intent crop = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals("ai.zile.app.fileprovider", crop.getData().getAuthority());
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}

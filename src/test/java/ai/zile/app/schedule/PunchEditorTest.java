/*
 * Robolectric tests that drive the punch card editor through the Host harness and its server, and
 * check the blocks the editor keeps and hands back. Before each test, signIn signs in user u1,
 * seeds a check-in with checkId 7 for the editor's uploads, and registers a gallery activity so
 * the image pick resolves. Each test opens the editor through openEditor with its starting blocks
 * as JSON. The helpers read the adapter's block list, the on-screen rows, the count of stored
 * uploads and the result intent. Uploads finish asynchronously, so assertions after a pick first
 * poll with until.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;
import ai.zile.app.schedule.punchcard.editor.RecyclerListAdapter;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewVideoActivity;
import ai.zile.host.Host;
import ai.zile.server.StubServer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The punch card's block editor and its two previews. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PunchEditorTest {
    /**
     * The intent the gallery is registered for in signIn and the one passed to receiveResult;
     * receiveResult looks up the editor's started pick by this intent, so the editor's pick must
     * match it.
     */
    private static final Intent PICK_IMAGE = new Intent(Intent.ACTION_PICK)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

    /**
     * A new harness per test instance; close releases it after each test.
     */
    private final Host host = new Host();

    @Before
    public void signIn() {
        SignIn.as(host, "{uid: 'u1', token: 't1', phone: '13800138000',"
                + " kids: [{kidId: '101', uid: 'u1', name: '小明'}]}");
        // the day's check-in that the editor's uploads belong to
        host.server.data.add("checkIns", JsonParser.parseString("{u1: {'2026-12-16': {checkId: 7, date: '2026-12-16', status: ''}}}"));
        // the phone's gallery
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "Gallery";
        // Registering the resolve info lets the package manager resolve PICK_IMAGE to an activity,
        // so the editor finds a gallery when it starts the pick.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(PICK_IMAGE, gallery);
    }

    @After
    public void close() {
        host.close();
    }

    private NewEditorActivity openEditor(String blocks) throws Exception {
        // Boots the app and then waits 1200 ms of host time so startup can finish before routing.
        host.boot(true);
        host.run("wait 1200");
        // A dialog left from startup is confirmed away so it does not sit over the editor.
        if (host.dialog() != null) host.run("tap tv_confirm");
        // checkId is passed as an int and is the 7 seeded in signIn; editData is the raw JSON
        // array that becomes the initial blocks.
        host.run("route /schedule/fragment/editor title=亲子时光 checkId:int=7 editData=" + blocks);
        // The cast throws ClassCastException if the route did not land on the editor.
        return (NewEditorActivity) host.current();
    }

    private static List<EditItemBean> blocks(NewEditorActivity editor) {
        RecyclerView list = editor.findViewById(R.id.recyclerView);
        // Reads the adapter's data directly, so each call reflects inserts and moves made since
        // the last one.
        return ((RecyclerListAdapter) list.getAdapter()).getData();
    }

    /** The row of a block, or the last (add) row for -1. */
    private static View row(NewEditorActivity editor, int position) {
        RecyclerView list = editor.findViewById(R.id.recyclerView);
        // Works by child index, so a block's position matches its row only while every row is laid
        // out from the top; -1 picks the last child, the add row.
        return list.getChildAt(position < 0 ? list.getChildCount() - 1 : position);
    }

    private void until(BooleanSupplier done) throws Exception {
        // Polls at most 50 times with 100 ms waits, about 5 seconds of host time, and stops as
        // soon as the condition holds.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) host.run("wait 100");
        // Fails the test if the condition never became true within the polls.
        assertTrue(done.getAsBoolean());
    }

    /** A small photo file; the picture decoder is told its size. */
    private static Uri picture(int width, int height) throws Exception {
        // The file name depends on the width, so pictures of different widths get separate files,
        // and a repeated width reuses the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is not a real image; the size comes from the decoder hints below.
            out.write(new byte[1024]);
        }
        // Ties this path to the given size, so the decoded picture reports it; for example
        // picture(40, 30) makes the photo block's width 40.
        ShadowBitmapFactory.provideWidthAndHeightHints(file.getAbsolutePath(), width, height);
        return Uri.fromFile(file);
    }

    private int stored() {
        // Counts the entries in the server's storage object, and gives 0 before anything has been
        // stored.
        return host.server.data.has("storage") ? host.server.data.getAsJsonObject("storage").size() : 0;
    }

    @SuppressWarnings("unchecked")
    private static List<EditItemBean> result(Activity editor) {
        // The editor returns its blocks as a serializable list in the "userEditdata" extra of its
        // result intent.
        return (List<EditItemBean>) shadowOf(editor).getResultIntent().getSerializableExtra("userEditdata");
    }

    /** The blocks come in from the route; a text and an album photo (uploaded) are added; back hands all of them back. */
    @Test
    public void addsATextAndAnUploadedPhotoAndReturnsTheBlocks() throws Exception {
        NewEditorActivity editor = openEditor("[{\"type\":\"text\",\"text\":\"早上好\"}]");
        assertEquals("亲子时光", ((android.widget.TextView) host.find("tvTitle")).getText().toString());
        assertEquals("早上好", blocks(editor).get(0).getText());

        // Tapping the add row's text button opens an input dialog, and settle lets it show.
        row(editor, -1).findViewById(R.id.tvAddText).performClick();
        host.settle();
        ((EditText) host.dialog().findViewById(R.id.etEditContent)).setText("去公园");
        // Confirming appends the text after the existing block, at index 1.
        host.run("tap tvEditSure");
        assertEquals("去公园", blocks(editor).get(1).getText());

        // Adding from row 0 inserts after block 0, so the photo takes index 1 and pushes 去公园 to
        // index 2.
        row(editor, 0).findViewById(R.id.tvAddImage).performClick();
        host.settle();
        // Delivers the gallery's answer, a 40 by 30 picture, as the result of the editor's pick.
        shadowOf(editor).receiveResult(PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(picture(40, 30)));
        // The block appears only after the upload finishes, so the test polls until there are
        // three blocks.
        until(() -> blocks(editor).size() == 3);
        EditItemBean photo = blocks(editor).get(1);
        assertEquals(EditItemBean.IMAGE, photo.getType());
        assertTrue(photo.getImageUrl().startsWith(host.server.baseUrl() + "storage/"));
        assertEquals(40, photo.getWidth());
        assertEquals(1, stored());

        // Back finishes the editor and sets the result in on-screen order: text, photo, text.
        host.run("tap ivEditBack");
        assertTrue(editor.isFinishing());
        List<EditItemBean> back = result(editor);
        assertEquals("早上好", back.get(0).getText());
        assertEquals(photo.getImageUrl(), back.get(1).getImageUrl());
        assertEquals("去公园", back.get(2).getText());
    }

    /** A clip (as the clip screen hands it back) becomes a video block: its poster is uploaded, then the video. */
    @Test
    public void aClippedVideoIsUploadedAfterItsPoster() throws Exception {
        NewEditorActivity editor = openEditor("[]");
        row(editor, -1).findViewById(R.id.tvAddVideo).performClick();
        host.settle();
        // The next started activity is either none or a pick, depending on how the editor asks for
        // a video.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(pick == null || Intent.ACTION_PICK.equals(pick.getAction()));
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        // onActivityResult is called reflectively with request code 301 and the extras the clip
        // screen returns, the clip path under "trimVideo" and the poster path under "thumbImg",
        // without running that screen.
        java.lang.reflect.Method result = NewEditorActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(editor, 301, Activity.RESULT_OK, new Intent().putExtra("trimVideo", clip.getAbsolutePath())
                .putExtra("thumbImg", new File(picture(32, 18).getPath()).getAbsolutePath()));
        // The poster is uploaded before the video, so a block can exist before its videoUrl is
        // set; the test waits for both.
        until(() -> blocks(editor).size() == 1 && blocks(editor).get(0).getVideoUrl() != null);
        EditItemBean video = blocks(editor).get(0);
        assertEquals(EditItemBean.VIDEO, video.getType());
        // The block's width comes from the 32 by 18 poster.
        assertEquals(32, video.getWidth());
        assertTrue(video.getVideoUrl().endsWith(".mp4"));
        // Two stored objects: the poster and the clip.
        assertEquals(2, stored());
        assertTrue(host.dialog() == null);
    }

    /** A photo added after a block lands there even when another block is tapped while it uploads. */
    @Test
    public void aPhotoLandsWhereItWasAddedWhileAnotherBlockIsTapped() throws Exception {
        NewEditorActivity editor = openEditor("[{\"type\":\"text\",\"text\":\"一\"},{\"type\":\"text\",\"text\":\"二\"}]");
        // A pick after block 0 should put the photo at index 1.
        row(editor, 0).findViewById(R.id.tvAddImage).performClick();
        host.settle();
        shadowOf(editor).receiveResult(PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(picture(40, 30)));
        // Tapping the second block's edit button while the upload is in flight is what the test
        // guards against.
        row(editor, 1).findViewById(R.id.tvEditText).performClick();
        // Waits for the upload to reach storage, then 300 ms more for the block to be inserted.
        until(() -> stored() == 1);
        host.run("wait 300");
        // Three blocks with the photo between the two texts: the tap on row 1 did not move the
        // photo's insert position.
        assertEquals(3, blocks(editor).size());
        assertEquals("一", blocks(editor).get(0).getText());
        assertEquals(EditItemBean.IMAGE, blocks(editor).get(1).getType());
        assertEquals("二", blocks(editor).get(2).getText());
    }

    /** When the storage refuses a clip's poster, the upload dialog closes. */
    @Test
    public void aRefusedPosterClosesTheUploadDialog() throws Exception {
        NewEditorActivity editor = openEditor("[]");
        // From here every PUT to storage fails with 404, so the poster upload is refused.
        host.server.on("PUT", "storage/{key}", r -> {
            throw new StubServer.Fail(404, "no such upload");
        });
        java.lang.reflect.Method result = NewEditorActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(editor, 301, Activity.RESULT_OK, new Intent().putExtra("trimVideo", "/none.mp4")
                .putExtra("thumbImg", new File(picture(32, 18).getPath()).getAbsolutePath()));
        // Polls the server's call log until the first PUT has been attempted.
        until(() -> host.server.calls.stream().anyMatch(c -> c.startsWith("PUT")));
        // settle lets the failure reach the screen before the dialog and block list are checked.
        host.settle();
        assertTrue(host.dialog() == null);
        // No block is added for the refused clip.
        assertEquals(0, blocks(editor).size());
    }

    /** A block dragged from the top to the bottom comes back last, the others moving up. */
    @Test
    public void theResultFollowsAMove() throws Exception {
        NewEditorActivity editor = openEditor("[{\"type\":\"text\",\"text\":\"一\"},{\"type\":\"text\",\"text\":\"二\"},{\"type\":\"text\",\"text\":\"三\"}]");
        RecyclerListAdapter adapter = (RecyclerListAdapter) ((RecyclerView) editor.findViewById(R.id.recyclerView)).getAdapter();
        // Moving block 0 to position 2 gives the order 二, 三, 一.
        assertTrue(adapter.onItemMove(0, 2));
        // Position 3 is the add row, so a move onto it returns false.
        assertEquals(false, adapter.onItemMove(2, 3)); // the add row stays last
        host.run("back");
        List<String> texts = new ArrayList<>();
        for (EditItemBean block : result(editor)) texts.add(block.getText());
        assertEquals(List.of("二", "三", "一"), texts);
    }

    /** Tapping a photo opens its preview; "replace" takes another from the album, uploaded in the block's place. */
    @Test
    public void thePhotoPreviewReplacesThePicture() throws Exception {
        // Width 1 makes the later width of 60 show that the replacement took effect.
        NewEditorActivity editor = openEditor("[{\"type\":\"image\",\"imageUrl\":\"http://127.0.0.1:1/a.jpg\",\"width\":1,\"height\":1},{\"type\":\"text\",\"text\":\"好\"}]");
        row(editor, 0).findViewById(R.id.ivEditImage).performClick();
        host.settle();
        // Tapping a photo block's image opens PreViewImgActivity, which the test keeps as preview.
        assertTrue(host.current() instanceof PreViewImgActivity);
        Activity preview = host.current();

        host.run("tap tvPreReplace");
        // The pick was started by the preview, so the gallery result is delivered to the preview,
        // not the editor.
        shadowOf(preview).receiveResult(PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(picture(60, 20)));
        host.settle();
        // After the pick the preview has closed and the editor is current again.
        assertTrue(host.current() == editor);
        // The replaced block keeps index 0 and takes the new picture's width of 60 once its upload
        // finishes.
        until(() -> blocks(editor).get(0).getWidth() == 60);
        assertTrue(blocks(editor).get(0).getImageUrl().startsWith(host.server.baseUrl() + "storage/"));
        assertEquals("好", blocks(editor).get(1).getText());
        // Replacing changes no other block and adds none.
        assertEquals(2, blocks(editor).size());
    }

    /** Tapping a video block plays it in the video preview; back returns to the editor. */
    @Test
    public void aVideoBlockPlaysInItsPreview() throws Exception {
        NewEditorActivity editor = openEditor("[{\"type\":\"video\",\"imageUrl\":\"http://127.0.0.1:1/p.jpg\",\"videoUrl\":\"http://127.0.0.1:1/v.mp4\"}]");
        row(editor, 0).findViewById(R.id.ivEditImage).performClick();
        host.settle();
        assertTrue(host.current() instanceof PreViewVideoActivity);
        // The preview's JzvdStd player is found by R.id.jzVideo, and its data source must hold the
        // block's videoUrl.
        cn.jzvd.JzvdStd player = host.current().findViewById(R.id.jzVideo);
        assertEquals("http://127.0.0.1:1/v.mp4", player.jzDataSource.getCurrentUrl().toString());
        // The back button closes the preview and returns to the editor.
        host.run("tap ivVideoBack");
        assertTrue(host.current() == editor);
    }
}

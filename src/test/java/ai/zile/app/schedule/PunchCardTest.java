/*
 * Tests the day check-in screen. It covers the rows built from the day's detail, a text block
 * written in the editor, a photo or a clipped video added to Reading, saving a draft, publishing
 * with the share dialog, and leaving with or without edits. signIn runs before each test; stored
 * seeds the server's checkIns for user u1, and open boots the host if nothing is running and
 * routes to the screen for a date. Rows are compared by class through getItems, and tapRow scrolls
 * before clicking so the holder exists. Saves and uploads answer later, so until polls host time
 * before server data is read.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.schedule.bean.NotInfoBean;
import ai.zile.app.schedule.bean.PunchCardAudioHeadBean;
import ai.zile.app.schedule.bean.PunchCardFamilyHeadBean;
import ai.zile.app.schedule.bean.PunchCardReadBean;
import ai.zile.app.schedule.bean.PunchCardReadHeadBean;
import ai.zile.app.schedule.bean.PunchCardTripHeadBean;
import ai.zile.app.schedule.bean.PunchCardVideoBean;
import ai.zile.app.schedule.bean.PunchCardVideoHeadBean;
import ai.zile.app.schedule.bean.ReadingParamsBean;
import ai.zile.app.schedule.bean.SignInDetailBean;
import ai.zile.app.schedule.punchcard.PunchCardActivity;
import ai.zile.app.schedule.punchcard.clipvideo.TrimVideoActivity;
import ai.zile.app.schedule.punchcard.dialog.PunchShareDialog;
import ai.zile.app.schedule.punchcard.editor.NewEditorActivity;
import ai.zile.host.Host;
import ai.zile.server.StubServer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The day's check-in: its sections, a block written, a photo added, draft, publish and share, leaving with edits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PunchCardTest {
    /**
     * The photo pick request. The same Intent registers the gallery resolver and delivers the
     * result, so both must stay equal.
     */
    private static final Intent PICK_IMAGE = new Intent(Intent.ACTION_PICK)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

    /**
     * A new host per test instance, released in close.
     */
    private final Host host = new Host();

    @Before
    public void signIn() {
        // The session's user u1 is the key under which stored and checkIn reach the server's
        // check-ins.
        SignIn.as(host, "{uid: 'u1', token: 't1', phone: '13800138000',"
                + " kids: [{kidId: '101', uid: 'u1', name: '小明'}]}");
    }

    @After
    public void close() {
        host.close();
    }

    /** The check-in kept for the user on that day before the screen opens. */
    private void stored(String date, String checkIn) {
        // Replaces the whole checkIns member with one user and one day, so a test can seed only
        // one stored day; nextCheckId is set to 9 alongside.
        JsonObject days = new JsonObject();
        days.add(date, JsonParser.parseString(checkIn));
        JsonObject users = new JsonObject();
        users.add("u1", days);
        host.server.data.add("checkIns", users);
        host.server.data.addProperty("nextCheckId", 9);
    }

    private JsonObject checkIn(String date) {
        // Throws if nothing is stored for u1 on that date.
        return host.server.data.getAsJsonObject("checkIns").getAsJsonObject("u1").getAsJsonObject(date);
    }

    private PunchCardActivity open(String date) throws Exception {
        // Boots only when no activity is up, so a second open in the same test reuses the running
        // app. tv_confirm is tapped only if a dialog shows after startup.
        if (host.current() == null) {
            host.boot(true);
            host.run("wait 1200");
            if (host.dialog() != null) host.run("tap tv_confirm");
        }
        // Routes with the date, an empty avatar, No.7 and isIssued as a boolean false; No.7
        // reappears in the share title.
        host.run("route /schedule/fragment/punchcard date=" + date + " avatar= No=No.7 isIssued:boolean=false");
        return (PunchCardActivity) host.current();
    }

    private static List<Class<?>> rows(PunchCardActivity punch) {
        List<Class<?>> rows = new ArrayList<>();
        for (Object row : punch.getItems()) rows.add(row.getClass());
        return rows;
    }

    /** Taps a view of the first row of that class, scrolled into sight. */
    private void tapRow(PunchCardActivity punch, Class<?> row, int id) throws Exception {
        // indexOf gives -1 when no row of that class exists, and the lookup after it then fails.
        // Settling after the scroll lets the row bind before it is clicked.
        int at = rows(punch).indexOf(row);
        RecyclerView list = punch.findViewById(R.id.RC);
        list.scrollToPosition(at);
        host.settle();
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(id).performClick();
        host.settle();
    }

    private void until(BooleanSupplier done) throws Exception {
        // Up to 50 waits of 100 ms, 5 s of host time, then fails the test if the condition still
        // does not hold.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) host.run("wait 100");
        assertTrue(done.getAsBoolean());
    }

    /** What the speaker played fills the first three sections; a block written in Family Fun is saved as a draft. */
    @Test
    public void theDayShowsWhatWasPlayedAndAWrittenBlockIsSavedAsADraft() throws Exception {
        PunchCardActivity punch = open("2026-12-01");
        // With nothing stored, the rows come from the server's detail: the audio head, one history
        // entry with two tasks, one video and one reading, each under its head. Family Fun and
        // Trip each hold a NotInfoBean placeholder.
        assertEquals(List.of(PunchCardAudioHeadBean.class, SignInDetailBean.AudioHistoryBean.class,
                SignInDetailBean.AudioHistoryBean.TasksBean.class, SignInDetailBean.AudioHistoryBean.TasksBean.class,
                PunchCardVideoHeadBean.class, PunchCardVideoBean.class, PunchCardReadHeadBean.class,
                PunchCardReadBean.class, PunchCardFamilyHeadBean.class, NotInfoBean.class, PunchCardTripHeadBean.class,
                NotInfoBean.class), rows(punch));
        assertEquals("12月01日 打卡", ((TextView) punch.findViewById(R.id.dateInfo2)).getText().toString());
        // The history entry formats its total duration as minutes and seconds.
        assertEquals("2分5秒", ((SignInDetailBean.AudioHistoryBean) punch.getItems().get(1)).getTotalDurationstr());

        tapRow(punch, PunchCardFamilyHeadBean.class, R.id.editor);
        NewEditorActivity editor = (NewEditorActivity) host.current();
        RecyclerView blocks = editor.findViewById(R.id.recyclerView);
        // The last child of the editor's list holds tvAddText, which opens a dialog for the text.
        blocks.getChildAt(blocks.getChildCount() - 1).findViewById(R.id.tvAddText).performClick();
        host.settle();
        ((EditText) host.dialog().findViewById(R.id.etEditContent)).setText("去公园");
        host.run("tap tvEditSure");
        // Back from the editor puts the block right after Family Fun's head in place of its
        // placeholder, so Trip's head follows at once.
        host.run("tap ivEditBack");
        assertTrue(host.current() == punch);
        int family = rows(punch).indexOf(PunchCardFamilyHeadBean.class);
        assertEquals("去公园", ((EditItemBean) punch.getItems().get(family + 1)).getText());
        assertEquals(PunchCardTripHeadBean.class, rows(punch).get(family + 2));

        // save stores the day as SAVED, with the text as the first entry of familyFunParamsArray,
        // then finishes the screen.
        host.run("tap save");
        until(punch::isFinishing);
        JsonObject saved = checkIn("2026-12-01");
        assertEquals("SAVED", saved.get("status").getAsString());
        assertEquals("去公园", saved.getAsJsonArray("familyFunParamsArray").get(0).getAsJsonObject().get("text").getAsString());
    }

    /** Publishing tells the device tab the day is punched and opens the share of day 1, titled and briefed from the day. */
    @Test
    public void submittingPublishesTheDayAndOpensItsShare() throws Exception {
        // A draft with one text block gives submit something to publish; readingParams is kept as
        // a JSON string.
        stored("2026-12-01", "{checkId: 5, date: '2026-12-01', status: 'SAVED', readingParams: '[]',"
                + " familyFunParamsArray: [{type: 'text', text: '去公园'}]}");
        List<String> punched = new ArrayList<>();
        // Bus 31 carries the day's state as a JSON string with punch and date.
        EventBus.getInstance().toObservable(31, String.class).subscribe(punched::add);
        PunchCardActivity punch = open("2026-12-01");

        host.run("tap submit");
        // The share dialog opens only after publishing has answered, so the status is read after
        // waiting for it.
        until(() -> host.dialog() instanceof PunchShareDialog);
        assertEquals("PUBLISHED", checkIn("2026-12-01").get("status").getAsString());
        JsonObject state = JsonParser.parseString(punched.get(0)).getAsJsonObject();
        assertTrue(state.get("punch").getAsBoolean());
        assertEquals("2026-12-01", state.get("date").getAsString());
        // The title joins No.7 from the route, Day1 and the date; the brief comes from the day's
        // content.
        assertEquals("星光启蒙计划No.7 打卡Day1 12月01日", ((TextView) host.dialog().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Twinkle Twinkle Little Star", ((TextView) host.dialog().findViewById(R.id.tvBrief)).getText().toString());

        host.run("tap tvClose");
        assertTrue(punch.isFinishing());
    }

    /** Back with nothing changed just closes; after a photo is removed it asks, and keeping saves the draft without it. */
    @Test
    public void leavingWithAnEditAsksAndKeepingSavesIt() throws Exception {
        // readingParams stores one 4 by 3 photo as an escaped JSON string; only its row matters
        // here.
        String photo = "[{\"imageUrl\":\"http://127.0.0.1:1/r.jpg\",\"imageWidth\":4,\"imageHeight\":3}]";
        stored("2026-12-02", "{checkId: 5, date: '2026-12-02', status: 'SAVED', readingParams: '" + photo + "'}");
        PunchCardActivity punch = open("2026-12-02");
        // With nothing changed, back finishes at once; settling lets it close before the second
        // open reuses the running host.
        host.run("back");
        assertTrue(punch.isFinishing());
        host.settle();

        punch = open("2026-12-02");
        // Removing the only photo leaves a NotInfoBean right after Reading's head.
        tapRow(punch, ReadingParamsBean.ReadParamsBean.class, R.id.cancelIcon);
        assertEquals(NotInfoBean.class, rows(punch).get(rows(punch).indexOf(PunchCardReadHeadBean.class) + 1));
        // Now back keeps the screen open and asks. tvKeep saves the draft with readingParams as an
        // empty array string, and exactly one save call is made across both visits.
        host.run("back");
        assertFalse(punch.isFinishing());
        host.run("tap tvKeep");
        until(punch::isFinishing);
        assertEquals("[]", checkIn("2026-12-02").get("readingParams").getAsString());
        assertEquals(1, host.server.calls.stream().filter(c -> c.endsWith("check_in/save")).count());
    }

    /** A photo from the album is compressed, uploaded to the storage and shown at the end of Reading. */
    @Test
    public void anAlbumPhotoIsUploadedIntoReading() throws Exception {
        // Registers a gallery activity for the pick intent, so the package manager has something
        // to resolve it to.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.android.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(PICK_IMAGE, gallery);
        PunchCardActivity punch = open("2026-12-02");
        tapRow(punch, PunchCardReadHeadBean.class, R.id.camera);
        host.run("tap tvPicture");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg");
        // A real 40 by 30 JPEG, drawn under NATIVE graphics, gives the compression and upload
        // actual image data.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the file's uri as the pick's result, as if the gallery had answered.
        shadowOf(punch).receiveResult(PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        until(() -> rows(punch).contains(ReadingParamsBean.ReadParamsBean.class));
        int reading = rows(punch).indexOf(ReadingParamsBean.ReadParamsBean.class);
        // The photo row lands at the end of Reading, between its head and Family Fun's head.
        assertEquals(PunchCardFamilyHeadBean.class, rows(punch).get(reading + 1));
        assertEquals(PunchCardReadHeadBean.class, rows(punch).get(reading - 1));
        String url = ((ReadingParamsBean.ReadParamsBean) punch.getItems().get(reading)).getImageUrl();
        // The row's url points into the server's storage with a checkin- prefix, and exactly one
        // object was stored.
        assertTrue(url.startsWith(host.server.baseUrl() + "storage/checkin-"));
        assertEquals(1, host.server.data.getAsJsonObject("storage").size());
    }

    /** A day with nothing played and nothing written is neither saved nor published. */
    @Test
    public void anEmptyDayIsNotSaved() throws Exception {
        PunchCardActivity punch = open("2026-12-02");
        host.run("tap save");
        assertEquals("当前内容为空，请编辑后再提交喔～", ShadowToast.getTextOfLatestToast());
        assertFalse(punch.isFinishing());
        assertTrue(host.server.calls.stream().noneMatch(c -> c.contains("check_in/save")));
    }

    /** Until the day's detail comes, save finds nothing to send and back closes without asking. */
    @Test
    public void beforeTheDayLoadsSaveSendsNothingAndBackCloses() throws Exception {
        // Every detail request fails with 500, so the day never loads.
        host.server.on("GET", "content/api/v1/check_in/detail", r -> {
            throw new StubServer.Fail(500, "busy");
        });
        PunchCardActivity punch = open("2026-12-02");
        host.run("tap save");
        // Nothing loaded means nothing to send: save only shows the empty-content toast, and back
        // closes without a prompt.
        assertEquals("当前内容为空，请编辑后再提交喔～", ShadowToast.getTextOfLatestToast());
        host.run("back");
        assertTrue(punch.isFinishing());
        assertTrue(host.server.calls.stream().noneMatch(c -> c.contains("check_in/save")));
    }

    /** A 10 s video on the phone, 320x240 turned a quarter, as the media framework reads it. */
    private static String video() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 4096 zero bytes only make the file exist; the video's properties come from the
            // shadows registered below, keyed by its path.
            out.write(new byte[4096]);
        }
        String video = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // Rotation 90 turns the 320x240 frame, so widths and heights come out swapped: 240 wide,
        // 320 high.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // One 32 by 24 frame per second, at times 0 to 9 000 000 microseconds, covering the 10 s
        // duration.
        for (long s = 0; s < 10; s++) {
            ShadowMediaMetadataRetriever.addFrame(video, s * 1_000_000, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        }
        // One avc track with 4096 bytes of samples, registered for the same path, for the
        // extractor to read.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[4096]);
        return video;
    }

    /** A video picked, clipped and uploaded with its cover comes into Reading once, whichever upload ends first. */
    @Test
    public void aClippedVideoIsUploadedIntoReadingOnce() throws Exception {
        // The video pick request, matched by receiveResult to the one the screen made.
        Intent pickVideo = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        String video = video();
        PunchCardActivity punch = open("2026-12-02");
        tapRow(punch, PunchCardReadHeadBean.class, R.id.camera);
        host.run("tap tvVideo");
        // The picked file opens the trim screen, and tvDone accepts its range as it stands.
        shadowOf(punch).receiveResult(pickVideo, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(video))));
        host.settle();
        assertTrue(host.current() instanceof TrimVideoActivity);
        host.run("tap tvDone");
        // Two stored objects, the clip and its cover, must arrive while the screen is back on top.
        until(() -> host.current() == punch && host.server.data.has("storage") && host.server.data.getAsJsonObject("storage").size() == 2);
        until(() -> rows(punch).contains(ReadingParamsBean.ReadParamsBean.class));
        // Another 500 ms after the first row appears gives a later upload time to add a second
        // row; there must still be only one.
        host.run("wait 500");
        List<Object> clips = new ArrayList<>(punch.getItems());
        clips.removeIf(row -> !(row instanceof ReadingParamsBean.ReadParamsBean));
        assertEquals(1, clips.size());
        ReadingParamsBean.ReadParamsBean clip = (ReadingParamsBean.ReadParamsBean) clips.get(0);
        assertTrue(clip.isVideo());
        assertTrue(clip.getPoster().endsWith(".jpeg"));
        // 240 is the width after the 90 degree rotation.
        assertEquals(240, clip.getImageWidth());
    }

    /** The clip screen returns the part between its sliders as a new file, with a cover of its first frame and its size. */
    @Test
    public void theClipScreenReturnsThePartChosen() throws Exception {
        String video = video();
        host.boot(true);
        host.run("wait 1200");
        host.run("route /schedule/activity/clip_video videoFile=" + video);
        Activity clip = host.current();
        assertTrue(clip instanceof TrimVideoActivity);
        ((SeekBar) host.find("sbStart")).setProgress(2);
        ((SeekBar) host.find("sbEnd")).setProgress(1);
        assertEquals("00:00 - 00:01", ((TextView) host.find("tvRange")).getText().toString());
        ((SeekBar) host.find("sbStart")).setProgress(3);
        assertEquals("00:03 - 00:04", ((TextView) host.find("tvRange")).getText().toString());

        host.run("tap tvDone");
        until(clip::isFinishing);
        // The result names the trimmed file and the cover image by path, with width 240 and height
        // 320 after the rotation.
        Intent result = shadowOf(clip).getResultIntent();
        assertTrue(new File(result.getStringExtra("trimVideo")).isFile());
        assertTrue(new File(result.getStringExtra("thumbImg")).length() > 0);
        assertEquals(240, result.getIntExtra("width", 0));
        assertEquals(320, result.getIntExtra("height", 0));
    }
}

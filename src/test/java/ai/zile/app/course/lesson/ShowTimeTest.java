/*
 * Robolectric tests for show time and its report, with a fake microphone and a media player that
 * records each data source it is given. The first test plays a two-sentence act through, then
 * waits for the report to upload the recordings to the fake storage and submit the work. It checks
 * the stored sizes, the submitted fields, the star event and the playback order of the recordings.
 * Other tests open the report directly to check its level text, prize, next button, and what
 * happens when the server rejects the token. The helper until polls with 200 ms waits, because the
 * recordings are converted off the main thread.
 */
package ai.zile.app.course.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ai.zile.app.SignIn;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.RefreshStarBean;
import ai.zile.app.course.bean.ShowTimeBean;
import ai.zile.app.course.lesson.sections.showtime.report.ShowTimeReportActivity;
import ai.zile.host.Host;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Show time: the child acts the sentences out, is recorded, and the report uploads the recordings and the work. */
@RunWith(RobolectricTestRunner.class)
public class ShowTimeTest {
    private final Host host = new Host();
    /** What the app played, in order. */
    private final List<DataSource> played = new ArrayList<>();
    /**
     * Filled by the event bus subscription made in login, one entry for each star refresh sent on
     * channel 6.
     */
    private final List<RefreshStarBean> stars = new ArrayList<>();

    @Before
    public void login() throws Exception {
        SignIn.as(host, "{uid:'u1', token:'t1', phone:'13800000000', nickName:'小明爸爸', avatarUrl:'',"
                + " kids:[{kidId:'7', uid:'u1', name:'小明'}]}");
        // every clip plays for 300 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Each source the player is given is added in order, so the list doubles as a play
            // log.
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        // the microphone hears the child speak: a loud 440 Hz tone
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample count is kept between reads, so the sine wave runs on without a jump from
            // one buffer to the next.
            private long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Writes 16-bit little-endian samples in byte pairs and stops before a pair that
                // would run past the buffer. The full size is still returned.
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    // Peak 8000 on a 44100 Hz clock. Near sample 25 the sine is about 1, and the
                    // cast truncates the value to 7999, written as byte 0x3F then byte 0x1F.
                    short value = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 44100.0));
                    data[i] = (byte) value;
                    data[i + 1] = (byte) (value >> 8);
                }
                return size;
            }
        });
        host.boot(true);
        host.run("wait 1200");
        // Subscribed after boot, so only star events from the test's own screens are collected.
        EventBus.getInstance().toObservable(6, RefreshStarBean.class).subscribe(stars::add);
    }

    @After
    public void close() {
        // The audio source is static, so it is cleared to keep this tone out of later tests.
        ShadowAudioRecord.clearSource();
        host.close();
    }

    private JsonObject courseState(String part) {
        JsonObject all = host.server.data.getAsJsonObject("courseState");
        // Gives an empty object when the state or the part is missing, so callers can use has and
        // size without a null check.
        return all != null && all.has(part) ? all.getAsJsonObject(part) : new JsonObject();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Lets time pass until the check holds (the recordings are converted on a thread of the converter's own). */
    private void until(java.util.concurrent.Callable<Boolean> check) throws Exception {
        // At most 40 tries, 200 ms apart (about 8 s), before the AssertionError.
        for (int i = 0; i < 40; i++) {
            try {
                // A RuntimeException from the check, such as a cast or null failure on a screen
                // not there yet, counts as not yet.
                if (check.call()) return;
            } catch (RuntimeException notYet) {
                // not there yet
            }
            host.run("wait 200");
        }
        throw new AssertionError("never came about");
    }

    private static int sampleRate(File wav) throws Exception {
        // The sample rate is the little-endian int at byte 24 of the standard 44-byte WAV header.
        return ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN).getInt(24);
    }

    private void openReport(int score, int levelIndex, ArrayList<String> recordings) throws Exception {
        // Only score, levelIndex and the recording list change between calls. sectionIndex 1,
        // section 91, course 1 and lesson 1001 stay fixed.
        ARouter.getInstance().build("/course/showtime/report").withInt("score", score).withInt("courseId", 1)
                .withInt("lessonId", 1001).withInt("levelIndex", levelIndex).withInt("sectionIndex", 1)
                .withInt("sectionId", 91).withStringArrayList("recordList", recordings).navigation(host.current());
        host.settle();
    }

    @Test
    public void showTimeRecordsEachSentenceAndItsReportUploadsTheRecordingsThenSubmitsTheWork() throws Exception {
        ARouter.getInstance().build("/course/showtime").withInt("courseId", 1).withInt("lessonId", 1001)
                .withInt("sectionId", 81)
                .withParcelable("courseBean", new Gson().fromJson("{title:'At the zoo', cover:'zoo.png', sections:["
                        + "{imageL:'1l.png', imageR:'1r.png', audio:'1.mp3'}, {imageL:'2l.png', imageR:'2r.png', audio:'2.mp3'}]}",
                        ShowTimeBean.class))
                .navigation(host.current());
        host.settle();
        until(() -> host.find("text_view_title") != null);
        // the finish card, with the end sound after the two sentences; the section's progress is saved
        assertEquals("At the zoo", text("text_view_title"));
        // Nothing else may be played before the finish card, or the count would be higher.
        assertEquals(3, played.size());
        assertTrue(courseState("kid:7").getAsJsonObject("sectionEvents").has("81:section_progress"));
        until(() -> host.current() instanceof ShowTimeReportActivity);
        until(() -> courseState("kid:7").has("works"));
        ShowTimeReportActivity report = (ShowTimeReportActivity) host.current();
        assertEquals("Perfect", text("textViewLevel"));
        // The first star event sent is 3 stars.
        assertEquals(3, stars.get(0).getStars());

        // each recording, made at 44.1 kHz, went into the storage as 16 kHz sound of the same length
        List<String> recordings = report.getIntent().getStringArrayListExtra("recordList");
        assertEquals(2, recordings.size());
        JsonObject files = courseState("storage").getAsJsonObject("files");
        JsonObject work = courseState("kid:7").getAsJsonObject("works").getAsJsonObject("1001");
        JsonArray audios = work.getAsJsonArray("userReportAudio");
        assertEquals(2, audios.size());
        for (int i = 0; i < 2; i++) {
            File recording = new File(recordings.get(i));
            assertEquals(44100, sampleRate(recording));
            // 16-bit mono, so each sample is 2 bytes after the 44-byte header.
            long samples = (recording.length() - 44) / 2;
            JsonObject audio = audios.get(i).getAsJsonObject();
            // The expected stored size is the header plus the truncated count of 16 kHz samples.
            // For example, 44100 recorded samples give 16000 samples, so 44 + 32000 = 32044 bytes.
            assertEquals(44 + 2 * (samples * 16000 / 44100), files.get(audio.get("audioUrl").getAsString()).getAsLong());
            // Each submitted recording has a duration of 3000.
            assertEquals(3000, audio.get("duration").getAsInt());
        }
        assertEquals(3, work.get("stars").getAsInt());
        assertEquals(2, work.get("speakCount").getAsInt());
        // levelId is the show-time section, 81, not the report's section 91.
        assertEquals(81, work.get("levelId").getAsInt());

        // the child's recordings are played back in turn
        played.clear();
        host.run("tap imageViewPlayRecord");
        // With each clip reporting 300 ms, 1000 ms is enough for both recordings to play one after
        // the other.
        host.run("wait 1000");
        // Only the two recordings, in their list order, were played after the clear.
        assertEquals(Arrays.asList(DataSource.toDataSource(recordings.get(0)), DataSource.toDataSource(recordings.get(1))),
                played);
    }

    @Test
    public void oneStarIsGoodAndTwoAreGreatWithoutThePrize() throws Exception {
        openReport(1, 0, new ArrayList<>());
        assertEquals("Good", text("textViewLevel"));
        // With a score of 1 the prize image is GONE; with 2 it is VISIBLE.
        assertEquals(View.GONE, host.current().findViewById(R.id.imageViewPrize).getVisibility());
        // Going back closes this report, so the next openReport shows a fresh one.
        host.run("back");
        openReport(2, 0, new ArrayList<>());
        assertEquals("Great", text("textViewLevel"));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.imageViewPrize).getVisibility());
        // One star event per report, in the order the reports were opened.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(stars.get(0).getStars(), stars.get(1).getStars()));
    }

    @Test
    public void theLastSectionsReportHasNoNext() throws Exception {
        // The report reads these values from the LessonManager instance, so they must be set
        // before it opens. With them, levelIndex 0 shows the next button and levelIndex 1 hides
        // it.
        LessonManager.getInstance().setLevels(2, 2);
        openReport(3, 0, new ArrayList<>());
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.imageViewNext).getVisibility());
        host.run("back");
        openReport(3, 1, new ArrayList<>());
        assertEquals(View.GONE, host.current().findViewById(R.id.imageViewNext).getVisibility());
        assertEquals(View.GONE, host.current().findViewById(R.id.textViewNext).getVisibility());
    }

    @Test
    public void withoutAnUploadAddressNothingIsStoredOrSubmittedAndTheChildIsTold() throws Exception {
        File recording = new File(host.current().getCacheDir(), "showtime_1_1001_0_1_0.wav");
        // A one-second recording made by hand: a 44-byte header, then 32000 data bytes left as
        // zeros (silence).
        ByteBuffer wav = ByteBuffer.allocate(44 + 32000).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size 36 + data, PCM format 1, mono, 16000 Hz, byte rate 32000, block align 2, 16
        // bits per sample.
        wav.put("RIFF".getBytes()).putInt(36 + 32000).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(32000);
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(wav.array());
        }
        // the account signed in on another phone: this one's token is no longer good
        host.server.data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("token", "t2");
        openReport(3, 0, new ArrayList<>(Arrays.asList(recording.getPath())));
        // The toast comes from background work, so it is polled for.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("token invalid", ShadowToast.getTextOfLatestToast());
        // Neither storage nor works gets an entry when the token is rejected.
        assertEquals(0, courseState("storage").size());
        assertTrue(!courseState("kid:7").has("works"));
    }
}

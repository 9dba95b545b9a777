/*
 * Robolectric tests for the picture-book reader and the lesson cache screen, run on a Host signed
 * in with a one-kid account. The book tests open a two-page book by its route and wait out its
 * 1000 ms cover. They then check the page counter while the pause and translate buttons hold the
 * page turn. The cache tests route to the cache screen with media URLs on the fake server, then
 * check the files saved in the lesson directory and the section screen opened after them, with the
 * intent extras it receives. The download-failure test also checks that a retry skips files that
 * were already downloaded.
 */
package ai.zile.app.course.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.SignIn;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.cache.LessonCacheManager;
import ai.zile.app.course.lesson.cache.lesson.CheckCourseCacheActivity;
import ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;
import ai.zile.host.Host;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The picture book's pause and translate buttons, and the lesson cache that downloads a section's files first. */
@RunWith(RobolectricTestRunner.class)
public class ReadingAndCacheTest {
    private final Host host = new Host();

    @Before
    public void login() throws Exception {
        // The account is given inline as JSON with one kid, id 7.
        SignIn.as(host, "{uid:'u1', token:'t1', phone:'13800000000', kids:[{kidId:'7', uid:'u1', name:'小明'}]}");
        host.boot(true);
        host.run("wait 1200");
    }

    @After
    public void close() {
        host.close();
    }

    /** A book of two pages without audio, open on its first page with the next turn due. */
    private void openBook() throws Exception {
        startBook();
        // the cover shows for 1000 ms, then the book opens
        for (int i = 0; i < 30 && visibility(R.id.lottie_open_book) != View.GONE; i++) {
            host.run("wait 100");
        }
        assertTrue(shows("1/2"));
    }

    /** The same book, shown 500 ms after it is opened. */
    private void startBook() throws Exception {
        // Two pages, of which only the first has a translation; the translate test relies on that.
        // The book is for course 1 and lesson 1001.
        ARouter.getInstance().build("/course/reading").withInt("courseId", 1).withInt("lessonId", 1001)
                .withParcelable("courseBean", new Gson().fromJson("{title:'Tom', cover:'c.png', audio:'intro.mp3',"
                        + " stories:[{imageL:'1l.png', imageR:'1r.png', translation:'猫'}, {imageL:'2l.png', imageR:'2r.png'}]}",
                        StoryBean.class))
                .navigation(host.current());
        host.settle();
        // 500 ms is still inside the 1000 ms cover time, so the cover test sees the cover before
        // it goes.
        host.run("wait 500");
    }

    private int visibility(int id) {
        return host.current().findViewById(id).getVisibility();
    }

    private boolean shows(String text) {
        // Looks at every view the host reports and needs an exact text match. contentEquals
        // compares the characters of whatever CharSequence the TextView holds.
        for (View v : host.views()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return true;
            }
        }
        return false;
    }

    private void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // One event at the view's centre, with the down time equal to the event time, enough for a
        // press or a release.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    private void openCache(String... files) throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        for (String file : files) {
            // Each file name becomes a url under the fake server's media path.
            urls.add(host.server.baseUrl() + "media/" + file);
        }
        // Besides the cache's own inputs (course, lesson, target path, resources), an images extra
        // is passed along, which the opened section must receive unchanged.
        ARouter.getInstance().build("/course/cache").withInt("courseId", 101).withInt("lessonId", 1001)
                .withString("path", "/course/word/all/report").withStringArrayList("resources", urls)
                .withStringArrayList("images", new ArrayList<>(Collections.singletonList("section5001.png")))
                .navigation(host.current());
        host.settle();
    }

    private static File cached(String file) {
        // Where the cache is expected to keep a file of course 101, lesson 1001.
        return new File(LessonCacheManager.getInstance().getLessonDir(101, 1001), file);
    }

    @Test
    public void pausingTheBookHoldsItsPageTillItIsStartedAgain() throws Exception {
        openBook();
        host.run("tap btn_pause_and_start");
        // Five seconds is well past the next page turn, yet the counter still shows the first
        // page.
        host.run("wait 5000");
        assertTrue(shows("1/2"));
        host.run("tap btn_pause_and_start");
        host.run("wait 1500");
        // After starting again, 1500 ms gives either the second page or, if the book has already
        // ended, the reading report.
        assertTrue(shows("2/2") || host.current() instanceof ReadingReportActivity);
    }

    @Test
    public void holdingTranslateShowsThePagesTranslationAndHoldsThePage() throws Exception {
        openBook();
        View translate = host.find("btn_translate");
        touch(translate, MotionEvent.ACTION_DOWN);
        host.run("wait 5000");
        // While the button is held the translation shows and the page does not turn, even after
        // five seconds.
        assertTrue(shows("猫") && shows("1/2"));
        touch(translate, MotionEvent.ACTION_UP);
        host.settle();
        // Releasing the button hides the translation at once.
        assertFalse(shows("猫"));
        host.run("wait 1500");
        assertTrue(shows("2/2") || host.current() instanceof ReadingReportActivity);
    }

    @Test
    public void theBookOpensOnlyOnceItsCoverIsGone() throws Exception {
        startBook();
        assertEquals(View.VISIBLE, visibility(R.id.layout_cover));
        // The book must not be visible while the cover is up; it only appears once the cover is
        // GONE after 1000 ms.
        assertFalse(visibility(R.id.layout_book) == View.VISIBLE);
        host.run("wait 1000");
        assertEquals(View.GONE, visibility(R.id.layout_cover));
        assertEquals(View.VISIBLE, visibility(R.id.layout_book));
    }

    @Test
    public void theLessonsFilesAreDownloadedThenTheSectionOpensWithItsExtras() throws Exception {
        openCache("section5001.png", "section5001.mp4");
        // The assertion expects the fake server to answer a media request with its own path as
        // text, so this content shows the file came from that url.
        assertEquals("media/section5001.mp4", new String(Files.readAllBytes(cached("section5001.mp4").toPath()), "UTF-8"));
        assertTrue(cached("section5001.png").isFile());
        WordMouldReportActivity section = (WordMouldReportActivity) host.current();
        assertEquals(101, section.getIntent().getIntExtra("courseId", 0));
        assertEquals(Collections.singletonList("section5001.png"), section.getIntent().getStringArrayListExtra("images"));
        // The cache passes its own extras on but removes the resources list before opening the
        // target screen.
        assertFalse(section.getIntent().hasExtra("resources"));
    }

    @Test
    public void aFailedDownloadSaysSoAndATapGoesOnFromTheFileThatFailed() throws Exception {
        // lesson1001.mp3 cannot be downloaded yet, so the screen stays up and shows the failure
        // text in tv_progress.
        openCache("section5001.png", "lesson1001.mp3", "section5002.png");
        assertTrue(host.current() instanceof CheckCourseCacheActivity);
        assertEquals(host.current().getString(R.string.course_lesson_download_failed),
                ((TextView) host.find("tv_progress")).getText().toString());
        // the lesson's audio is put on the server
        host.server.data.getAsJsonObject("course").getAsJsonArray("lessons").get(0).getAsJsonObject()
                .addProperty("audioUrl", "media/lesson1001.mp3");
        // Tapping the failure text retries, and this time all remaining files download and the
        // section opens.
        host.run("tap tv_progress");
        assertTrue(host.current() instanceof WordMouldReportActivity);
        assertTrue(cached("lesson1001.mp3").isFile() && cached("section5002.png").isFile());
        // section5001.png was fetched only once, so the retry started from the failed file and did
        // not download the earlier one again.
        assertEquals(1, Collections.frequency(host.server.calls, "GET /media/section5001.png"));
    }
}


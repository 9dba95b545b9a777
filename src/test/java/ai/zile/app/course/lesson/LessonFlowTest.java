/*
 * Drives the lesson screens of a signed-in kid through a Host that boots the app against its
 * server and advances time with text commands such as "wait 1500". Each test opens a screen
 * through its router path with the extras a caller would pass, and plays it by clicks or by direct
 * calls. It then asserts on the screen that follows, or on the section events the server recorded
 * under kid 7, read through events(). Some tests also set or read the LessonManager singleton
 * directly.
 */
package ai.zile.app.course.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.FlipCardBean;
import ai.zile.app.course.bean.CourseWebBean;
import ai.zile.app.course.bean.ListenChooseBean;
import ai.zile.app.course.bean.RepeatWordBean;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.app.course.lesson.opening.sys.SysOpeningActivity;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.sections.reading.ReadingActivity;
import ai.zile.app.course.lesson.sections.reading.report.ReadingReportActivity;
import ai.zile.app.course.lesson.sections.game.flip.WordFlipCardActivity;
import ai.zile.app.course.lesson.sections.game.flip.finish.GameResultActivity;
import ai.zile.host.Host;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The lesson flow for a signed-in kid (session set as the login sets it, the user put into the server). */
@RunWith(RobolectricTestRunner.class)
public class LessonFlowTest {
    /** Rounds of one word each: every round is answered without a wrong pair. */
    private static final String CARDS = "{sections:[{cards:[{word:'cat'},{word:'cat'}]},{cards:[{word:'dog'},{word:'dog'}]}]}";
    /**
     * JUnit builds a new instance per test, so each test gets its own Host; login() boots it and
     * close() shuts it down.
     */
    private final Host host = new Host();

    @Before
    public void login() throws Exception {
        // The sign-in runs before boot, so the app starts with a session already in place; the
        // wait lets the boot's timed work pass before a test navigates.
        SignIn.as(host, SignIn.TOM);
        host.boot(true);
        host.run("wait 1200");
    }

    @After
    public void close() {
        host.close();
    }

    /** The section events the server holds for kid 7, by "sectionId:event". */
    private JsonObject events() {
        // Returns an empty object when the server holds no course state or nothing for kid 7 yet,
        // so has() checks read false instead of failing on null.
        JsonObject all = host.server.data.getAsJsonObject("courseState");
        return all == null || !all.has("kid:7") ? new JsonObject()
                : all.getAsJsonObject("kid:7").getAsJsonObject("sectionEvents");
    }

    private void openLevels(Bundle... levels) throws Exception {
        // Opens the levels list of course 1, lesson 1001, passing the level Bundles in the given
        // order; settle() lets the list build before a test taps it.
        ARouter.getInstance().build("/course/lesson/levels").withInt("courseId", 1).withInt("lessonId", 1001)
                .withParcelableArrayList("levels", new ArrayList<>(java.util.Arrays.asList(levels)))
                .navigation(host.current());
        host.settle();
    }

    private static Bundle level(String path, int sectionId, int sectionCount) {
        // Each level uses its path as its title too, and carries its section id and count and its
        // own card bean parsed from CARDS, so every level opens the same two-round game.
        Bundle level = new Bundle();
        level.putString("path", path);
        level.putString("title", path);
        level.putInt("sectionId", sectionId);
        level.putInt("sectionCount", sectionCount);
        level.putParcelable("courseBean", new Gson().fromJson(CARDS, FlipCardBean.class));
        return level;
    }

    private void tapLevel(int index) throws Exception {
        // Goes two ViewGroups down from the content root to reach the row of level views, so the
        // index is a level's position in the list; a change to that nesting breaks this lookup.
        ViewGroup content = host.current().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(index).performClick();
        host.settle();
    }

    private void tapText(String text) throws Exception {
        // Clicks the first TextView whose text equals the given one, in the order host.views()
        // yields them, and fails if none matches.
        for (View v : host.views()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no text " + text);
    }

    @Test
    public void aLevelOpensThroughTheOpeningIntoTheFlipGameAndItsResultCompletesTheSection() throws Exception {
        // One flip-card level with section id 21 and a single section.
        openLevels(level("/course/word/flipcard", 21, 1));
        tapLevel(0);
        assertTrue(host.current() instanceof WordFlipCardActivity);
        RecyclerView cards = (RecyclerView) host.find("rvCards");
        for (int round = 0; round < 2; round++) {
            // Tapping the first two cards of a round matches its pair at once, since both cards
            // hold the same word. The 1500 ms wait lets the game move to the next round, and after
            // the second round to the result screen.
            cards.getChildAt(0).performClick();
            cards.getChildAt(1).performClick();
            host.run("wait 1500");
        }
        GameResultActivity result = (GameResultActivity) host.current();
        // No wrong pair in either round gives the full three stars, which the server then holds in
        // the section_complete report for section 21.
        assertEquals(View.VISIBLE, host.find("iv_star3").getVisibility());
        tapText("提交并退出");
        assertTrue(result.isFinishing());
        assertEquals(3, events().getAsJsonObject("21:section_complete").getAsJsonObject("report").get("stars").getAsInt());
    }

    @Test
    public void theOpeningShowsItsIconForItsDurationThenForwardsToItsPathFromTheFirstSection() throws Exception {
        // An opening with a 3000 ms icon duration; the levelIndex 2 and sectionIndex 3 passed here
        // are checked on the screen it forwards to.
        ARouter.getInstance().build("/course/course_opening").withString("path", "/course/game/result")
                .withInt("courseId", 1).withInt("lessonId", 1001).withInt("levelIndex", 2).withInt("sectionIndex", 3)
                .withInt("sectionId", 31)
                .withParcelable("configBean", new Gson().fromJson("{animationIcon:'icon.png', duration:3000}",
                        OnLineLevelList.ListBean.ResourceConfigBean.class))
                .navigation(host.current());
        host.run("wait 1000");
        // At 1000 ms the opening is still shown; after another 2500 ms, 3500 ms in all, the 3000
        // ms duration has passed and the path has been opened.
        assertTrue(host.current() instanceof SysOpeningActivity);
        host.run("wait 2500");
        GameResultActivity result = (GameResultActivity) host.current();
        assertEquals(2, result.getIntent().getIntExtra("levelIndex", -1));
        // The level index is passed through as given, but the section index is reset to 0, and the
        // manager now holds the opening's section id 31.
        assertEquals(0, result.getIntent().getIntExtra("sectionIndex", -1));
        assertEquals(31, LessonManager.getInstance().getSectionId());
    }

    @Test
    public void flipStarsGoByWrongPairsAndTheResultShowsTheirFlooredAverage() throws Exception {
        ARouter.getInstance().build("/course/word/flipcard").withInt("sectionId", 41)
                .withParcelable("courseBean", new Gson().fromJson(CARDS.replace("]}]}", "]},{cards:[{word:'x'},{word:'x'}]}]}"), FlipCardBean.class))
                .navigation(host.current());
        host.settle();
        WordFlipCardActivity game = (WordFlipCardActivity) host.current();
        for (int wrongPairs : new int[]{0, 0, 1}) {
            // onCardAnswered is called directly with each round's wrong-pair count, skipping the
            // card taps. With counts 0, 0 and 1, the result screen receives a star total of 2 and
            // shows the second star but not the third.
            game.onCardAnswered(wrongPairs);
            host.run("wait 1500");
        }
        assertEquals(2, host.current().getIntent().getIntExtra("starTotalCount", 0));
        assertEquals(View.VISIBLE, host.current().findViewById(R.id.iv_star2).getVisibility());
        assertEquals(View.INVISIBLE, host.current().findViewById(R.id.iv_star3).getVisibility());
    }

    @Test
    public void listenAndChooseGivesStarsByWrongOptionsAndTheirTruncatedAverage() throws Exception {
        ARouter.getInstance().build("/course/listen/choose").withInt("sectionId", 61)
                .withParcelable("courseBean", new Gson().fromJson("{sections:[{audio:'q1.mp3', options:['a','b','c'], answer:2},"
                        + " {audio:'q2.mp3', options:['a','b'], answer:0}]}", ListenChooseBean.class))
                .navigation(host.current());
        host.settle();
        ViewGroup options = (ViewGroup) host.find("listenChooseView");
        // The first question has three options with its answer at index 2, so the taps on 0 and 1
        // are two wrong options before the right one.
        for (int option : new int[]{0, 1, 2}) {
            options.getChildAt(option).performClick();
        }
        host.run("wait 2000");
        // After the wait the second of two questions is shown, and tapping its option 0 answers it
        // right on the first try.
        assertEquals("2/2", ((TextView) host.find("tvProgress")).getText().toString());
        ((ViewGroup) host.find("listenChooseView")).getChildAt(0).performClick();
        host.run("wait 2000");
        // 1 star (two wrong options) and 3 stars
        assertEquals(2, ((GameResultActivity) host.current()).getIntent().getIntExtra("starTotalCount", 0));
    }

    @Test
    public void readingTurnsItsPagesByItselfAndItsReportGoesOnToTheNextLevel() throws Exception {
        // Sets the shared LessonManager's levels before the reading opens, since its report goes
        // on to the next level.
        LessonManager.getInstance().setLevels(1, 1);
        ARouter.getInstance().build("/course/reading").withInt("courseId", 1).withInt("lessonId", 1001).withInt("sectionId", 71)
                .withParcelable("courseBean", new Gson().fromJson("{title:'Tom', cover:'c.png', audio:'intro.mp3',"
                        + " stories:[{imageL:'1l.png', imageR:'1r.png'}, {imageL:'2l.png', imageR:'2r.png'}]}",
                        StoryBean.class))
                .navigation(host.current());
        host.settle();
        assertTrue(host.current() instanceof ReadingActivity);
        // The pages turn on their own, so the loop waits a second at a time, up to 30 seconds,
        // until the report screen appears.
        for (int i = 0; i < 30 && !(host.current() instanceof ReadingReportActivity); i++) {
            host.run("wait 1000");
        }
        // The report's title is the story bean's title.
        assertEquals("Tom", ((TextView) host.find("title_text")).getText().toString());
        android.app.Activity report = host.current();
        host.run("tap footer_view");
        // Tapping the footer finishes the report and records section_complete for section 71.
        assertTrue(report.isFinishing());
        assertTrue(events().has("71:section_complete"));
    }

    @Test
    public void repeatAfterMePlaysEachWordTwiceAndEndsInTheWordReport() throws Exception {
        // every word's audio plays for 300 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ARouter.getInstance().build("/course/word/repeat").withInt("courseId", 1).withInt("lessonId", 1001)
                .withParcelable("courseBean", new Gson().fromJson("{sections:[{text:'cat', image:'cat.png', audio:'cat.mp3'},"
                        + " {text:'dog', image:'dog.png', audio:'dog.mp3'}]}", RepeatWordBean.class))
                .navigation(host.current());
        host.settle();
        // With 300 ms of audio per word, up to 12 seconds are allowed for the two words, each
        // played twice, to reach the word report.
        for (int i = 0; i < 12 && !(host.current() instanceof WordMouldReportActivity); i++) {
            host.run("wait 1000");
        }
        // The report receives the words' images in the order of their sections.
        assertEquals(java.util.Arrays.asList("cat.png", "dog.png"),
                host.current().getIntent().getStringArrayListExtra("images"));
    }

    @Test
    public void theCourseWebPageLoadsItsBeansUrlAndStopsThePagesAudioOnPause() throws Exception {
        // The bean's URL points at the test server, so the page load can be checked against the
        // exact string.
        String url = host.server.baseUrl() + "ranking";
        ARouter.getInstance().build("/course/web/webview")
                .withParcelable("courseBean", new Gson().fromJson("{url:'" + url + "'}", CourseWebBean.class))
                .navigation(host.current());
        host.settle();
        WebView page = (WebView) host.current().findViewById(ai.zile.app.base.R.id.webView);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView does not load pages, so the client's page-finished callback is
        // called directly.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        // Routing to another screen pauses the web screen, and its pause runs JavaScript that
        // contains stopAudio.
        host.run("route /course/game/result");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("stopAudio"));
    }

    @Test
    public void theLastSectionIsTheLastOfTheLastLevel() throws Exception {
        // Two levels, with 2 and 3 sections; sections are indexed from 0 in the checks below.
        openLevels(level("/course/word/flipcard", 1, 2), level("/course/word/flipcard", 2, 3));
        LessonManager lesson = LessonManager.getInstance();
        // Index 1 is the last section of level 0, but level 0 is not the last level, and index 1
        // of level 1 is only its second of three; just index 2 of level 1 is last.
        assertFalse(lesson.isLastSection(0, 1));
        assertFalse(lesson.isLastSection(1, 1));
        assertTrue(lesson.isLastSection(1, 2));
    }

    @Test
    public void progressIsSavedPerSection() throws Exception {
        LessonManager lesson = LessonManager.getInstance();
        for (int sectionId : new int[]{51, 52}) {
            // The section id is set before each save, so each save is recorded under its own
            // "sectionId:section_progress" key. Section 51 saves section index 0 and section 52
            // saves index 1.
            lesson.setSectionId(sectionId);
            lesson.saveProgress(1, 1001, 0, sectionId - 51, 0);
        }
        // settle() lets both requests reach the server before the events are read.
        host.settle();
        assertEquals(1, events().getAsJsonObject("52:section_progress").getAsJsonObject("report").get("sectionIndex").getAsInt());
        assertTrue(events().has("51:section_progress"));
    }
}

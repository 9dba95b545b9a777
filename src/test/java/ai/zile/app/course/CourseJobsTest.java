/*
 * Drives the course screens end to end through Host. Each test signs in kid 7, optionally rewrites
 * the server's course kinds, boots the app and opens the course tab. It then taps tabs and rows
 * and fakes player progress. Assertions read the visible views, the StubServer's recorded calls
 * and its per-kid course state. The helpers look on whatever screen is current, so each must run
 * after the step that opened that screen; the action helpers call host.settle before they return.
 */
package ai.zile.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.SignIn;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.course.bean.OompSection;
import ai.zile.app.course.course.hainimancourse.HaiNiManCourseFragment;
import ai.zile.app.course.course.parentcourse.lessons.ParentCourseLessonActivity;
import ai.zile.app.course.course.parentcourse.parentcoursedetail.ParentCourseDetailActivity;
import ai.zile.app.course.course.themeclasscourse.ThemeClassDetailCourseActivity;
import ai.zile.app.course.course.themeclasscourse.themeclassdetaildetail.ThemeClassDetailDetailCourseActivity;
import ai.zile.app.course.main.CourseFragment;
import ai.zile.app.course.player.video.HalfPlayer;
import ai.zile.app.course.player.video.VideoPlayerActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.host.Host;
import ai.zile.server.StubServer;

import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The course jobs for a signed-in kid: the session set as the login sets it, the user put into the server. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * reports counts calls equal to this whole string, method and path together, so no other call
     * is ever counted.
     */
    private static final String REPORT = "POST /aienglish-course/oapi/v1/course/user/lesson/section/report";
    private final Host host = new Host();

    /** Logs in with the seed's course kinds, or with the kinds given as JSON, and opens the course tab. */
    private void openCourseTab(String types) throws Exception {
        // The user, the session and any rewritten kinds are all in place before boot, so the app's
        // first load already sees them; passing null keeps the seed's kinds.
        SignIn.as(host, SignIn.TOM);
        if (types != null) host.server.data.getAsJsonObject("course").add("types", JsonParser.parseString(types));
        host.boot(true);
        host.run("wait 1200");
        host.run("tap tv_confirm");
        host.run("tap nav_course");
    }

    @After
    public void close() {
        host.close();
    }

    private CourseFragment courseTab() {
        // Throws ClassCastException if the current screen is not MainActivity, and AssertionError
        // if no CourseFragment is attached.
        for (Fragment f : ((MainActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment) return (CourseFragment) f;
        }
        throw new AssertionError("no course tab");
    }

    private List<String> tabTitles() {
        TabLayout tabs = courseTab().getView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles come from each tab's custom view, so every tab must have one with a tv_tab
            // text.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        }
        return titles;
    }

    private void openTab(String title) throws Exception {
        TabLayout tabs = courseTab().getView().findViewById(R.id.tabLayout);
        // An unknown title gives index -1, for which getTabAt returns null, so the select call
        // throws.
        tabs.getTabAt(tabTitles().indexOf(title)).select();
        host.settle();
    }

    private RecyclerView rows() {
        return (RecyclerView) host.find("recyclerView");
    }

    private void tapRow(int position) throws Exception {
        // findViewByPosition finds only rows that are laid out; a position off screen or past the
        // end gives null, and the click then throws.
        rows().getLayoutManager().findViewByPosition(position).performClick();
        host.settle();
    }

    private void tapText(String text) throws Exception {
        for (View v : host.views()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no text " + text);
    }

    private HalfPlayer video() {
        return host.current().findViewById(R.id.player);
    }

    private String playing() {
        return video().jzDataSource.getCurrentUrl().toString();
    }

    /** What Jzvd's progress timer reports while the video plays. */
    private void playTo(int progress) throws Exception {
        // Progress is a percentage of a fixed 60,000 ms video, so the position is progress times
        // 600 ms: 61 gives 36,600 ms and 30 gives 18,000 ms.
        video().onProgress(progress, progress * 600L, 60_000L);
        host.settle();
    }

    private long reports() {
        return host.server.calls.stream().filter(REPORT::equals).count();
    }

    private JsonObject kidState(String part) {
        // kid:7 is the key of SignIn.TOM's only kid.
        return host.server.data.getAsJsonObject("courseState").getAsJsonObject("kid:7").getAsJsonObject(part);
    }

    @Test
    public void courseTabListsTheKidsCourseKindsAndItsBadgeFollowsTheServer() throws Exception {
        openCourseTab(null);
        assertEquals(List.of("三师课", "家长课", "主题课", "海尼曼"), tabTitles());
        assertEquals(View.VISIBLE, host.find("emptyView").getVisibility());
        assertEquals("3", ((TextView) host.find("textViewMsgCount")).getText().toString());
        // Removing the second course of the second kind should drop the badge from 3 to 2. The
        // badge is only read again after switching to discover and back.
        host.server.data.getAsJsonObject("course").getAsJsonArray("types").get(1).getAsJsonObject().getAsJsonArray("courses").remove(1);
        host.run("tap nav_discover");
        host.run("tap nav_course");
        assertEquals("2", ((TextView) host.find("textViewMsgCount")).getText().toString());
    }

    @Test
    public void tabsFollowTheServersKindsInOrderAndSkipUnknownOnes() throws Exception {
        // The server lists kinds 9, 7 and 1 in that order, yet only two tabs appear: 9 gives the
        // first title, 1 gives the second, and 7 gives none.
        openCourseTab("[{type:9, courses:[201]}, {type:7, courses:[]}, {type:1, courses:[]}]");
        assertEquals(List.of("海尼曼", "三师课"), tabTitles());
    }

    @Test
    public void aKidWithoutCourseKindsGetsNoTabsAndNoBadge() throws Exception {
        openCourseTab("[]");
        assertTrue(tabTitles().isEmpty());
        // With no kinds, the tab has no pages, and the badge view is absent from the tree rather
        // than hidden.
        assertEquals(0, courseTab().getChildFragmentManager().getFragments().size());
        assertTrue(host.views().stream().noneMatch(v -> "textViewMsgCount".equals(Host.idName(v))));
    }

    @Test
    public void parentCourseGoesFromSeasonToLessonToSectionVideoAndReportsItDone() throws Exception {
        openCourseTab(null);
        openTab("家长课");
        assertEquals(2, rows().getAdapter().getItemCount());
        // Row 0 only shows an expired toast, and MainActivity stays current.
        tapRow(0);
        assertEquals("课程已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MainActivity);
        tapRow(1);
        assertTrue(host.current() instanceof ParentCourseLessonActivity);
        assertEquals("好习惯养成", ((TextView) host.find("tvTitle")).getText().toString());
        tapRow(2);
        assertEquals(" 暂未开课哦~ ", ShadowToast.getTextOfLatestToast());
        tapRow(0);
        assertTrue(host.current() instanceof ParentCourseDetailActivity);
        assertEquals(2, rows().getAdapter().getItemCount());
        tapRow(0);
        assertTrue(host.current() instanceof VideoPlayerActivity);
        assertTrue(playing(), playing().endsWith("media/section5001.mp4"));
        // Season list loads are counted before the report, so the later check shows at least one
        // more load after it.
        long seasonLoads = host.server.calls.stream().filter(c -> c.endsWith("user/course/list")).count();
        playTo(61);
        assertEquals(5, kidState("scores").get("5001").getAsInt());
        assertTrue(host.server.calls.stream().filter(c -> c.endsWith("user/course/list")).count() > seasonLoads);
        host.run("back");
        assertTrue(host.current() instanceof ParentCourseDetailActivity);
        // Back on the sections list, only the row that was just played carries the last-play tag.
        assertEquals(View.VISIBLE, rows().getLayoutManager().findViewByPosition(0).findViewById(R.id.id_last_play_tag).getVisibility());
        assertEquals(View.GONE, rows().getLayoutManager().findViewByPosition(1).findViewById(R.id.id_last_play_tag).getVisibility());
    }

    @Test
    public void aSectionCountsAsDoneOnlyPastSixtyPercentAndOnce() throws Exception {
        openCourseTab(null);
        openTab("家长课");
        tapRow(1);
        tapRow(0);
        tapRow(1);
        // The threshold is strictly above 60%: 60 sends nothing, 61 sends the one report, and 80
        // sends no second one.
        playTo(60);
        assertEquals(0, reports());
        playTo(61);
        playTo(80);
        assertEquals(1, reports());
        assertEquals(5, kidState("scores").get("5002").getAsInt());
    }

    @Test
    public void theEndOfASectionPlaysTheNextAndTheLastClosesThePlayer() throws Exception {
        openCourseTab(null);
        openTab("家长课");
        tapRow(1);
        tapRow(0);
        tapRow(0);
        // 99% counts as the end here: a toast appears, and after the 3,100 ms wait section 5002 is
        // playing.
        playTo(99);
        assertEquals("三秒后播放下集~", ShadowToast.getTextOfLatestToast());
        host.run("wait 3100");
        assertTrue(playing(), playing().endsWith("media/section5002.mp4"));
        // At the end of the last section the player closes and the sections list is current again.
        playTo(99);
        assertEquals("全部播放完成咯~", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof ParentCourseDetailActivity);
    }

    @Test
    public void aLeftVideoResumesWhereItWasAndAShortStartIsNotKept() throws Exception {
        openCourseTab(null);
        openTab("家长课");
        tapRow(1);
        tapRow(0);
        tapRow(1);
        // 30% is 18,000 ms, and reopening starts there. 5% is only 3,000 ms, and reopening then
        // starts at 0, so that short position was not kept.
        playTo(30);
        host.run("back");
        tapRow(1);
        assertEquals(18_000L, video().seekToInAdvance);
        playTo(5);
        host.run("back");
        tapRow(1);
        assertEquals(0L, video().seekToInAdvance);
    }

    @Test
    public void haiNiManLessonsOpenThePlayerAndAFailedCourseKeepsWhatLoaded() throws Exception {
        // Course 999 follows 201 in the same kind; the list still shows two rows, and the refresh
        // indicator has stopped.
        openCourseTab("[{type:9, courses:[201, 999]}]");
        assertEquals(2, rows().getAdapter().getItemCount());
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) host.find("swipe_layout")).isRefreshing());
        tapRow(1);
        assertTrue(host.current() instanceof VideoPlayerActivity);
        assertEquals(2001, ((VideoPlayerActivity) host.current()).getSectionId());
        assertTrue(playing(), playing().endsWith("media/section6001.mp4"));
        // No report is sent for this video even at 99%, but the end still shows the finished
        // toast.
        playTo(99);
        assertEquals(0, reports());
        assertEquals("全部播放完成咯~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeClassLessonPlaysWithItsPptAndGoesOnToTheNextLesson() throws Exception {
        openCourseTab(null);
        openTab("主题课");
        assertEquals(2, rows().getAdapter().getItemCount());
        tapRow(0);
        assertTrue(host.current() instanceof ThemeClassDetailCourseActivity);
        assertEquals(3, rows().getAdapter().getItemCount());
        tapRow(1);
        assertTrue(host.current() instanceof ThemeClassDetailDetailCourseActivity);
        assertTrue(playing(), playing().endsWith("media/theme301.mp4"));
        assertEquals("Red", ((TextView) host.find("pinTitle")).getText().toString());
        // scrolling the pages up folds the video away and brings the page buttons into view
        ((com.google.android.material.appbar.AppBarLayout) host.find("appBar")).setExpanded(false, false);
        host.settle();
        assertEquals(View.VISIBLE, host.find("titleTop").getVisibility());
        // With the app bar collapsed, the next-page text can be clicked, and pinTitle moves from
        // Red to Blue.
        tapText("下一页");
        assertEquals("Blue", ((TextView) host.find("pinTitle")).getText().toString());
        playTo(61);
        // Passing 61% marks lesson 301 as watched once in the kid's state.
        assertEquals(1, kidState("watched").get("301").getAsInt());
        // Here the end comes from the player's auto-complete callback, not from 99% progress as in
        // the parent course tests.
        video().onStateAutoComplete();
        host.run("wait 3100");
        assertTrue(playing(), playing().endsWith("media/theme302.mp4"));
        assertEquals("One", ((TextView) host.find("pinTitle")).getText().toString());
        host.run("back");
        assertTrue(host.current() instanceof ThemeClassDetailCourseActivity);
        // Leaving the lesson leaves 302, the lesson last played, stored under key 1.
        assertEquals(302L, SpUtils.getLong("1"));
    }

    @Test
    public void aFailedHaiNiManCourseDoesNotHideTheNextOnes() throws Exception {
        openCourseTab("[{type:9, courses:[999, 201]}]");
        // The same two courses in reverse order: with 999 first, 201's two rows still show.
        assertEquals(2, rows().getAdapter().getItemCount());
        assertFalse(((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) host.find("swipe_layout")).isRefreshing());
    }

    @Test
    public void aSecondHaiNiManRefreshReplacesTheFirstOnesLessons() throws Exception {
        openCourseTab("[{type:9, courses:[201]}]");
        HaiNiManCourseFragment page = (HaiNiManCourseFragment) courseTab().getChildFragmentManager().getFragments().get(0);
        // Two refreshes start before either finishes. The list ends with 2 rows, not the 4 that
        // appending both loads would give.
        page.onRefresh();
        page.onRefresh();
        host.settle();
        assertEquals(2, rows().getAdapter().getItemCount());
    }

    @Test
    public void aLessonWithoutSectionDataShowsNoSections() throws Exception {
        openCourseTab(null);
        openTab("家长课");
        tapRow(1);
        // From here on the section list answers with null data.
        host.server.on("GET", "aienglish-course/oapi/v1/course/user/lesson/section/list", r -> null);
        tapRow(0);
        assertTrue(host.current() instanceof ParentCourseDetailActivity);
        List<Throwable> crashes = new ArrayList<>();
        // RxJava sends errors that no subscriber handles to this global handler; collecting them
        // turns a crash into an assertion.
        RxJavaPlugins.setErrorHandler(crashes::add);
        EventBus.getInstance().post(26, 5001); // as the player does after a report
        host.settle();
        // The handler is global, so it is reset before the assertions to keep it out of later
        // tests.
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(0, rows().getAdapter().getItemCount());
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void aThemeLevelWithoutLessonDataShowsItsPlaceholder() throws Exception {
        openCourseTab(null);
        openTab("主题课");
        // Registered before the level row is tapped, so that row's lesson list comes back with
        // null data.
        host.server.on("GET", "aienglish-course//api/v1/bilingual/theme/course/{levelId}/lesson/list", r -> null);
        tapRow(0);
        assertTrue(host.current() instanceof ThemeClassDetailCourseActivity);
        // The level screen still shows 2 rows even though its lesson data is null.
        assertEquals(2, rows().getAdapter().getItemCount());
    }

    @Test
    public void leavingThePlayerDuringTheCountdownPlaysNothingMore() throws Exception {
        openCourseTab(null);
        openTab("家长课");
        tapRow(1);
        tapRow(0);
        tapRow(0);
        // The player is held here because after back it is no longer current.
        VideoPlayerActivity player = (VideoPlayerActivity) host.current();
        playTo(99);
        host.run("back");
        host.run("wait 3100");
        // Its section id is still 5001 after the countdown would have run out, so nothing advanced
        // once the player was left.
        assertEquals(5001, player.getSectionId());
    }

    @Test
    public void aFailedSectionReportIsNotResentAtOnce() throws Exception {
        openCourseTab(null);
        openTab("家长课");
        tapRow(1);
        tapRow(0);
        tapRow(0);
        // Registered after the video opens but before any progress, so the first report attempt
        // fails.
        host.server.on("POST", "aienglish-course/oapi/v1/course/user/lesson/section/report", r -> {
            throw new StubServer.Fail(500, "offline");
        });
        playTo(61);
        // The failed attempt is still recorded as one call, and no second attempt follows within
        // the same settle.
        assertEquals(1, reports());
    }

    @Test
    public void aSectionKeepsItsReportThroughAParcel() {
        // Gson's lenient parsing accepts the unquoted keys and single quotes.
        OompSection section = new Gson().fromJson("{id:5001, reportJson:'r5', startAt:'s'}", OompSection.class);
        Parcel parcel = Parcel.obtain();
        section.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end, so it must be rewound to 0 before
        // reading.
        parcel.setDataPosition(0);
        OompSection copy = OompSection.CREATOR.createFromParcel(parcel);
        assertEquals("r5", copy.getReportJson());
        assertEquals("s", copy.getStartAt());
    }
}

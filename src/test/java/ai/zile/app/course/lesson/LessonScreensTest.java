/*
 * Robolectric tests that open lesson screens by their ARouter routes, or by host.run commands, on
 * a Host that is signed in and booted before each test and closed after it. Each test moves time
 * on with settle or timed waits, then checks what the host shows: the activity on top, its intent
 * extras, its views, the latest toast and the fake server's stored course state. The video tests
 * fire the VideoView's completion listener and change the shadow connectivity state. The mole and
 * teacher tests read the picture Glide was given for a view by reflection. Every media clip is
 * made to report a 300 ms length, so timed waits give the same result on every run.
 */
package ai.zile.app.course.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.course.bean.LevelType;
import ai.zile.app.course.bean.OnLineLevelList;
import ai.zile.app.course.bean.RepeatWordBean;
import ai.zile.app.course.lesson.opening.OpeningActivity;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportActivity;
import ai.zile.app.course.lesson.sections.howto.report.HowToReportSysActivity;
import ai.zile.app.course.lesson.sections.teacher.AddTeacherActivity;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;
import ai.zile.host.Host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The video card, the mole game, the plain opening and the teacher step, opened by their routes for kid 7. */
@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own host and
     * server data.
     */
    private final Host host = new Host();

    @Before
    public void login() throws Exception {
        SignIn.as(host, SignIn.TOM);
        host.boot(true);
        host.run("wait 1200");
        // Every data source reports a 300 ms duration and no preparation delay, so playback ends
        // after a fixed time whatever the URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void close() {
        host.close();
    }

    private boolean completed(int sectionId) {
        // The courseState object is absent until the server has stored something, and that case
        // counts as not completed.
        JsonObject all = host.server.data.getAsJsonObject("courseState");
        // The key is the section id joined to the event name, e.g. section 51 is looked up as
        // "51:section_complete"; once courseState exists, a "kid:7" entry holding sectionEvents is
        // expected.
        return all != null && all.getAsJsonObject("kid:7").getAsJsonObject("sectionEvents").has(sectionId + ":section_complete");
    }

    private Postcard video(String url) {
        // Only the url changes between calls; course 1, lesson 1001, section 31 and the HOW_TO
        // level type stay fixed, so the expected resolved path uses 1 and 1001.
        return ARouter.getInstance().build("/course/lesson/video").withString("url", url).withString("title", "Wash hands")
                .withInt("courseId", 1).withInt("lessonId", 1001).withInt("sectionId", 31).withSerializable("levelType", LevelType.HOW_TO);
    }

    private VideoView videoView() {
        return (VideoView) host.find("video_view");
    }

    private Activity endVideo() throws Exception {
        // Calling the listener the screen set on the VideoView stands in for the end of playback,
        // with a null player. Settling lets the navigation it starts run before the top activity
        // is read.
        shadowOf(videoView()).getOnCompletionListener().onCompletion(null);
        host.settle();
        return host.current();
    }

    @Test
    public void theVideoCardPlaysItsVideoThenOpensItsReportTheSystemOneWhenItCameThroughTheSystemOpening() throws Exception {
        video("howto.mp4").navigation(host.current());
        host.settle();
        // The view gets the url resolved for course 1 and lesson 1001, not the bare file name
        // passed in the route.
        assertEquals(ResourceUrlResolver.getInstance().resolve(1, 1001, "howto.mp4"), shadowOf(videoView()).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(videoView()).getCurrentVideoState());
        Activity report = endVideo();
        assertTrue(report instanceof HowToReportActivity);
        assertEquals("Wash hands", report.getIntent().getStringExtra("title"));

        // The same route with a configBean extra added, here an empty ResourceConfigBean, leads to
        // the system report instead of the plain one.
        video("howto.mp4").withParcelable("configBean", new OnLineLevelList.ListBean.ResourceConfigBean()).navigation(host.current());
        host.settle();
        assertTrue(endVideo() instanceof HowToReportSysActivity);
    }

    private void network(NetworkInfo info) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null NetworkInfo leaves no active network. The broadcast is what makes registered
        // receivers see the change, and settling lets them act on it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
    }

    @Test
    public void aStreamedVideoPausesWithASayWhileTheNetworkIsGoneAndGoesOnWhenItIsBack() throws Exception {
        // The url points at the fake server, so the card treats the video as streamed over the
        // network.
        video(host.server.baseUrl() + "media/howto.mp4").navigation(host.current());
        host.settle();
        network(null);
        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoView()).getCurrentVideoState());
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        // back on the card while the network is still gone
        host.run("route /course/lesson/teacher");
        // Coming back to the card while still offline must not restart the video, so its resume
        // keeps the paused state.
        host.run("back");
        assertEquals(ShadowVideoView.PAUSE, shadowOf(videoView()).getCurrentVideoState());
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        assertEquals(ShadowVideoView.START, shadowOf(videoView()).getCurrentVideoState());
        // the watcher ends with the card
        host.run("back");
        // Counting the toasts before dropping the network again shows that, once the card is gone,
        // a lost connection brings no new message.
        int toasts = ShadowToast.shownToastCount();
        network(null);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** The picture Glide was asked to put into the view. */
    private static Object picture(View image) throws Exception {
        // Glide keeps its request in this view tag. If no request was made the tag is null, and
        // getClass throws.
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The request's private "model" field holds what was passed to load, read here through
        // reflection.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** Taps a mole that shows the word's picture (hit) or another one. */
    private View tapMole(String image, boolean hit) throws Exception {
        // The moles are checked in this fixed order, and the first enabled one that matches is
        // tapped. With hit false and "cat.png", the first enabled mole showing any other picture
        // is chosen.
        for (String id : new String[]{"ivMole1", "ivMole2", "ivMole3"}) {
            View mole = host.find(id);
            // Disabled moles are skipped, so a mole hidden by a wrong tap is never chosen again. A
            // mole's picture is compared with the resolved url for course 1 and lesson 1001.
            if (mole.isEnabled() && hit == ResourceUrlResolver.getInstance().resolve(1, 1001, image).equals(picture(mole))) {
                mole.performClick();
                host.settle();
                return mole;
            }
        }
        // Reached when no enabled mole matches, e.g. a hit is asked for a word whose picture no
        // mole shows.
        throw new AssertionError("no mole for " + image);
    }

    @Test
    public void aWrongMoleHidesAndHittingEachWordsMoleEndsInTheMoleWordReport() throws Exception {
        // The game gets two words, cat then dog, and starts on the first of them.
        ARouter.getInstance().build("/course/word/mole").withInt("courseId", 1).withInt("lessonId", 1001).withInt("sectionId", 41)
                .withParcelable("courseBean", new Gson().fromJson("{sections:[{text:'cat', image:'cat.png', audio:'cat.mp3'},"
                        + " {text:'dog', image:'dog.png', audio:'dog.mp3'}]}", RepeatWordBean.class))
                .navigation(host.current());
        host.settle();
        assertEquals("cat", ((TextView) host.find("tvWord")).getText().toString());
        View wrong = tapMole("cat.png", false);
        // A wrong mole is made fully transparent and disabled.
        assertEquals(0f, wrong.getAlpha(), 0f);
        assertFalse(wrong.isEnabled());
        // The progress already reads 1/2 after the miss, so a miss does not move the count.
        assertEquals("1/2", ((TextView) host.find("tvProgress")).getText().toString());
        // Hitting the current word's mole moves on to the second word, shown as 2/2.
        tapMole("cat.png", true);
        assertEquals("2/2", ((TextView) host.find("tvProgress")).getText().toString());
        tapMole("dog.png", true);
        Activity report = host.current();
        assertTrue(report instanceof WordMouldReportActivity);
        // The report gets "mole" as its path and the word pictures in the order they were played.
        assertEquals("mole", report.getIntent().getStringExtra("path"));
        assertEquals(Arrays.asList("cat.png", "dog.png"), report.getIntent().getStringArrayListExtra("images"));
    }

    @Test
    public void theOpeningShowsItsPictureThenOpensItsPathWithTheOtherExtras() throws Exception {
        // In the route command, a plain key=value pair becomes a string extra and the :int suffix
        // makes sectionId an int extra.
        host.run("route /course/opening/ path=/course/lesson/teacher image=code.png sectionId:int=51");
        Activity opening = host.current();
        assertTrue(opening instanceof OpeningActivity);
        // 1600 ms is long enough for the opening to finish itself and start the route held in its
        // path extra.
        host.run("wait 1600");
        assertTrue(opening.isFinishing());
        assertTrue(host.current() instanceof AddTeacherActivity);
        assertEquals("code.png", host.current().getIntent().getStringExtra("image"));
        // The next screen gets the opening's other extras, such as image, but not path.
        assertFalse(host.current().getIntent().hasExtra("path"));
    }

    @Test
    public void theTeacherStepShowsTheTeachersCodeAndDoneCompletesTheLevel() throws Exception {
        host.run("route /course/lesson/teacher image=code.png sectionId:int=51");
        Activity teacher = host.current();
        // The teacher's picture is handed to Glide as the raw image extra, without url resolution.
        assertEquals("code.png", picture(host.find("iv_teacher_code")));
        host.run("tap tv_teacher_done");
        assertTrue(teacher.isFinishing());
        // Tapping done both finishes the screen and records section 51's completion on the server.
        assertTrue(completed(51));
    }
}

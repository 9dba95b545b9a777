/*
 * Robolectric tests for the word-mould lesson and its report. Each test opens the lesson by its
 * route on a signed-in Host whose main screen stays underneath. Playing a word page's video opens
 * a separate player screen; the test fires that player's completion or error listener and checks
 * that it finishes. It then checks the page change and how often each word's audio was opened,
 * counted by data source. The tests also drag a finger across the pager to check that the next
 * page can be reached only after its video. They also check the report's Glide requests and
 * background, and that the main screen's tab index does not change.
 */
package ai.zile.app.course.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.course.bean.MouthBean;
import ai.zile.app.course.lesson.resource.ResourceUrlResolver;
import ai.zile.app.course.lesson.sections.video.SimplePlayerActivity;
import ai.zile.app.course.lesson.sections.word.report.WordMouldReportActivity;
import ai.zile.host.Host;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The word-mould lesson and its report, for a signed-in kid whose main screen stays below. */
@RunWith(RobolectricTestRunner.class)
public class WordLessonTest {
    private final Host host = new Host();
    /** How often each audio source was opened. */
    private final Map<DataSource, Integer> plays = new HashMap<>();

    @Before
    public void login() throws Exception {
        SignIn.as(host, SignIn.TOM);
        host.boot(true);
        host.run("wait 1200");
        // each word's audio plays for 300 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // merge starts a new source at 1 and adds 1 on each later opening.
            plays.merge(source, 1, Integer::sum);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
    }

    @After
    public void close() {
        host.close();
    }

    private void openWords() throws Exception {
        // Two words, each with picture, audio and video, for course 1 and lesson 1001.
        ARouter.getInstance().build("/course/word/mould").withInt("courseId", 1).withInt("lessonId", 1001)
                .withParcelable("courseBean", new Gson().fromJson("{sections:[{text:'cat', image:'cat.png', audio:'cat.mp3', video:'cat.mp4'},"
                        + " {text:'dog', image:'dog.png', audio:'dog.mp3', video:'dog.mp4'}]}", MouthBean.class))
                .navigation(host.current());
        host.settle();
    }

    /** Taps the shown page's play button and watches its video to the end. */
    private String watchVideo() throws Exception {
        host.run("tap buttonPlay");
        // The play button opens its own player screen on top of the lesson.
        SimplePlayerActivity player = (SimplePlayerActivity) host.current();
        shadowOf((VideoView) host.find("videoView")).getOnCompletionListener().onCompletion(null);
        host.settle();
        assertTrue(player.isFinishing());
        // The player gets the raw video name, e.g. "cat.mp4", which is what the callers compare
        // with.
        return player.getIntent().getStringExtra("url");
    }

    private int page() {
        return ((ViewPager) host.find("viewPager")).getCurrentItem();
    }

    /** A finger drags across the word pager, toward the next page (dx < 0) or back. */
    private void drag(float dx) throws Exception {
        View pager = host.find("swipeLayout");
        // A drag toward the next page starts at 90% of the width, and one back starts at 10%.
        // Either way a move of 0.7 width stays inside the view, e.g. from 0.9w to 0.2w.
        float x = dx < 0 ? pager.getWidth() * 0.9f : pager.getWidth() * 0.1f, y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart spread dx evenly, ending with the release at 220 ms.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + dx, y, 0));
        host.settle();
    }

    private static Object glideRequest(View image) {
        // Null when Glide was never asked to load into the view.
        return image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
    }

    @Test
    public void eachWordsVideoThenItsAudioTwiceLeadsOnToTheReportAndTheMainTabStays() throws Exception {
        Activity main = host.current();
        // The main screen's tab index is read before the lesson opens, so it can be checked again
        // at the end.
        int tab = ((ViewPager) main.findViewById(ai.zile.app.R.id.viewPager)).getCurrentItem();
        openWords();
        assertEquals("1/2", ((TextView) host.find("textIndex")).getText().toString());
        assertEquals("cat.mp4", watchVideo());
        // 6.5 s covers the word's audio played twice and the move to page 1.
        host.run("wait 6500");
        assertEquals(1, page());
        // The count is looked up by the url resolved for course 1 and lesson 1001, the form the
        // lesson plays.
        assertEquals(2, plays.get(DataSource.toDataSource(ResourceUrlResolver.getInstance().resolve(1, 1001, "cat.mp3"))).intValue());
        assertEquals("dog.mp4", watchVideo());
        // Polls for up to 10 s for the report to open after the last video.
        for (int i = 0; i < 10 && !(host.current() instanceof WordMouldReportActivity); i++) {
            host.run("wait 1000");
        }
        assertEquals(Arrays.asList("cat.png", "dog.png"), host.current().getIntent().getStringArrayListExtra("images"));
        // Two words fill the second picture slot, while the third slot gets no Glide request.
        assertNotNull(glideRequest(host.find("ivWordSecond")));
        assertNull(glideRequest(host.find("ivWordThird")));
        // the pages' numbers went to the lesson, not to the main screen's tabs
        assertEquals(tab, ((ViewPager) main.findViewById(ai.zile.app.R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void aWordPageLetsTheNextOneBeSwipedToOnlyAfterItsVideo() throws Exception {
        openWords();
        drag(-host.find("swipeLayout").getWidth() * 0.7f);
        // Before the video has played, the drag leaves the lesson on page 0.
        assertEquals(0, page());
        watchVideo();
        drag(-host.find("swipeLayout").getWidth() * 0.7f);
        assertEquals(1, page());
        drag(host.find("swipeLayout").getWidth() * 0.7f);
        // Dragging back to an earlier page is allowed once it has been reached.
        assertEquals(0, page());
    }

    @Test
    public void aVideoThatCannotPlayClosesItsPlayerWithASay() throws Exception {
        openWords();
        host.run("tap buttonPlay");
        SimplePlayerActivity player = (SimplePlayerActivity) host.current();
        VideoView video = (VideoView) host.find("videoView");
        // The player gets the bare name from the page, not a resolved url.
        assertEquals("cat.mp4", shadowOf(video).getVideoPath());
        // An error code of 1 with extra 0 is enough for the player to close and show its toast.
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        host.settle();
        assertTrue(player.isFinishing());
        assertEquals("视频播放失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWordReportShowsAtMostThreeWordsAndTheMoleBackgroundForTheMole() throws Exception {
        ARouter.getInstance().build("/course/word/all/report").withString("path", "mole").withString("bgResTag", "word")
                .withStringArrayList("images", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png", "d.png")))
                .navigation(host.current());
        host.settle();
        // Given four pictures, the report still fills the third slot.
        assertNotNull(glideRequest(host.find("ivWordThird")));
        GradientDrawable background = (GradientDrawable) host.find("layoutReport").getBackground();
        // The path "mole" gives the report background this fill colour.
        assertEquals(0xFFC8E6A0, background.getColor().getDefaultColor());
    }
}


/*
 * Drives the main screen's audio player end to end under Robolectric, against the host's server.
 * logIn runs before each test: it signs in, boots the host and taps tv_confirm. Each test then
 * hands the player a list over the event bus and asserts on the dialog's views and on what the
 * server recorded. All helpers share the one Host. playTasks posts to bus 28, untilPlaying polls
 * the play button's label, and reports and lastPush read audioReports and courseState back from
 * host.server.data. The views and records these helpers read exist only after logIn has booted and
 * signed in.
 */
package ai.zile.app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.zile.app.R;
import ai.zile.app.SignIn;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.event.ScheduleControlEntityFromTask;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.schedule.bean.AudioListBean;
import ai.zile.app.schedule.bean.TaskDetail;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.app.user.bean.FavoriteListBean;
import ai.zile.host.Host;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's audio player, opened as its three callers open it (bus 28, 29, 27), for a signed-in parent
 * with a speaker (session set as the login sets it, the same user in the server's state). The host's clock runs
 * on while the app settles: audios last 10 min, but for the reports' 3 s one.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own host and server state,
     * which close releases.
     */
    private final Host host = new Host();
    /**
     * The user record SignIn returns, which the like test reads after tapping ivLike to see the
     * favorites change in place.
     */
    private JsonObject user;

    @Before
    public void logIn() throws Exception {
        // Every source reports 600 000 ms (10 min), so no audio ends by itself during a test; the
        // report test replaces this provider for audio 11 only.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The session already holds one favourite, audio 21 of album 2. That is why the favourites
        // test sees it liked, and why the like test finds its new favourite at index 1.
        user = SignIn.as(host, "{uid:'u1', token:'t1', phone:'13800000000', nickName:'小明爸爸', avatarUrl:'',"
                + " deviceId:'D1', kids:[{kidId:'7', uid:'u1', name:'小明', fullName:'Tom', gender:1, birthday:'2020-01-01'}],"
                + " favorites:[{audioId:21, albumId:2, audioName:'三只小猪', imageUrl:'', type:2}]}");
        // The stored device id matches the session's deviceId, and lastPush reads the server's
        // courseState under device:D1.
        SpUtils.setDeviceId("D1");
        host.boot(true);
        // Waiting 1200 ms of host time lets startup settle so that tv_confirm is on screen to tap.
        host.run("wait 1200");
        host.run("tap tv_confirm");
    }

    @After
    public void close() {
        host.close();
    }

    private String text(String id) {
        // Casts whatever view host.find returns for the id name, so the id must name a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    private MainActivity main() {
        return (MainActivity) host.current();
    }

    /** Lets the app fetch the audio's address and prepare it, until it plays. */
    private void untilPlaying() throws Exception {
        // Polls at most 30 times at 100 ms, up to 3 s of host time, and returns without failing. A
        // player that never starts therefore shows up as a wrong label in the caller's asserts,
        // not as a timeout here.
        for (int i = 0; i < 30 && !"暂停".equals(text("ivPlay")); i++) host.run("wait 100");
    }

    /** The task detail's list: audios 11 and 12 of album 1 as tasks 501 and 502 of content list 9. */
    private void playTasks(int index) throws Exception {
        List<TaskDetail.TaskInfo> tasks = new ArrayList<>();
        // Gson reads this unquoted, single-quoted JSON leniently; each task pairs a task id with
        // its audio's contentId.
        tasks.add(new Gson().fromJson("{id:501, contentId:11, contentName:'小星星', albumId:1}", TaskDetail.TaskInfo.class));
        tasks.add(new Gson().fromJson("{id:502, contentId:12, contentName:'两只老虎', albumId:1}", TaskDetail.TaskInfo.class));
        AudioListBean bean = new AudioListBean();
        bean.setList(tasks);
        bean.setIndex(index);
        // Content list 9 set here is what the first test expects back as contentListId after
        // ivPush.
        bean.pushDeviceBean = new ScheduleControlEntityFromTask(9, "daily", "2026-12-16");
        // Bus 28 opens the player on this list at index. The 600 ms wait lets the dialog open and
        // the address request go out before polling starts.
        EventBus.getInstance().post(28, bean);
        host.run("wait 600");
        untilPlaying();
    }

    /** The reports the server took for one audio and event. */
    private int reports(int contentId, int event) {
        int n = 0;
        // A missing audioReports array is treated as empty, so the count is zero before any report
        // arrives.
        JsonArray all = host.server.data.getAsJsonArray("audioReports");
        for (JsonElement r : all == null ? new JsonArray() : all) {
            JsonObject o = r.getAsJsonObject();
            // A report counts only when both contentId and event match; the report test shows
            // event 0 sent on start and event 1 once an audio plays to its end.
            if (o.get("contentId").getAsInt() == contentId && o.get("event").getAsInt() == event) n++;
        }
        return n;
    }

    private JsonObject lastPush() {
        JsonObject pushed = host.server.data.getAsJsonObject("courseState").getAsJsonObject("device:D1").getAsJsonObject("pushed");
        JsonObject last = null;
        // Keeps the last key's value. Gson's JsonObject keeps insertion order, so this is the most
        // recent push. It gives null if pushed is empty, and the lookup throws if courseState has
        // no device:D1.
        for (String key : pushed.keySet()) last = pushed.getAsJsonObject(key);
        return last;
    }

    @Test
    public void aTaskListPlaysFromTheServersAddressAndPushesTheTaskToTheSpeaker() throws Exception {
        playTasks(1);
        // Index 1 starts on the second task, so the name is audio 12's, the counter reads 2/2, and
        // one start report for 12 is recorded.
        assertEquals("两只老虎", text("tvAudioName"));
        assertEquals("2/2", text("tvAudioIndex"));
        assertEquals("暂停", text("ivPlay"));
        assertEquals(1, reports(12, 0));
        // playerIcon2 shows while playing and playerIcon once ivPlay pauses.
        assertEquals(View.VISIBLE, main().findViewById(R.id.playerIcon2).getVisibility());
        host.run("tap ivPlay");
        assertEquals("播放", text("ivPlay"));
        assertEquals(View.VISIBLE, main().findViewById(R.id.playerIcon).getVisibility());
        host.run("tap ivPush");
        assertTrue(host.server.calls.contains("POST /aienglish-course/api/v1/content/push/D1"));
        assertEquals(9, lastPush().get("contentListId").getAsInt());
    }

    @Test
    public void favouritesPlayAndPushTheFavouritesFromTheirIndex() throws Exception {
        // The favourites list holds only audio 21, which the session already marks as a favourite,
        // so ivLike reads 已收藏.
        FavoriteListBean favourites = new FavoriteListBean();
        List<FavoriteListBean.ListBean> list = new ArrayList<>();
        FavoriteListBean.ListBean pig = new FavoriteListBean.ListBean();
        pig.setAudioId(21);
        pig.setAlbumId(2);
        pig.setAudioName("三只小猪");
        list.add(pig);
        favourites.setList(list);
        favourites.setFavoriteType(7);
        // Bus 29 opens the player on favourites. The push then carries funcType favorite and the
        // favoriteType 7 set above.
        EventBus.getInstance().post(29, favourites);
        host.run("wait 600");
        untilPlaying();
        assertEquals("三只小猪", text("tvAudioName"));
        assertEquals("已收藏", text("ivLike"));
        host.run("tap ivPush");
        assertEquals("favorite", lastPush().get("funcType").getAsString());
        assertEquals(7, lastPush().get("favoriteType").getAsInt());
    }

    @Test
    public void aWebPagesAudioPlaysInItsAlbumAndTheMiniPlayerReopensTheDialog() throws Exception {
        // audioIndex is 0, yet the counter reads 2/2 and the push's startIndex is 1. The position
        // therefore follows audioId 22 within album 2's list.
        EventBus.getInstance().post(27, new JSONObject("{albumId:'2', audioIndex:0, audioId:22}"));
        host.run("wait 600");
        untilPlaying();
        assertEquals("小红帽", text("tvAudioName"));
        assertEquals("2/2", text("tvAudioIndex"));
        // Back closes the dialog but playback goes on: the mini player's playerIcon2 stays
        // visible, and tapping audioPlayer reopens the dialog on the same audio.
        host.run("back");
        assertNull(host.dialog());
        assertEquals(View.VISIBLE, main().findViewById(R.id.playerIcon2).getVisibility());
        host.run("tap audioPlayer");
        assertEquals("小红帽", text("tvAudioName"));
        host.run("tap ivPush");
        assertEquals(2, lastPush().get("albumId").getAsInt());
        assertEquals(1, lastPush().get("startIndex").getAsInt());
    }

    @Test
    public void thePlayListJumpsAndKeepsThePlayingRow() throws Exception {
        playTasks(1);
        host.run("tap ivList");
        assertEquals("音频列表 (2)", text("tvTitle"));
        // The tapped row is audio 11's. Once the list closes it plays and sends its own start
        // report.
        host.run("tap item");
        host.run("tap tvClose");
        untilPlaying();
        assertEquals("小星星", text("tvAudioName"));
        assertEquals(1, reports(11, 0));
        host.run("tap ivList");
        // Hiding the playing row is refused with a toast, and the title still counts 2 rows.
        host.run("tap hide");
        assertEquals("正在播放无法删除哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("音频列表 (2)", text("tvTitle"));
    }

    @Test
    public void nextAndPreviousStopAtTheListsEnds() throws Exception {
        playTasks(0);
        // At index 0, previous is refused with a toast and the counter stays 1/2; at the last
        // audio, next is refused and the name stays audio 12's.
        host.run("tap ivPrevious");
        assertEquals("已经是第一首了", ShadowToast.getTextOfLatestToast());
        assertEquals("1/2", text("tvAudioIndex"));
        host.run("tap ivNext");
        assertEquals("2/2", text("tvAudioIndex"));
        host.run("tap ivNext");
        assertEquals("已经是最后一首了", ShadowToast.getTextOfLatestToast());
        assertEquals("两只老虎", text("tvAudioName"));
    }

    @Test
    public void aLikeIsTheServersFavouriteAndIsReadBack() throws Exception {
        playTasks(0);
        assertEquals("收藏", text("ivLike"));
        // Liking audio 11 appends it after the session's favourite 21, hence index 1 in the user's
        // favorites.
        host.run("tap ivLike");
        assertEquals("已收藏", text("ivLike"));
        assertEquals(11, user.getAsJsonArray("favorites").get(1).getAsJsonObject().get("audioId").getAsInt());
        // Moving to 12 and back shows that the label is looked up for each audio, not carried over
        // from the previous one.
        host.run("tap ivNext");
        assertEquals("收藏", text("ivLike"));
        host.run("tap ivPrevious");
        assertEquals("已收藏", text("ivLike"));
        // Unliking removes 11 again, leaving only the session's original favourite.
        host.run("tap ivLike");
        assertEquals("收藏", text("ivLike"));
        assertEquals(1, user.getAsJsonArray("favorites").size());
    }

    @Test
    public void eachAudioIsReportedOnceAsStartedAndOnceAsListened() throws Exception {
        // Only audio 11's address, the server's baseUrl plus media/audio/11.mp3, lasts 3000 ms;
        // every other source lasts 10 min.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(DataSource.toDataSource(host.server.baseUrl() + "media/audio/11.mp3")) ? 3000 : 600_000, 0));
        playTasks(0);
        // Pausing and resuming must not send a second start report for audio 11.
        host.run("tap ivPlay");
        host.run("tap ivPlay");
        // 3300 ms passes audio 11's 3 s end, so it reports event 1 and the player moves on to 12,
        // which is never heard to its end.
        host.run("wait 3300");
        untilPlaying();
        assertEquals("两只老虎", text("tvAudioName"));
        assertEquals(1, reports(11, 0));
        assertEquals(1, reports(11, 1));
        assertEquals(1, reports(12, 0));
        assertEquals(0, reports(12, 1));
        // The first report is audio 11's start, and it carries task 501 from playTasks.
        JsonObject first = host.server.data.getAsJsonArray("audioReports").get(0).getAsJsonObject();
        assertEquals(501, first.get("taskId").getAsInt());
    }
}

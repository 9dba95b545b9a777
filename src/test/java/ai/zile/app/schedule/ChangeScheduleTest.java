/*
 * Tests the schedule editor screen, opened by ARouter for a result either to add (type 0) or to
 * edit (type 1). For an edit, the event is first stored on the server and also passed in as a
 * bean. start signs in, boots and subscribes bus19; open keeps the activity in screen for the
 * helpers. Form input goes through host.run commands on view ids. answered waits for the save's
 * response before the stored events, the result intent and the finishing state are checked.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.change.ChangeScheduleActivity;
import ai.zile.host.Host;
import ai.zile.server.ScheduleChangeEndpoints;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A signed-in parent (session set as the login sets it, the same user in the server's state) with kid 7. */
/** A tall screen, so that the whole form shows without scrolling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ChangeScheduleTest {
    /**
     * An audio-album event for kid 7 at 20:00 on days 1,3,5. Its params is a JSON string nested
     * inside the JSON, holding songRepeat, allRepeat and stopIndex; one test strips stopIndex out
     * of it.
     */
    private static final String STORY = "{id:'3', kidId:'7', name:'睡前故事', funcType:'audio-album', type:0, switchOn:true,"
            + " startAt:'20:00', repeat:'1,3,5', reminderText:'该睡觉啦', albumId:12,"
            + " albumDetail:{albumId:12, albumName:'晚安月亮', type:0}, params:'{\"songRepeat\":1,\"allRepeat\":1,\"stopIndex\":0}'}";
    private final Host host = new Host();
    /**
     * Every post on bus 19 after start; one is expected per created event.
     */
    private final List<Object> bus19 = new ArrayList<>();
    /**
     * Set by open and read by answered and returned through its shadow.
     */
    private Activity screen;

    @After
    public void close() {
        host.close();
    }

    private void start() throws Exception {
        SignIn.as(host, "{uid:'u1', token:'t1', kids:[{kidId:'7', uid:'u1', name:'小明'}]}");
        SpUtils.setNeedNotifyAgreement(false);
        host.boot(true);
        host.run("wait 1200");
        // Subscribing after boot leaves startup posts uncounted.
        EventBus.getInstance().toObservable(19, Object.class).subscribe(bus19::add);
    }

    /** Opens the screen for a result as the schedule lists do. */
    private void open(Postcard card) throws Exception {
        // Request code 1 starts the screen for a result, so what it passes to setResult is kept on
        // its shadow.
        card.navigation(host.current(), 1);
        host.settle();
        screen = host.current();
        assertTrue(screen instanceof ChangeScheduleActivity);
    }

    private Postcard edit(String event) {
        // The same JSON is stored on the server, so saves and deletes find it, and deserialized
        // into the bean the screen receives, so both start equal.
        JsonObject stored = JsonParser.parseString(event).getAsJsonObject();
        ScheduleChangeEndpoints.events(host.server).add(stored);
        return ARouter.getInstance().build("/schedule/change/schedule").withInt("type", 1).withInt("isSystemSchedule", 1)
                .withBoolean("isLogin", true).withString("funcType", stored.get("funcType").getAsString())
                .withSerializable("scheduleEventListBean", new Gson().fromJson(stored, LoginSchedule.ScheduleEventListBean.class));
    }

    private Postcard add(String funcType) {
        return ARouter.getInstance().build("/schedule/change/schedule").withInt("type", 0).withInt("isSystemSchedule", 1)
                .withBoolean("isLogin", true).withString("funcType", funcType);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The answer to a save may come after the app first looks quiet: waits for the screen's result. */
    private void answered() throws Exception {
        // Stops when a result is set, when the screen is finishing, or after 50 waits of 100 ms.
        // The switch test relies on a result being set while the screen stays open.
        for (int i = 0; i < 50 && shadowOf(screen).getResultIntent() == null && !screen.isFinishing(); i++) {
            host.run("wait 100");
        }
    }

    private JsonArray events() {
        return ScheduleChangeEndpoints.events(host.server);
    }

    private LoginSchedule.ScheduleEventListBean returned() {
        // Throws if the screen set no result intent.
        return (LoginSchedule.ScheduleEventListBean) shadowOf(screen).getResultIntent().getSerializableExtra("data");
    }

    /** Name, time, repeat and reminder of an alarm: saving creates it for the kid and closes the screen. */
    @Test
    public void addCreatesTheEventOnTheServer() throws Exception {
        start();
        open(add("alarm"));
        assertEquals("添加日程", text("tvTitle"));
        host.run("type etName 起床");
        host.run("tap timeLayout");
        TimePicker wheels = (TimePicker) host.find("timepicker");
        // Hour 7 and minute 5 on the picker become startAt 07:05 once screen_sure confirms them.
        wheels.setHour(7);
        wheels.setMinute(5);
        host.run("tap screen_sure");
        host.run("tap repeatLayout");
        // weekWorkday shows 工作日重复 and is saved as repeat-workday.
        host.run("tap weekWorkday");
        assertEquals("工作日重复", text("tvRepeat"));
        host.run("type etReminder 早上好");
        host.run("tap btnSave");
        answered();

        assertEquals(1, events().size());
        JsonObject created = events().get(0).getAsJsonObject();
        assertEquals("起床", created.get("name").getAsString());
        assertEquals("07:05", created.get("startAt").getAsString());
        assertEquals("repeat-workday", created.get("repeat").getAsString());
        // The reminder is stored wrapped as tips inside the params string.
        assertEquals("{\"tips\":\"早上好\"}", created.get("params").getAsString());
        assertEquals("7", created.get("kidId").getAsString());
        assertTrue(screen.isFinishing());
        // Exactly one bus 19 post for the one save.
        assertEquals(1, bus19.size());
    }

    /** The event's values show; a changed count is saved and handed back as data. */
    @Test
    public void editSavesTheChangesAndReturnsTheEvent() throws Exception {
        start();
        open(edit(STORY));
        assertEquals("编辑日程", text("tvTitle"));
        // Repeat 1,3,5 displays as the three weekday names joined by slashes.
        assertEquals("周一/周三/周五", text("tvRepeat"));
        assertEquals("晚安月亮", text("tvContentName"));
        // Choosing 3 in npCount changes the label to 播放3次 and writes songRepeat 3 into the stored
        // params string, parsed back here with JSONObject.
        host.run("tap songRepeatLayout");
        ((NumberPicker) host.find("npCount")).setValue(3);
        host.run("tap countConfirm");
        assertEquals("播放3次", text("tvSongRepeat"));
        host.run("tap btnSave");
        answered();

        JsonObject stored = events().get(0).getAsJsonObject();
        assertEquals(3, new JSONObject(stored.get("params").getAsString()).getInt("songRepeat"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result bean keeps the event's id 3.
        assertEquals("3", returned().getId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheEvent() throws Exception {
        start();
        open(edit(STORY));
        // btnDelete only opens a confirm; deleteConfirm removes the stored event and returns
        // option delete, the value the bilingual plan screen acts on.
        host.run("tap btnDelete");
        host.run("tap deleteConfirm");
        answered();
        assertEquals(0, events().size());
        assertEquals("delete", shadowOf(screen).getResultIntent().getStringExtra("option"));
        assertTrue(screen.isFinishing());
    }

    /** The switch saves at once and the screen stays. */
    @Test
    public void switchTurnsTheEventOffOnTheServer() throws Exception {
        start();
        open(edit(STORY));
        // The switch saves right away: both the server's switchOn and the returned bean are false,
        // and the screen stays open.
        host.run("tap switchSchedule");
        answered();
        assertFalse(events().get(0).getAsJsonObject().get("switchOn").getAsBoolean());
        assertFalse(returned().isSwitchOn());
        assertFalse(screen.isFinishing());
    }

    /** Params without a stop index keep the default: stop when all is played. */
    @Test
    public void editWithoutAStopIndexStopsAfterAll() throws Exception {
        start();
        // Removing the pair together with its leading comma keeps params valid JSON.
        open(edit(STORY.replace(",\"stopIndex\":0", "")));
        assertEquals("全部播完后停止", text("tvStopIndex"));
    }

    /** A disabled save only names the first thing missing. */
    @Test
    public void incompleteEventIsNotSent() throws Exception {
        start();
        open(add("alarm"));
        // Only the name is typed, so time, repeat and reminder are still missing and the save goes
        // nowhere.
        host.run("type etName 起床");
        host.run("tap btnSave");
        answered();
        // GET calls are left out, so only a write to schedule/event would fail the check.
        assertTrue(host.server.calls.stream().noneMatch(call -> !call.startsWith("GET") && call.contains("schedule/event")));
        assertFalse(screen.isFinishing());
    }

    /** A first-login schedule is only handed back: no server call. */
    @Test
    public void initialScheduleStaysLocal() throws Exception {
        start();
        // With isLogin false and isInitialSchedule true, saving hands back the edited bean, name
        // intact, and makes no schedule/event write.
        open(edit(STORY).withBoolean("isLogin", false).withBoolean("isInitialSchedule", true));
        host.run("tap btnSave");
        answered();
        assertEquals("睡前故事", returned().getName());
        assertTrue(host.server.calls.stream().noneMatch(call -> !call.startsWith("GET") && call.contains("schedule/event")));
        assertTrue(screen.isFinishing());
    }

    /** Callers that send no funcType (the custom schedule list) keep the screen's default instead of failing. */
    @Test
    public void missingFuncTypeKeepsTheDefault() throws Exception {
        start();
        ScheduleChangeEndpoints.events(host.server).add(JsonParser.parseString(STORY));
        // No funcType extra is sent. tvFuncType shows 双语任务 while tvStartTime still fills from the
        // bean's startAt.
        open(ARouter.getInstance().build("/schedule/change/schedule").withInt("type", 1).withInt("isSystemSchedule", 1)
                .withSerializable("scheduleEventListBean", new Gson().fromJson(STORY, LoginSchedule.ScheduleEventListBean.class)));
        assertEquals("双语任务", text("tvFuncType"));
        assertEquals("20:00", text("tvStartTime"));
    }

    /** The album page answers with the album's JSON in data: it becomes the event's content. */
    @Test
    public void pickedAlbumBecomesTheContent() throws Exception {
        start();
        open(add("album"));
        // tvAddContent opens a page whose url extra ends in albumLib; its result passes the album
        // as a JSON string in data.
        host.run("tap tvAddContent");
        Activity page = host.current();
        assertTrue(page.getIntent().getStringExtra("url").endsWith("albumLib"));
        page.setResult(Activity.RESULT_OK, new Intent().putExtra("data", "{albumId:21, albumName:'恐龙世界', type:1}"));
        page.finish();
        // Settling delivers the page's result, which fills tvContentName with the album's name.
        host.settle();
        assertEquals("恐龙世界", text("tvContentName"));
        host.run("type etName 看视频");
        host.run("tap timeLayout");
        // Confirming the time picker untouched still sets a time, which the save needs.
        host.run("tap screen_sure");
        host.run("tap repeatLayout");
        host.run("tap weekEveryday");
        host.run("type etReminder 看动画啦");
        host.run("tap btnSave");
        answered();
        JsonObject created = events().get(0).getAsJsonObject();
        // The album picked under funcType album, with type 1, is saved as video-album with albumId
        // 21 and no date member.
        assertEquals("video-album", created.get("funcType").getAsString());
        assertEquals(21, created.get("albumId").getAsInt());
        assertNull(created.get("date"));
    }
}

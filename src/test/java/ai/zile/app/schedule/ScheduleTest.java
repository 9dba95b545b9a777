/*
 * Robolectric tests of the schedule screens for a signed-in parent: the device tab's day pages,
 * the task pages, the user's own schedules, the first-login schedule setup and the schedule web
 * page, all run against the host's server. Each test first calls start, which seeds the session,
 * speaker d1 and any schedule events in the server's state, then boots the app. Fragment pages are
 * built through ARouter and added over the main screen by show, and activities are started for a
 * result by open. Lists are measured and laid out by hand so their rows bind. editorReturns
 * finishes the change screen with a result so the page that opened it reloads or updates.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.base.web.AppWebViewActivity;
import ai.zile.app.schedule.bean.AudioListBean;
import ai.zile.app.schedule.bean.ScheduleControlEntity;
import ai.zile.app.schedule.bean.TaskDetail;
import ai.zile.app.schedule.main.ScheduleRepository;
import ai.zile.app.schedule.web.ScheduleWebDelegate;
import ai.zile.app.schedule.web.ScheduleWebViewActivity;
import ai.zile.host.Host;
import ai.zile.server.ScheduleChangeEndpoints;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A signed-in parent (session set as the login sets it, the same user in the server's state) with kid 7 and speaker d1. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * An everyday alarm for kid 7 at 07:00; the "tips" in its params is what the day row shows as
     * its description.
     */
    private static final String ALARM = "{id:'1', kidId:'7', name:'起床闹钟', funcType:'alarm', type:0, switchOn:true, startAt:'07:00',"
            + " repeat:'repeat-everyday', params:'{\"tips\":\"该起床啦\"}'}";
    /**
     * An everyday bilingual-audio event for content list 7; its row shows the list's album name
     * 每日英文儿歌.
     */
    private static final String SONGS = "{id:'2', kidId:'7', name:'晨间儿歌', funcType:'bilingual-audio', type:0, switchOn:true,"
            + " startAt:'07:30', repeat:'repeat-everyday', params:'{\"contentListId\":7}'}";
    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    private void start(String... events) throws Exception {
        // Sets the session as the login sets it: user u1, token t1, device d1 and kid 7.
        SignIn.as(host, "{uid:'u1', token:'t1', deviceId:'d1', kids:[{kidId:'7', uid:'u1', fullName:'小明'}]}");
        host.server.data.add("speakers", JsonParser.parseString("[{deviceId:'d1', bindCode:'b1'}]"));
        // Each event is appended to the server's schedule events before boot, so the first load
        // already sees them.
        for (String event : events) ScheduleChangeEndpoints.events(host.server).add(JsonParser.parseString(event));
        // The device id and the agreement flag are set in preferences before boot so the app
        // starts with them.
        SpUtils.setDeviceId("d1");
        SpUtils.setNeedNotifyAgreement(false);
        host.boot(true);
        // Waits 1200 ms of host time for startup to finish before a page is shown.
        host.run("wait 1200");
    }

    /** A page of the device tab, shown over the main screen as the tab shows it. */
    private Fragment show(Postcard card) throws Exception {
        // For a fragment route, ARouter's navigation() with no context returns a new fragment
        // instance rather than starting anything.
        Fragment page = (Fragment) card.navigation();
        ((FragmentActivity) host.current()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // settle lets the page load its data from the server before the test reads it.
        host.settle();
        return page;
    }

    private Activity open(Postcard card) throws Exception {
        // Starts the routed activity for a result with request code 2 from the current activity,
        // so its result comes back there.
        card.navigation(host.current(), 2);
        host.settle();
        return host.current();
    }

    private static RecyclerView list(View in, int id) {
        RecyclerView list = in.findViewById(id);
        // Measures and lays the list out by hand at 1080 by 4000 so RecyclerView creates and binds
        // the rows the short lists here need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(View in, int position) {
        // Returns null-safe only for bound rows: a position that was not laid out gives a null
        // holder and a NullPointerException.
        return list(in, R.id.recyclerView).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The day page of the tab for the day offset. */
    private static Fragment day(Fragment tab, int number) {
        // Day pages are the tab's child fragments and are told apart by their "number" argument; 0
        // is today, which the first test checks against the "date" argument.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("number") == number) return f;
        }
        throw new AssertionError("no page for day " + number);
    }

    /** Returns from the editor the main screen's page opened, with the given result. */
    private void editorReturns(Intent result) throws Exception {
        // settle lets the change screen start, and the assertion checks that it is the screen the
        // page opened.
        host.settle();
        Activity editor = host.current();
        assertEquals("ai.zile.app.schedule.change.ChangeScheduleActivity", editor.getClass().getName());
        // The result is delivered when the screen finishes; the second settle lets the page handle
        // it.
        editor.setResult(Activity.RESULT_OK, result);
        editor.finish();
        host.settle();
    }

    /** Today's events with the lists' album names and the add row; pushing one has the speaker run it. */
    @Test
    public void dayScheduleShowsTodayAndPushesAnEvent() throws Exception {
        start(ALARM, SONGS);
        Fragment tab = show(ARouter.getInstance().build("/schedule/fragment/schedule/tab"));
        View today = day(tab, 0).requireView();
        assertEquals(LocalDate.now().toString(), day(tab, 0).getArguments().getString("date"));
        // Three rows: the two events and the add row.
        assertEquals(3, list(today, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("该起床啦", text(row(today, 0), R.id.tvDescription));
        assertEquals("每日英文儿歌", text(row(today, 1), R.id.tvDescription));
        assertEquals("添加日程", text(row(today, 2), R.id.tvAdd));

        // Pushing the alarm stores its id "1" as pushedEventId in speaker d1's shadow on the
        // server.
        row(today, 0).findViewById(R.id.ivSendVideo).performClick();
        host.settle();
        assertEquals("1", host.server.data.getAsJsonArray("speakers").get(0).getAsJsonObject()
                .getAsJsonObject("shadow").get("pushedEventId").getAsString());
    }

    /** A bilingual event whose list has no item for the day is left out. */
    @Test
    public void eventWithoutAFirstItemIsDropped() throws Exception {
        start(ALARM, SONGS);
        // Progress 99 on list 7 for kid 7 leaves the list with no item for the day, so the songs
        // event is dropped.
        host.server.data.add("bilingualProgress", JsonParser.parseString("{'7':{'7':99}}"));
        View today = day(show(ARouter.getInstance().build("/schedule/fragment/schedule/tab")), 0).requireView();
        // Only the alarm and the add row remain.
        assertEquals(2, list(today, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("起床闹钟", text(row(today, 0), R.id.tvName));
    }

    /** Only today's page offers the push, and the server runs only an event of today. */
    @Test
    public void pushOnlyForToday() throws Exception {
        // The repeat is tomorrow's ISO weekday number: getValue() % 7 + 1 turns Monday (1) into 2
        // and Sunday (7) into 1, so event 5 is never today.
        String other = "{id:'5', kidId:'7', name:'周课', funcType:'alarm', type:0, switchOn:true, startAt:'09:00', repeat:'"
                + (LocalDate.now().getDayOfWeek().getValue() % 7 + 1) + "', params:'{}'}";
        start(ALARM, other);
        Fragment tab = show(ARouter.getInstance().build("/schedule/fragment/schedule/tab"));
        // Day 1 is tomorrow, and its row hides the push button; today's row shows it.
        assertEquals(View.GONE, row(day(tab, 1).requireView(), 0).findViewById(R.id.ivSendVideo).getVisibility());
        assertEquals(View.VISIBLE, row(day(tab, 0).requireView(), 0).findViewById(R.id.ivSendVideo).getVisibility());

        List<BaseResult> answers = new ArrayList<>();
        // Calls the repository directly to push event 5, which is not of today, and collects the
        // server's answer.
        new ScheduleRepository().pushSchedule("u1", "d1", "t1", new ScheduleControlEntity(5)).subscribe(answers::add);
        host.settle();
        assertEquals(40003, answers.get(0).getCode());
    }

    /** The editor's results: a deleted event leaves the list, anything else reloads it; so does bus code 19. */
    @Test
    public void dayScheduleHandlesEditorResults() throws Exception {
        start(ALARM, SONGS);
        Fragment page = day(show(ARouter.getInstance().build("/schedule/fragment/schedule/tab")), 0);
        // Tapping the alarm row opens the change screen; returning with option "delete" drops it
        // from the list without a reload, leaving 2 rows.
        row(page.requireView(), 0).performClick();
        editorReturns(new Intent().putExtra("option", "delete"));
        assertEquals(2, list(page.requireView(), R.id.recyclerView).getAdapter().getItemCount());

        // With the alarm gone, the add row is at position 1.
        row(page.requireView(), 1).findViewById(R.id.tvAdd).performClick();
        // A new event with id 9 at 06:00 is added on the server before returning, so the reload
        // shows it: three events plus the add row make 4.
        ScheduleChangeEndpoints.events(host.server).add(JsonParser.parseString(ALARM.replace("'1'", "'9'").replace("07:00", "06:00")));
        editorReturns(new Intent());
        assertEquals(4, list(page.requireView(), R.id.recyclerView).getAdapter().getItemCount());

        // Removing the server's first event, the alarm, and posting bus code 19 makes the page
        // reload to two events and the add row.
        ScheduleChangeEndpoints.events(host.server).remove(0);
        EventBus.getInstance().post(19, 1);
        host.settle();
        assertEquals(3, list(page.requireView(), R.id.recyclerView).getAdapter().getItemCount());
    }

    /** Another load of the page asks for the day's lists once. */
    @Test
    public void reloadAsksForTheListsOnce() throws Exception {
        start(ALARM, SONGS);
        Fragment page = day(show(ARouter.getInstance().build("/schedule/fragment/schedule/tab")), 0);
        // Counts the content-list requests before the reload so exactly one more can be expected
        // after it.
        int asked = Collections.frequency(host.server.calls, "GET /content/api/v1/bilingual/content/lists");
        row(page.requireView(), 2).findViewById(R.id.tvAdd).performClick();
        editorReturns(new Intent());
        assertEquals(asked + 1, Collections.frequency(host.server.calls, "GET /content/api/v1/bilingual/content/lists"));
    }

    /** A row drawn again for an event without an album drops the description it showed before. */
    @Test
    public void dayRowDrawnAgainDropsTheOldDescription() throws Exception {
        // A getup event with empty params has no tips and no album.
        start(ALARM, "{id:'5', kidId:'7', name:'起床', funcType:'getup', type:2, switchOn:true, startAt:'07:10', repeat:'repeat-everyday', params:'{}'}");
        RecyclerView rows = list(day(show(ARouter.getInstance().build("/schedule/fragment/schedule/tab")), 0).requireView(), R.id.recyclerView);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
        assertEquals("该起床啦", text(holder.itemView, R.id.tvDescription));
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(holder, 1);
        // The description must be cleared to "", not left as 该起床啦 from the earlier binding.
        assertEquals("", text(holder.itemView, R.id.tvDescription));
    }

    /** Remote mode lists the content list's tasks and pushes it; local mode plays an audio task on the main screen. */
    @Test
    public void taskDetailPushesAndPlays() throws Exception {
        start(SONGS);
        // Remote mode with content list 7: the detail lists the list's tasks and can push the list
        // to the device.
        open(ARouter.getInstance().build("/schedule/task/detail").withInt("contentListId", 7).withBoolean("isLocal", false)
                .withString("scheduleName", "每日英文儿歌"));
        View screen = host.current().findViewById(android.R.id.content);
        // Six rows for the list: row 0 shows the count "5首", followed by the tasks.
        assertEquals(6, list(screen, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("5首", text(row(screen, 0), R.id.tvCount));
        row(screen, 0).findViewById(R.id.push).performClick();
        host.settle();
        // Pushing posts the list to device d1's push endpoint.
        assertTrue(host.server.calls.contains("POST /aienglish-course/api/v1/content/push/d1"));

        List<AudioListBean> played = new ArrayList<>();
        // The subscription on bus code 28 is made before the tap so the played list is captured.
        EventBus.getInstance().toObservable(28, AudioListBean.class).subscribe(played::add);
        JsonArray tasks = host.server.data.getAsJsonArray("bilingualLists").get(0).getAsJsonObject().getAsJsonArray("items");
        // Builds a local TaskDetail from the items the server holds for the first bilingual list.
        TaskDetail local = new Gson().fromJson("{contentListId:'7', contentListName:'每日英文儿歌', contentListType:'audio', taskInfo:"
                + tasks + "}", TaskDetail.class);
        Activity detailScreen = open(ARouter.getInstance().build("/schedule/task/detail").withSerializable("detail", local)
                .withString("date", LocalDate.now().toString()));
        View localView = detailScreen.findViewById(android.R.id.content);
        // Row 0 is the list's header, so row 2 is the second task and plays with index 1 of the
        // five.
        row(localView, 2).findViewById(R.id.palyIcon).performClick();
        host.settle();
        assertEquals(1, played.get(0).getIndex());
        assertEquals(5, played.get(0).getList().size());
        // Playing hands the list to the main screen and finishes the detail screen.
        assertTrue(detailScreen.isFinishing());
    }

    /** The task page lists the days since the plan began; a day shows its content lists, which open their tasks. */
    @Test
    public void taskPageShowsTheDaysLists() throws Exception {
        start(SONGS);
        // A plan begun two days ago lists three dates: two days ago, yesterday and today.
        Fragment page = show(ARouter.getInstance().build("/schedule/fragment/task").withString("createDate", LocalDate.now().minusDays(2).toString()));
        assertEquals(3, list(page.requireView(), R.id.dateList).getAdapter().getItemCount());
        // The page's first child fragment is the shown day's page.
        Fragment day = page.getChildFragmentManager().getFragments().get(0);
        View rows = day.requireView();
        assertEquals(7, list(rows, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("每日英文儿歌", text(row(rows, 1), R.id.tvName));
        // Tapping a content list row opens TaskDetailActivity with that list's six rows.
        row(rows, 1).performClick();
        host.settle();
        assertEquals("ai.zile.app.schedule.task.detail.TaskDetailActivity", host.current().getClass().getName());
        assertEquals(6, list(host.current().findViewById(android.R.id.content), R.id.recyclerView).getAdapter().getItemCount());

        Fragment ask = show(ARouter.getInstance().build("/schedule/fragment/open/ask"));
        // The ask page, shown over the same screen, lists 11 rows.
        assertEquals(11, list(ask.requireView(), R.id.recyclerView).getAdapter().getItemCount());
    }

    /** Only the user's own events; a deleted one leaves the list, adding opens the editor. */
    @Test
    public void customSchedulesListsTheUsersEvents() throws Exception {
        // The alarm becomes type 2 with sysSchedule true, so it is not one of the user's own
        // events and only the songs event is listed.
        start(ALARM.replace("type:0", "type:2, sysSchedule:true"), SONGS);
        Fragment page = show(ARouter.getInstance().build("/schedule/fragment/custom/schedule"));
        assertEquals(1, list(page.requireView(), R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("晨间儿歌", text(row(page.requireView(), 0), R.id.tvTimeLabel));
        row(page.requireView(), 0).performClick();
        editorReturns(new Intent().putExtra("option", "delete"));
        // The empty view is looked up in the list's parent, where it shows once the last event is
        // deleted.
        View content = (View) page.requireView().findViewById(R.id.recyclerView).getParent();
        assertEquals(View.VISIBLE, content.findViewById(R.id.emptyView).getVisibility());
        // The add button opens the change screen.
        page.requireView().findViewById(R.id.btnAdd).performClick();
        host.settle();
        assertEquals("ai.zile.app.schedule.change.ChangeScheduleActivity", host.current().getClass().getName());
    }

    /** The proposed schedule, less a deleted event, is saved as the kid's; then the main screen shows the device tab. */
    @Test
    public void firstLoginScheduleSavesWithoutTheDeletedEvent() throws Exception {
        // No events are seeded; the proposed schedule comes from the server's sysSchedule data.
        start();
        List<Object> tab = new ArrayList<>();
        // Records what is posted on bus code 5, the signal that switches the main screen's tab.
        EventBus.getInstance().toObservable(5, Object.class).subscribe(tab::add);
        // The setup screen is opened for speaker d1's bind code b1.
        Activity setup = open(ARouter.getInstance().build("/schedule/login/schedule").withString("bindCode", "b1"));
        View screen = setup.findViewById(android.R.id.content);
        assertEquals(7, list(screen, R.id.recyclerView).getAdapter().getItemCount());
        // Tapping row 1 opens the change screen for that event, and the delete result removes it
        // from the proposal.
        row(screen, 1).performClick();
        editorReturns(new Intent().putExtra("option", "delete"));
        // Tapping row 5 of the redrawn list saves the proposal, after which the server holds
        // exactly the remaining four events.
        row(setup.findViewById(android.R.id.content), 5).performClick();
        host.settle();

        List<String> saved = new ArrayList<>();
        for (JsonElement e : ScheduleChangeEndpoints.events(host.server)) saved.add(e.getAsJsonObject().get("name").getAsString());
        assertEquals(List.of("洗漱", "英语启蒙", "游戏时间", "睡觉"), saved);
        // After saving, bus code 5 carried 2, the device tab.
        assertEquals(List.of(2), tab);
        assertTrue(setup.isFinishing());
    }

    /** A row drawn again for an audio event without an album shows that event, not the album it showed before. */
    @Test
    public void firstLoginRowDrawnAgainDropsTheOldAlbum() throws Exception {
        start();
        // Gives the first proposed event an album so its row shows the album name.
        host.server.data.getAsJsonArray("sysSchedule").get(0).getAsJsonObject().add("albumDetail", JsonParser.parseString("{albumName:'晨间儿歌'}"));
        Activity setup = open(ARouter.getInstance().build("/schedule/login/schedule").withString("bindCode", "b1"));
        RecyclerView rows = list(setup.findViewById(android.R.id.content), R.id.recyclerView);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(1);
        assertEquals("晨间儿歌", text(holder.itemView, R.id.tvContentName));
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(holder, 2);
        assertEquals("洗漱", text(holder.itemView, R.id.tvContentName));
    }

    /** The page loads its url; its result call hands the picked JSON back to the caller. */
    @Test
    public void webPageReturnsThePick() throws Exception {
        start();
        // The page's url points at the server's albumLib path, and the WebView's last loaded url
        // must be the same.
        Activity page = open(ARouter.getInstance().build("/schedule/web/webview").withString("url", host.server.baseUrl() + "albumLib"));
        assertTrue(page instanceof ScheduleWebViewActivity);
        assertEquals(host.server.baseUrl() + "albumLib", shadowOf((android.webkit.WebView) page.findViewById(
                ai.zile.app.base.R.id.webView)).getLastLoadedUrl());
        // webDelegate is a private field of AppWebViewActivity, read reflectively to call result
        // as the page's script would.
        Field bridge = AppWebViewActivity.class.getDeclaredField("webDelegate");
        bridge.setAccessible(true);
        ((ScheduleWebDelegate) bridge.get(page)).result("{\"albumId\":3}");
        host.settle();
        assertTrue(page.isFinishing());
        // The picked JSON comes back unchanged in the "data" extra of the result intent, and the
        // page finishes.
        assertEquals("{\"albumId\":3}", shadowOf(page).getResultIntent().getStringExtra("data"));
    }
}

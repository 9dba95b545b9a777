/*
 * Exercises the bilingual schedule screens opened through ARouter: the plan preview and apply, the
 * study list of days, the progress list and the list picker. Each test calls start, and open then
 * navigates for a result and returns the activity now on top. row forces a measure and layout so
 * that view holders exist before their texts are read or clicked. Outcomes are checked against the
 * server's stored events and progress, the screen's finishing state and result, and posts on bus
 * 5.
 */
package ai.zile.app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.SignIn;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualContentProgress;
import ai.zile.app.schedule.bilingual.BilingualScheduleActivity;
import ai.zile.app.schedule.change.ChangeScheduleActivity;
import ai.zile.host.Host;
import ai.zile.server.ScheduleChangeEndpoints;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A signed-in parent (session set as the login sets it, the same user in the server's state) with kid 7. */
@RunWith(RobolectricTestRunner.class)
public class BilingualTest {
    /**
     * A new host per test instance, released in close.
     */
    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    private void start() throws Exception {
        // Kid 7 is the session's only kid, and kidEvents and the server's progress maps are keyed
        // by this id.
        SignIn.as(host, "{uid:'u1', token:'t1', kids:[{kidId:'7', uid:'u1', name:'小明'}]}");
        SpUtils.setNeedNotifyAgreement(false);
        host.boot(true);
        host.run("wait 1200");
    }

    /** Opens a screen for a result from the main screen, as a caller would. */
    private Activity open(Postcard card) throws Exception {
        // Request code 2 starts the screen for a result, so its setResult can be read back through
        // shadowOf. settle runs pending work before the activity on top is taken.
        card.navigation(host.current(), 2);
        host.settle();
        return host.current();
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // Measuring and laying out at 1080 by 4000 px binds the rows that fit in that height;
        // findViewHolderForAdapterPosition gives null for a row outside it, and the next call
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int position) throws Exception {
        // Clicks the bound row's item view, then settles so any screen or dialog it opens is on
        // top.
        row(position).performClick();
        host.settle();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void confirm() throws Exception {
        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    private JsonArray kidEvents() {
        JsonArray mine = new JsonArray();
        // Keeps only kid 7's entries from the server's events, so events of any other kid do not
        // count.
        for (JsonElement e : ScheduleChangeEndpoints.events(host.server)) {
            if (e.getAsJsonObject().get("kidId").getAsString().equals("7")) mine.add(e);
        }
        return mine;
    }

    /** The proposed plan shows its events joined with their lists; a deleted row is left out of what is applied. */
    @Test
    public void planAppliedAfterConfirmReplacesTheSchedule() throws Exception {
        start();
        // An existing event for kid 7; after apply only the plan's events remain, so applying
        // replaces it.
        ScheduleChangeEndpoints.events(host.server).add(JsonParser.parseString("{id:'1', kidId:'7', name:'旧日程', startAt:'09:00', repeat:'no-repeat'}"));
        List<Object> tab = new ArrayList<>();
        // Records every bus 5 post; finishing the plan posts 2 exactly once.
        EventBus.getInstance().toObservable(5, Object.class).subscribe(tab::add);
        Activity plan = open(ARouter.getInstance().build("/schedule/bilingual/schedule"));
        assertTrue(plan instanceof BilingualScheduleActivity);
        // the head, the start date, the three events of the plan, the footer
        assertEquals(6, ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount());
        // Row 0 is the head and row 1 the start date, so row 3 is the plan's second event, shown
        // with its list's description.
        assertEquals("英文儿歌精选", text(row(3), R.id.tvDescription));

        // Row 2 is the first event. Its editor answers RESULT_OK with option delete, which drops
        // the row and takes the count from 6 to 5.
        tap(2);
        Activity editor = host.current();
        assertTrue(editor instanceof ChangeScheduleActivity);
        editor.setResult(Activity.RESULT_OK, new Intent().putExtra("option", "delete"));
        editor.finish();
        host.settle();
        assertEquals(5, ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount());

        // btnApply alone only asks; the plan is posted once the dialog's positive button is
        // pressed.
        host.run("tap btnApply");
        assertFalse(host.server.calls.contains("POST /schedule/api/v2/schedule/bilingual-study-plan"));
        confirm();
        JsonArray saved = kidEvents();
        // Three events less the deleted one leave two, saved in plan order.
        assertEquals(2, saved.size());
        assertEquals("晨间儿歌", saved.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("英语动画", saved.get(1).getAsJsonObject().get("name").getAsString());
        assertTrue(plan.isFinishing());
        assertEquals(List.of(2), tab);
    }

    /** A kid already on a plan goes straight to the device tab. */
    @Test
    public void kidOnAPlanGoesToTheDeviceTab() throws Exception {
        start();
        // A stored start date for kid 7 means the kid is on a plan. The screen posts 2 on bus 5 at
        // once and never asks for the plan.
        host.server.data.add("bilingualPlans", JsonParser.parseString("{'7':'2026-01-01'}"));
        List<Object> tab = new ArrayList<>();
        EventBus.getInstance().toObservable(5, Object.class).subscribe(tab::add);
        open(ARouter.getInstance().build("/schedule/bilingual/schedule"));
        assertEquals(List.of(2), tab);
        assertFalse(host.server.calls.contains("GET /schedule/api/v2/schedule/bilingual-study-plan"));
    }

    /** Days before the kid's day are done; the marker stays on the kid's day when rows are drawn again. */
    @Test
    public void studyListSwitchesTheDayAndReturnsIt() throws Exception {
        start();
        // Kid 7 is on day 3 of list 7.
        host.server.data.add("bilingualProgress", JsonParser.parseString("{'7':{'7':3}}"));
        Activity list = open(ARouter.getInstance().build("/schedule/bilingual/study/list").withInt("contentListId", 7).withString("scheduleName", "每日英文儿歌"));
        assertEquals("每日英文儿歌", ((TextView) host.find("tvTitle")).getText().toString());
        // Row n shows day n + 1, so row 1 is day 2, done before the kid's day, while row 3, day 4,
        // is not.
        assertEquals("第2天", text(row(1), R.id.tvDay));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ivCompleted).getVisibility());
        assertEquals(View.GONE, row(3).findViewById(R.id.ivCompleted).getVisibility());
        ((RecyclerView) host.find("recyclerView")).getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.ivCurrent).getVisibility());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.ivCurrent).getVisibility());

        // Row 3 is day 4. Confirming stores 4 for kid 7's list 7 and returns the tapped item, with
        // dayNo 4, as Serializable data.
        tap(3);
        confirm();
        assertEquals(4, host.server.data.getAsJsonObject("bilingualProgress").getAsJsonObject("7").get("7").getAsInt());
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(4, ((BilingualContentProgress.ContentListItemsBean) shadowOf(list).getResultIntent().getSerializableExtra("data")).getDayNo());
    }

    @Test
    public void progressScreenSwitchesTheDay() throws Exception {
        start();
        Activity tasks = open(ARouter.getInstance().build("/schedule/bilingual/list").withInt("contentListId", 12).withString("scheduleName", "动画学英语"));
        // Row 1 is day 2 of list 12. Confirming it stores 2, and this screen returns its item as a
        // JSON string rather than a Serializable.
        assertEquals("Colors", text(row(1), R.id.tvContentName));
        tap(1);
        confirm();
        assertEquals(2, host.server.data.getAsJsonObject("bilingualProgress").getAsJsonObject("7").get("12").getAsInt());
        assertTrue(tasks.isFinishing());
        assertTrue(shadowOf(tasks).getResultIntent().getStringExtra("data").contains("\"dayNo\":2"));
    }

    @Test
    public void selectReturnsTheChosenList() throws Exception {
        start();
        Activity select = open(ARouter.getInstance().build("/schedule/bilingual/select/list").withString("type", "audio"));
        // For type audio the picker lists two lists. Tapping one finishes at once, without a
        // confirm, returning that list with id 15.
        assertEquals(2, ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount());
        assertEquals("睡前英文故事", text(row(1), R.id.tvTitle));
        tap(1);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(15, ((BilingualContent.BilingualContentListsBean) shadowOf(select).getResultIntent().getSerializableExtra("data")).getId());
    }
}

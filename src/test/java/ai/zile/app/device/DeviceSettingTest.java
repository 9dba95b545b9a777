/*
 * Tests the speaker's setting screens: sleep time, device info, unbind, eye care, allowed-use
 * times and the parent password, plus the range rule used by the allowed-times editor. start signs
 * in, attaches one shadow object to the server's speaker record, stores the device id locally,
 * boots and routes to the screen under test. Writes the app makes through the server land in that
 * same shadow object, so tests check it directly after each save. pick drives the time picker that
 * several screens share.
 */
package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.SignIn;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.app.device.indulge.timeduration.AllowUseTimeActivity;
import ai.zile.app.device.indulge.timesetting.AllowedRanges;
import ai.zile.app.device.setting.DeviceSettingActivity;
import ai.zile.app.ui.main.MainActivity;
import ai.zile.host.Host;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A signed-in parent (session set as the login sets it, the same user in the server's state) with speaker ZL0001. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingTest {
    private final Host host = new Host();
    /**
     * user is the server's user record; shadow is the speaker's state object, held by the server
     * and read by the tests.
     */
    private JsonObject user, shadow;

    @After
    public void close() {
        host.close();
    }

    private void start(String route) throws Exception {
        user = SignIn.as(host, "{uid:'u1', token:'t1', nickName:'Anna', deviceId:'ZL0001', kids:[{kidId:'7', uid:'u1', name:'小明', fullName:'Tom'}]}");
        shadow = JsonParser.parseString("{battery:80, wifi:'home', firmwareVer:'2.3.1', appVersion:'1.0.4', sleepModeTime:'22:00-07:00'}").getAsJsonObject();
        host.server.data.add("speakers", JsonParser.parseString("[{deviceId:'ZL0001', sn:'SN0001', bindCode:'B7K2Q9'}]"));
        // The same JsonObject is attached, not a copy, so assertions on shadow see the server's
        // updates.
        host.server.data.getAsJsonArray("speakers").get(0).getAsJsonObject().add("shadow", shadow);
        SpUtils.setDeviceId("ZL0001");
        // Both values are set before boot, so this start needs no tv_confirm tap after boot.
        SpUtils.setNeedNotifyAgreement(false);
        host.boot(true);
        host.run("wait 1200");
        // Routing happens only after the wait, once the main screen has loaded.
        host.run("route " + route);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Turns the shown picker's wheels and confirms. */
    private void pick(int hour, int minute) throws Exception {
        // setHour and setMinute change the picker's value directly; the value counts only after
        // screen_sure confirms it.
        TimePicker wheels = (TimePicker) host.find("timepicker");
        wheels.setHour(hour);
        wheels.setMinute(minute);
        host.run("tap screen_sure");
    }

    @Test
    public void settingsShowTheSleepTimeOfTheShadow() throws Exception {
        start("/device/device/setting");
        assertEquals("22:00-07:00", text("tvSleepTime"));
    }

    @Test
    public void sleepPeriodIsSavedAndShownBack() throws Exception {
        start("/device/device/setting");
        host.run("tap rowSleepTime");
        // The editor opens on the end half of the shadow's sleepModeTime, 22:00-07:00.
        assertEquals("07:00", text("tvEndTime"));
        host.run("tap tvEndTime");
        pick(6, 30);
        host.run("tap btnSave");
        // Only the end time was changed, so the saved value keeps the 22:00 start.
        assertEquals("22:00-06:30", shadow.get("sleepModeTime").getAsString());
        assertTrue(host.current() instanceof DeviceSettingActivity);
        assertEquals("22:00-06:30", text("tvSleepTime"));
    }

    @Test
    public void infoShowsTheSpeakersIdAndFirmware() throws Exception {
        start("/device/deviceinfo");
        assertEquals("ZL0001", text("tvDeviceId"));
        assertEquals("2.3.1", text("tvFirmwareVersion"));
        // The shadow's battery 80 is shown with a percent sign.
        assertEquals("80%", text("tvBattery"));
    }

    @Test
    public void unbindClearsTheSpeakerAndLandsOnTheDeviceTab() throws Exception {
        start("/device/device/binding");
        // The label and value are split by a CRLF inside one TextView.
        assertEquals("SN:\r\nSN0001", text("tvSn"));
        assertEquals("管理员\r\nAnna", text("tvAdmin"));
        host.run("tap btnUnbind");
        host.run("tap btnUnbindConfirm");
        // Unbinding must clear the device id both on the server user and in local preferences,
        // then return to page 2 of the main pager.
        assertTrue(user.get("deviceId").isJsonNull());
        assertEquals(null, SpUtils.getDeviceId());
        assertTrue(host.current() instanceof MainActivity);
        assertEquals(2, ((ViewPager) host.current().findViewById(ai.zile.app.R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void eyeCareIsSavedAndReadBack() throws Exception {
        start("/device/device/eyecare");
        host.run("tap blueRaySwitch");
        // One tap both switches the view and writes blueRay into the shadow.
        assertTrue(shadow.get("blueRay").getAsBoolean());
        host.run("back");
        host.run("route /device/device/eyecare");
        assertTrue(((CompoundButton) host.find("blueRaySwitch")).isChecked());
        // Reopening reads the switches back from the shadow; distanceReminder was never set there,
        // so it stays off.
        assertFalse(((CompoundButton) host.find("distanceReminderSwitch")).isChecked());
    }

    @Test
    public void allowedTimesEditorRefusesAnOverlap() throws Exception {
        start("/device/fragment/device");
        ARouter.getInstance().build("/device/device/indulge/timeduration/allowusetime").withBoolean("allowUse", true)
                .withStringArrayList("allowUseTime", new ArrayList<>(Arrays.asList("12:00-13:00", "08:00-09:00"))).navigation(host.current());
        host.settle();
        host.run("tap tvTime");
        host.run("tap tvEndTime");
        // An end of 14:00 makes 08:00-14:00, which covers 12:00-13:00, so confirm is refused with
        // a toast.
        pick(14, 0);
        host.run("tap btnConfirm");
        assertEquals("请选择合理的时间", ShadowToast.getTextOfLatestToast());
        host.run("tap tvEndTime");
        pick(10, 0);
        host.run("tap btnConfirm");
        assertTrue(host.current() instanceof AllowUseTimeActivity);
        // 08:00-10:00 clears 12:00-13:00, and the saved list stays sorted by start time.
        assertEquals("[\"08:00-10:00\",\"12:00-13:00\"]", shadow.get("allowUseTimes").toString());
        assertEquals("每天 08:00-10:00", text("tvTime"));
    }

    @Test
    public void allowedTimesDropAnEditWhoseSaveFailed() throws Exception {
        start("/device/fragment/device");
        ARouter.getInstance().build("/device/device/indulge/timeduration/allowusetime").withBoolean("allowUse", true)
                .withStringArrayList("allowUseTime", new ArrayList<>(Arrays.asList("08:00-09:00", "12:00-13:00"))).navigation(host.current());
        host.settle();
        // With no device id on the user, the delete's save fails, so the 08:00-09:00 range must
        // stay in the list.
        user.add("deviceId", JsonNull.INSTANCE);
        host.run("tap tvTime");
        host.run("tap btnDelete");
        // The id is restored before adding, so the next save reaches the speaker.
        user.addProperty("deviceId", "ZL0001");
        host.run("tap btnAddTime");
        host.run("tap tvStartTime");
        pick(15, 0);
        host.run("tap tvEndTime");
        pick(16, 0);
        host.run("tap btnConfirm");
        // The saved list still holds the range whose deletion failed, plus the new 15:00-16:00.
        assertEquals("[\"08:00-09:00\",\"12:00-13:00\",\"15:00-16:00\"]", shadow.get("allowUseTimes").toString());
    }

    @Test
    public void parentPasswordIsSetAndTurnsTheScheduleLockOn() throws Exception {
        start("/device/device/motherpassword");
        host.run("tap id_set_motherpassword");
        host.run("type id_password 1234");
        host.run("type id_password_again 1243");
        host.run("tap id_save_password");
        // 1234 and 1243 differ, so nothing is saved and a mismatch toast is shown.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        host.run("type id_password_again 1234");
        host.run("tap id_save_password");
        JsonObject saved = shadow.getAsJsonObject("wallowSetting");
        assertEquals("1234", saved.get("password").getAsString());
        // Saving a password also turns scheduleLock on, and the button switches to its turn-off
        // label.
        assertTrue(saved.get("scheduleLock").getAsBoolean());
        assertEquals("关闭一日流程保护", text("id_set_schedule_lock"));
    }

    @Test
    public void allowedRangesStayApartAndWithinOneDay() {
        List<String> others = Arrays.asList("08:00-09:00", "12:00-13:00");
        // 09:30-11:30 falls in the gap between 09:00 and 12:00.
        assertTrue(AllowedRanges.fits("09:30", "11:30", others));
        assertFalse(AllowedRanges.fits("10:00", "12:30", others));
        // A range that starts exactly at another's end is refused, so ranges may not share an
        // endpoint.
        assertFalse(AllowedRanges.fits("09:00", "10:00", others));
        // 07:00-14:00 swallows both existing ranges.
        assertFalse(AllowedRanges.fits("07:00", "14:00", others));
        // An end before the start would cross midnight, so it is refused even with a null list of
        // others.
        assertFalse(AllowedRanges.fits("22:00", "07:00", null));
        // A value that is not a time, such as the unset label, is refused.
        assertFalse(AllowedRanges.fits("10:00", "未设置", others));
    }
}

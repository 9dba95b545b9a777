/*
 * Checks what the device tab shows to a user who is logged out and has no speaker. The test boots
 * with no session, dismisses the start dialog, opens the tab and looks inside the DeviceFragment's
 * view. It expects a device-status request on the server, a one-item promotion list, the scan
 * button label and no level content. It then checks that tapping the header sends the user to the
 * login choice screen.
 */
package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.device.main.DeviceFragment;
import ai.zile.app.login.login.SplashActivity;
import ai.zile.host.Host;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device tab as a new user sees it: logged out, no speaker. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {

    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void loggedOutShowsTheBindPromotionWhoseEntryOpensLogin() throws Exception {
        host.boot(true);
        host.run("wait 1200");
        // Dismisses the dialog shown after boot, so the tab bar can be tapped.
        host.run("tap tv_confirm");
        host.run("tap nav_schedule");

        View tab = null;
        // The promotion views live in the DeviceFragment's view, so that view is taken from the
        // fragment manager rather than the activity.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) if (f instanceof DeviceFragment) tab = f.getView();
        // The status request is sent even without a session, so the tab's state comes from the
        // server's answer.
        assertTrue(host.server.calls.contains("GET /user/api/v1/device/status"));
        RecyclerView promotion = tab.findViewById(R.id.recyclerView);
        assertTrue(promotion.isShown());
        assertEquals(1, promotion.getAdapter().getItemCount());
        assertEquals(tab.getContext().getString(R.string.device_btn_scan), ((TextView) tab.findViewById(R.id.btn_test)).getText().toString());
        assertFalse(tab.findViewById(R.id.contentView).isShown());

        host.run("tap relativeLayoutHeader");
        // The header is the way into login for a logged-out user.
        assertTrue(host.current() instanceof SplashActivity);
    }
}

/*
 * Opens the me tab on its own, by its route inside a bare FragmentActivity pointed at a fresh stub
 * server, with no one signed in. The tab shows the login entry and hides the card. Tapping the
 * entry either starts the login splash activity or, when that route is absent, leaves ARouter's
 * log line for the path. A logged-out tab makes no server call. The server is started and stopped
 * inside the test itself.
 */
package ai.zile.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.base.config.AppConfig;
import ai.zile.server.StubServer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    /** The main screen needs every tab, so the me tab is opened through its route in an activity of its own. */
    @Test
    public void loggedOutShowsTheLoginEntryThatOpensLogin() throws Exception {
        StubServer server = new StubServer();
        // start returns the base URL, and AppConfig sends the app's requests there.
        AppConfig.setBaseUrl(server.start());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The route gives back a fragment instance, which is added to the activity's content view
        // right away.
        Fragment tab = (Fragment) ARouter.getInstance().build("/user/fragment/user").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Idling the main looper runs any work the fragment posted before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView entry = activity.findViewById(R.id.tvParentName);
        assertEquals("登录/注册", entry.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLogin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.card_view).getVisibility());

        ARouter.openLog(); // a path without a route (the login screen not built yet) shows in the log
        entry.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Either outcome passes: the splash activity is started, or ARouter logs the path it could
        // not route.
        assertTrue(opened != null ? opened.getComponent().getClassName().equals("ai.zile.app.login.login.SplashActivity")
                : ShadowLog.getLogsForTag("ARouter::").stream().anyMatch(log -> log.msg.contains("[/login/splash/]")));
        // Showing the logged-out tab and tapping its entry leave the server's call list empty.
        assertTrue(server.calls.isEmpty());
        server.stop();
    }
}

/*
 * Covers the launcher when permissions are refused at boot, where the welcome screen shows a
 * dialog with two ways out. The negative button closes the app. The positive button opens the
 * app's system settings page; after the permissions are granted there and the activity is
 * restarted, the usual wait brings up the main screen.
 */
package ai.zile.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.host.Host;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher asks for permissions; refused, it offers settings or exit. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Host host = new Host();

    @After
    public void close() {
        host.close();
    }

    @Test
    public void refusedPermissionsShowTheSettingsDialogAndExitCloses() throws Exception {
        host.boot(false);
        assertTrue(host.current() instanceof WelcomeActivity);
        AlertDialog dialog = (AlertDialog) host.dialog();
        assertEquals("只有开启手机存储权限才能正常使用App",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The click only queues the closing work. Settling lets it run before host.closed is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.settle();
        assertTrue(host.closed());
    }

    @Test
    public void permissionsGrantedInTheSettingsStartTheCountdownOnReturn() throws Exception {
        host.boot(false);
        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // host.outside collects intents that leave the app, and the settings intent is expected to
        // be the latest one.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.outside.get(host.outside.size() - 1).getAction());
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, as a user would on the settings page.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Returning from the settings page reaches the activity through onRestart. The test relies
        // on the permission check running again there and starting the countdown.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(host.current());
        host.run("wait 1200");
        assertTrue(host.current() instanceof MainActivity);
    }
}

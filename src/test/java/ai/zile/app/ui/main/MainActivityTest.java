/*
 * Checks the main screen for a user who starts the app with permissions already granted. Every
 * test uses a Host built by the field initializer and closed after the test. Each test reaches the
 * main screen the same way: boot, let the welcome screen's wait pass, and tap the notice's confirm
 * button. The tests then check three things: the notice shows only once, the tabs switch from the
 * bottom navigation and from a bus event, and each tab shows its first state.
 */
package ai.zile.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.zile.app.R;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.host.Host;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start with permissions granted, the main screen's notice, its tabs and their first state for a new user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Host host = new Host();

    @After
    public void close() {
        // JUnit makes a new test instance for every test method, so each test gets its own Host.
        // This hook runs after every test, whether it passes or fails.
        host.close();
    }

    /** Whether the page the pager is on holds a text view with that text. */
    private boolean shows(String text) {
        ViewPager pager = host.current().findViewById(R.id.viewPager);
        // The page is taken from the adapter's item at the current index, not from the pager's
        // children, so only the page in front is searched. If that fragment has no view yet,
        // getView gives null and contains returns false.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return contains(page, text);
    }

    private static boolean contains(View v, String text) {
        // This is a depth-first search that matches on a substring, so a text view holding more
        // text than asked for still counts. A null view is neither a TextView nor a ViewGroup, so
        // it yields false.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (!(v instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void startOpensTheMainScreenWithTheNoticeOnce() throws Exception {
        host.boot(true);
        assertTrue(host.current() instanceof WelcomeActivity);
        // Letting 1200 ms pass on the host is enough for the welcome screen to have handed over to
        // the main screen, which the next assertion checks.
        host.run("wait 1200");
        assertTrue(host.current() instanceof MainActivity);
        assertNotNull(host.dialog());
        host.run("tap tv_confirm");
        assertNull(host.dialog());
        // Confirming the notice records the acknowledgement in SpUtils. Because of that, routing
        // to the main screen again brings up no dialog.
        assertFalse(SpUtils.needNotifyAgreement());
        host.run("route /app/main/");
        assertNull(host.dialog());
    }

    @Test
    public void navigationAndBusEventFiveSwitchTabs() throws Exception {
        host.boot(true);
        host.run("wait 1200");
        host.run("tap tv_confirm");
        ViewPager pager = host.current().findViewById(R.id.viewPager);
        host.run("tap nav_user");
        // The nav_user item maps to pager index 3. That index is away from 1, so the bus event's
        // effect can be seen.
        assertEquals(3, pager.getCurrentItem());
        EventBus.getInstance().post(5, 1);
        // The posted event is handled only after the host settles. Reading the pager before
        // settling could still give 3.
        host.settle();
        assertEquals(1, pager.getCurrentItem());
        BottomNavigationView navigation = host.current().findViewById(R.id.navigation);
        // Both the pager and the navigation's checked item move to index 1, so the two stay in
        // step.
        assertTrue(navigation.getMenu().getItem(1).isChecked());
    }

    @Test
    public void eachTabShowsItsFirstStateForANewUser() throws Exception {
        host.boot(true);
        host.run("wait 1200");
        host.run("tap tv_confirm");
        assertTrue(shows("自然拼读"));
        host.run("tap nav_course");
        // The course tab's content lives in a child fragment. The check therefore looks one level
        // down, at the first child of any top-level fragment, and compares its simple class name.
        assertTrue(((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                !f.getChildFragmentManager().getFragments().isEmpty()
                        && f.getChildFragmentManager().getFragments().get(0).getClass().getSimpleName().equals("ThreeTeacherCourseFragment")));
        host.run("tap nav_schedule");
        assertTrue(shows(host.current().getString(ai.zile.app.device.R.string.device_btn_scan)));
        host.run("tap nav_user");
        assertTrue(shows("登录/注册"));
    }
}

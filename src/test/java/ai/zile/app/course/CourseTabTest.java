/*
 * Checks the course tab as it appears when no one is signed in. A test server is started and its
 * address set as the app's base URL. The tab fragment is obtained through its router path, added
 * to a bare activity, and the main looper is drained so the fragment's posted work runs. The
 * assertions then read the tab strip, the pager's first child fragment and the server's call log.
 */
package ai.zile.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.base.config.AppConfig;
import ai.zile.app.course.course.threeteachercourse.ThreeTeacherCourseFragment;
import ai.zile.server.StubServer;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseTabTest {

    @Test
    public void loggedOutShowsTheThreeTeacherPage() throws Exception {
        StubServer server = new StubServer();
        AppConfig.setBaseUrl(server.start());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/course/fragment/course").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Runs everything posted to the main looper, so the pager's page is created and resumed
        // before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("三师课", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.scheduleViewPager);
        Fragment page = tab.getChildFragmentManager().getFragments().get(0);
        assertTrue(page instanceof ThreeTeacherCourseFragment);
        assertTrue(page.isResumed() && page.getView().getParent() == pager);
        assertEquals(View.VISIBLE, page.getView().findViewById(ai.zile.app.base.R.id.emptyView).getVisibility());
        // An empty call log shows that the logged-out tab reaches its empty view without sending
        // any request to the server.
        assertTrue(server.calls.isEmpty());
        server.stop();
    }
}

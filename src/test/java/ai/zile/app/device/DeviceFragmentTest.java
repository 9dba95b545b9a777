package ai.zile.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ai.zile.app.base.config.AppConfig;
import ai.zile.host.Host;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        AppConfig.setBaseUrl(host.server.start());
        // A route whose module is not in the build yet is then reported in a toast naming its path.
        ARouter.openDebug();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/device/fragment/device").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        host.settle();

        assertTrue(host.server.calls.contains("GET /user/api/v1/device/status"));
        RecyclerView promotion = activity.findViewById(R.id.recyclerView);
        assertTrue(promotion.isShown());
        assertEquals(1, promotion.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.device_btn_scan), ((TextView) activity.findViewById(R.id.btn_test)).getText().toString());
        assertFalse(activity.findViewById(R.id.contentView).isShown());

        activity.findViewById(R.id.relativeLayoutHeader).performClick();
        host.settle();
        Postcard login = ARouter.getInstance().build("/login/splash/");
        try {
            LogisticsCenter.completion(login);
            assertEquals(login.getDestination(), host.current().getClass());
        } catch (NoRouteFoundException notInTheBuildYet) {
            assertTrue(ShadowToast.getTextOfLatestToast().contains("Path = [/login/splash/]"));
        }
    }
}

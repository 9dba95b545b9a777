/*
 * Checks four rules of the base module under Robolectric, each test standing alone. The event bus
 * filters by code and payload type. ResultMap turns the answer envelope into data or an exception.
 * MultiTypeAdapter takes an item's view type from the list as it is now. SpUtils reads back each
 * value under the name it was written.
 */
package ai.zile.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.zile.app.base.adapter.MultiTypeAdapter;
import ai.zile.app.base.bus.BusEvent;
import ai.zile.app.base.bus.EventBus;
import ai.zile.app.base.config.AppConfig;
import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultException;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.retrofit.TokenInvalideException;
import ai.zile.app.base.utils.SpUtils;
import ai.zile.server.StubServer;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;
import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** The rules the start rests on: one bus for every former name, the answer envelope, one key per session value. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    /**
     * A minimal Retrofit interface; its code query lets the stub handler pick each call's result
     * code.
     */
    interface Probe {
        @GET("probe")
        Flowable<BaseResult<List<String>>> probe(@Query("code") int code);
    }

    @Test
    public void busDeliversEachCodeToItsObserversAndSkipsOtherPayloads() {
        // Both observers subscribe before any post, so each event posted below is offered to them.
        TestObserver<BusEvent> login = EventBus.getInstance().toObservable(1, BusEvent.class).test();
        TestObserver<Integer> tab = EventBus.getInstance().toObservable(5, Integer.class).test();
        // A String posted under code 5 must be skipped by the Integer observer. assertValues(2)
        // fails if the String arrived or raised a cast error.
        EventBus.getInstance().post(5, "not a tab");
        EventBus.getInstance().post(1, new BusEvent(1, "wx-code"));
        EventBus.getInstance().post(5, 2);
        assertEquals("wx-code", login.values().get(0).getData());
        tab.assertValues(2).assertNoErrors();
    }

    @Test
    public void resultMapGivesDataOnSuccessAndTheErrorOtherwise() throws Exception {
        StubServer server = new StubServer();
        // The handler echoes the request's token, so a successful result also proves the client
        // sent the stored token t1.
        server.on("GET", "probe", r -> {
            int code = r.intParam("code", 0);
            if (code != BaseResult.SUCCESS) throw new StubServer.Fail(code, "refused " + r.token());
            return List.of("a", r.token());
        });
        AppConfig.setBaseUrl(server.start());
        try {
            SpUtils.setAccessToken("t1");
            SpUtils.setLoggedIn(true);
            Probe probe = BaseApiClient.getInstance().create(Probe.class);
            // This call expects data, so the code 10000 it sends must be the BaseResult.SUCCESS
            // value that the handler lets through.
            assertEquals(List.of("a", "t1"), probe.probe(10000).map(new ResultMap<>()).blockingFirst());
            probe.probe(10001).map(new ResultMap<>()).test().await().assertError(TokenInvalideException.class);
            probe.probe(20002).map(new ResultMap<>()).test().await()
                    .assertError(e -> e instanceof ResultException && ((ResultException) e).getCode() == 20002);
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave it
            // running.
            server.stop();
        }
    }

    @Test
    public void multiTypeAdapterRetypesAnItemReplacedByOneOfAnotherType() {
        ObservableArrayList<Object> items = new ObservableArrayList<>();
        items.add("head");
        MultiTypeAdapter<Object> adapter = new MultiTypeAdapter<Object>(RuntimeEnvironment.getApplication(), items) {
            @Override
            public int getViewType(Object item) {
                return item instanceof String ? 0 : 1;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
        // Replacing position 0 with an Integer must change its view type from 0 to 1; a type
        // remembered from the first item would still give 0.
        items.set(0, 7);
        assertEquals(1, adapter.getItemViewType(0));
    }

    @Test
    public void spUtilsReadsEachValueUnderTheNameItIsWritten() {
        // The agreement flag is read before any setter runs, so this checks that its starting
        // value is true.
        assertTrue(SpUtils.needNotifyAgreement());
        SpUtils.setUid("u7");
        SpUtils.setAccessToken("tok");
        SpUtils.setLoggedIn(true);
        SpUtils.setDeviceId("dev1");
        assertEquals("u7", SpUtils.getUserId());
        assertEquals("tok", SpUtils.getToken());
        assertTrue(SpUtils.isLogin());
        assertEquals("dev1", SpUtils.getDeviceId());
        // Writing a null device id must read back as null, not as an empty string.
        SpUtils.setDeviceId(null);
        SpUtils.setNeedNotifyAgreement(false);
        assertNull(SpUtils.getDeviceId());
        assertFalse(SpUtils.needNotifyAgreement());
    }
}

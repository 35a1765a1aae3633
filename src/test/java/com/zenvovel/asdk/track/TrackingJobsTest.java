/*
 * Follows game events from MiniGameTracker into the SQLite queue and out to the tracker backend.
 * It checks the fields each event carries, when queued events are sent, and that they stay queued
 * while init or a batch is refused. startApp records how many events the backend already held, and
 * sent() reads only later ones. Data carries run, the first 8 characters of a random UUID, so
 * events from other tests are ignored. queued() reads table 1 rows with status 0, which must be
 * empty after a successful send.
 */
package com.zenvovel.asdk.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.zenvovel.asdk.minigame.MiniGameTracker;
import com.zenvovel.asdk.track.db.DbUtil;
import com.zenvovel.asdk.track.tracker.EventReporter;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.ResourceInfo;
import com.zenvovel.asdk.trackersdk.framework.entity.RoleInfo;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkUserInfo;

import org.cocos2dx.javascript.AppTestBase;
import org.cocos2dx.javascript.Host;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * MiniGameTracker calls -> trackers -> GameTracker -> SQLite queue -> AES batches to the
 * tracker stand-in, and the AppsFlyer / ChuangLiang stand-ins.
 */
public class TrackingJobsTest extends AppTestBase {
    private final String run = UUID.randomUUID().toString().substring(0, 8);
    private int mark;

    /** Starts the app and waits for its start event; events before it belong to other tests. */
    private void startApp() {
        // mark is taken before launch, so the launch's own activation and start events count.
        mark = backend().events().size();
        Host.launchApp();
        await("start event", () -> sent("start").size() == 1);
    }

    /** Events of the given type that the tracker stand-in accepted since startApp. */
    private List<Map<String, Object>> sent(String type) {
        return eventsSince(mark, type);
    }

    /** Rows still in the SQLite queue (DbUtil what 1, status 0). */
    private static DbUtil.QueryData queued() {
        return DbUtil.getInstance(RuntimeEnvironment.getApplication(), 1).queryDataFromWithLimit(0, 30);
    }

    /**
     * kv alternates key and value: data(r, "a", 1, "b", 2) gives {a=1, b=2}. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
     * ClassCastException.
     */
    private static EventData data(RoleInfo role, Object... kv) {
        EventData d = new EventData();
        d.setRoleInfo(role);
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put((String) kv[i], kv[i + 1]);
        }
        d.setEventParams(params);
        return d;
    }

    private static RoleInfo role(String id) {
        RoleInfo r = new RoleInfo();
        r.setRoleId(id);
        return r;
    }

    @Test
    public void gameEventsReachEveryTrackerWithTheirFields() {
        startApp();
        Map<String, Object> active = sent("activation").get(0);
        Map<String, Object> start = sent("start").get(0);
        // The device fields are checked on both activation and start.
        for (Map<String, Object> device : Arrays.asList(active, start)) {
            assertEquals("org.cocos2dx.javascript", device.get("package_name"));
            assertEquals(Build.MODEL, device.get("device_model"));
            assertEquals("sdk", device.get("event_source"));
            assertFalse(String.valueOf(device.get("device_oaid")).isEmpty());
        }

        // Logging in first makes the pay event carry this uid.
        MiniGameTracker.onSdkLogin(new SdkUserInfo("uid-" + run, "name-" + run));
        RoleInfo r = role("role-" + run);
        r.setRoleLevel("12");
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so the vip level is left out. Power
        // 123456789012 and balance 5000000000 are still sent as longs.
        r.setVipLevel("3000000000");
        r.setRolePower("123456789012");
        r.setBalance1("5000000000");
        // event_type and g_role_id set to "hijack" check that these params cannot replace the
        // event's own name or the role id. note is a key the event lacks, so it is sent.
        MiniGameTracker.onPaySuccess(data(r, "currency_amount", 650, "product_price", 30, "product_id", "p-" + run,
                "product_num", 2, "currency_type", "CNY", "event_type", "hijack", "g_role_id", "hijack", "note", run));
        await("pay event", () -> sent("game_pay").size() == 1);
        Map<String, Object> pay = sent("game_pay").get(0);
        assertEquals("uid-" + run, sent("sdk_login").get(0).get("uid"));
        assertEquals("name-" + run, sent("sdk_login").get(0).get("username"));
        assertEquals("uid-" + run, pay.get("uid"));
        assertEquals("game_pay", pay.get("event_name"));
        assertEquals("role-" + run, pay.get("g_role_id"));
        assertEquals(12L, pay.get("g_role_level"));
        assertFalse("a level beyond Integer is dropped", pay.containsKey("g_role_vip_level"));
        assertEquals(123456789012L, pay.get("g_role_power"));
        assertEquals(5000000000L, pay.get("g_balance1"));
        assertEquals(650L, pay.get("g_currency_amount"));
        assertEquals(30L, pay.get("g_product_price"));
        assertEquals("p-" + run, pay.get("g_product_id"));
        // onPaySuccess sends g_pay_stage 2; onPayRequest below sends 1.
        assertEquals(2L, pay.get("g_pay_stage"));
        assertEquals("user params fill only what the event lacks", run, pay.get("note"));
        assertFalse("pay keys are not repeated as user params", pay.containsKey("product_id"));
        assertFalse("device fields only on activation and start", pay.containsKey("device_model"));
        // currency_amount 650 divided by 100 gives the 6.5 seen in both purchase lines.
        assertTrue(output().contains("[Mobgi] purchase orderId= amount=6.5 success=true"));
        // Everything from the af_purchase line onwards, so the checks apply to that line.
        String af = output().substring(output().indexOf("[AppsFlyer] trackEvent af_purchase"));
        assertTrue(af, af.startsWith("[AppsFlyer] trackEvent af_purchase {") && af.contains("af_revenue=6.5")
                && af.contains("af_price=1.0") && af.contains("af_content_id=p-" + run));

        MiniGameTracker.onPayRequest(data(role("req-" + run), "currency_amount", 30));
        MiniGameTracker.onPaySuccess(data(role("small-" + run), "currency_amount", 30));
        // Three game_pay events in order: the first success, the request at index 1, then the
        // small success.
        await("pay request", () -> sent("game_pay").size() == 3);
        assertEquals(1L, sent("game_pay").get(1).get("g_pay_stage"));
        // An amount of 30 is 0.3 after dividing by 100, yet it is logged as 1.0.
        assertTrue("a positive amount under one unit is raised to 1",
                output().contains("[Mobgi] purchase orderId= amount=1.0 success=true"));

        // A second launch of the same install starts again but does not activate again.
        Host.launchApp();
        await("second start", () -> sent("start").size() == 2);
        // Pending work gets a chance to run, so a second activation would have been seen before
        // the count.
        Host.pump(300);
        assertEquals(1, sent("activation").size());
    }

    @Test
    public void resourceChangesAndCustomEventsWaitForTenOrTheNextRealTimeEvent() throws Exception {
        startApp();
        // Starting from an empty queue keeps the counts below to this test's rows only.
        await("queue empty", () -> queued().m_idList.isEmpty());
        // A new process counts its queue afresh; this one's singleton outlived other tests' databases.
        Field count = EventReporter.class.getDeclaredField("accumulateNum");
        count.setAccessible(true);
        ((AtomicLong) count.get(EventReporter.instance())).set(-1);

        List<ResourceInfo> costs = Arrays.asList(new ResourceInfo("gold", 5, 1));
        // Nine changes are one short of ten, so they stay queued and none is sent.
        for (int i = 0; i < 9; i++) {
            MiniGameTracker.onResourceChange(data(role(run), "costs", costs, "opType", 2, "n", i));
        }
        await("nine queued", () -> queued().m_idList.size() == 9);
        Host.pump(300);
        assertTrue(sent("game_item_change").isEmpty());
        // gem has a null level and is followed by a String. The tenth event keeps gem as
        // {"id":"gem","num":1}, with no level key.
        List<Object> mixed = Arrays.asList(new ResourceInfo("gem", 1, null), "not a resource");
        // The tenth row triggers the send, and all ten queued events go out together.
        MiniGameTracker.onResourceChange(data(role(run), "gains", mixed, "opDefined", 7, "n", 9));
        await("ten sent", () -> sent("game_item_change").size() == 10);
        Map<String, Object> first = sent("game_item_change").get(0);
        // costs is sent as g_cost, a JSON string, and opType as g_op_type; the original costs key
        // is removed.
        assertEquals("[{\"id\":\"gold\",\"num\":5,\"level\":1}]", first.get("g_cost"));
        assertEquals(2L, first.get("g_op_type"));
        assertFalse(first.containsKey("costs"));
        Map<String, Object> tenth = sent("game_item_change").get(9);
        assertEquals("resources read before a bad element are kept", "[{\"id\":\"gem\",\"num\":1}]", tenth.get("g_gain"));
        assertEquals(7L, tenth.get("g_op_defined"));

        EventData custom = data(role(run), "score", 99, "event_name", "hijack");
        // The custom event keeps the type and name set here; event_name "hijack" in the params
        // does not replace it.
        custom.setEventType("custom_type_" + run);
        custom.setEventName("custom_name_" + run);
        MiniGameTracker.onEvent(custom);
        await("custom queued", () -> queued().m_idList.size() == 1);
        Host.pump(300);
        assertTrue(sent("custom_type_" + run).isEmpty());
        MiniGameTracker.onEnterGame(data(role(run)));
        await("custom sent with the next real-time event", () -> sent("custom_type_" + run).size() == 1
                && sent("game_entrance").size() == 1);
        Map<String, Object> sentCustom = sent("custom_type_" + run).get(0);
        assertEquals("custom_name_" + run, sentCustom.get("event_name"));
        assertEquals(99L, sentCustom.get("score"));
        assertEquals(run, sentCustom.get("g_role_id"));
        await("queue empty", () -> queued().m_idList.isEmpty());
    }

    @Test
    public void eventsStayQueuedWhileUninitialisedOrRefusedAndGoOutOnceAnswered() {
        startApp();
        // Setting the backend's aesKey property to wrongKey makes it answer 1002, as the awaited
        // output lines show.
        String wrongKey = "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=";
        try {
            // Not initialised, and report/init is refused: the event stays queued.
            System.setProperty("zenvovel.backend.aesKey", wrongKey);
            // exit() leaves the tracker uninitialised, so the next event must run report/init
            // first.
            ZenvovelTracker.getInstance().exit();
            MiniGameTracker.onEnterGame(data(role("a-" + run)));
            awaitOutput("POST /tracker/report/init -> 1002");
            await("a queued", () -> queued().m_idList.size() == 1);
            assertFalse(ZenvovelTracker.getInstance().isInitialized());

            // report/init answers: the tracker is initialised, the events wait for the next send.
            System.clearProperty("zenvovel.backend.aesKey");
            MiniGameTracker.onEnterGame(data(role("b-" + run)));
            // Event b brings a successful init but is queued with a rather than sent: two rows.
            await("initialised", () -> ZenvovelTracker.getInstance().isInitialized() && queued().m_idList.size() == 2);

            // The stand-in refuses the batch: all stay queued.
            System.setProperty("zenvovel.backend.aesKey", wrongKey);
            MiniGameTracker.onEnterGame(data(role("c-" + run)));
            awaitOutput("POST /tracker/report/collection -> 1002");
            await("c queued", () -> queued().m_idList.size() == 3);
            // No batch has been accepted yet, so no game_entrance reached the backend.
            assertTrue(sent("game_entrance").isEmpty());
        } finally {
            System.clearProperty("zenvovel.backend.aesKey");
        }
        // With the key restored, the next event sends all four queued events, after which the
        // queue empties.
        MiniGameTracker.onEnterGame(data(role("d-" + run)));
        await("all four sent", () -> sent("game_entrance").size() == 4);
        List<Object> roles = new ArrayList<>();
        for (Map<String, Object> e : sent("game_entrance")) {
            roles.add(e.get("g_role_id"));
        }
        // containsAll is used because the order within the sent events is not checked.
        assertTrue(roles.toString(), roles.containsAll(Arrays.asList("a-" + run, "b-" + run, "c-" + run, "d-" + run)));
        await("queue empty", () -> queued().m_idList.isEmpty());
    }
}

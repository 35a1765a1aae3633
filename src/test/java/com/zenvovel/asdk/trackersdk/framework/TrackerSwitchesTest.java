/*
 * Checks the tracker gates from the outside by driving `MiniGameTracker` and reading two things:
 * the recorded console output and the events held by the backend. The first test replaces the
 * cached init answer with one fetched while `zenvovel.backend.afSwitch` is "false", then shows
 * that AF events print nothing while ad events still reach some trackers and, after a real-time
 * event, the backend. The second test feeds reward-video completions with different network and
 * format params and checks the ad codes printed for each, in call order.
 */
package com.zenvovel.asdk.trackersdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.core.net.init.InitCallback;
import com.zenvovel.asdk.core.net.init.InitResult;
import com.zenvovel.asdk.minigame.MiniGameTracker;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppTestBase;
import org.cocos2dx.javascript.Host;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * AF events follow the init answer's af_switch, ad events each tracker's adEventSwitch,
 * and ChuangLiang gets the ad codes that AdParamHelper maps.
 */
public class TrackerSwitchesTest extends AppTestBase {
    /**
     * A random eight-character tag makes this run's event names and values unique, because the
     * backend keeps events from earlier tests.
     */
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    /**
     * Builds a map from alternating key and value arguments, so `map()` gives an empty map. An odd
     * count throws at `kv[i + 1]`, and a non-String key throws `ClassCastException`.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void afEventsNeedAfSwitchWhileAdEventsFollowEachTrackersSwitch() {
        // Backend events before this point belong to earlier work, so later checks only read from
        // `mark` onward.
        int mark = backend().events().size();
        Host.launchApp();
        // The app start's own init answer must land before the cache is cleared; otherwise it
        // could be stored after the new one and bring back the default switch.
        awaitNetworkIdle();
        // Cleared in the finally block, so the value cannot leak into later tests even if the
        // await below times out.
        System.setProperty("zenvovel.backend.afSwitch", "false");
        try {
            // a new init answer, cached as PluginManager caches it
            CoreCacheHelper.getInstance().clear();
            CoreNetControl.init(new InitCallback() {
                @Override
                public void onSuccess(InitResult initResult) {
                    CoreCacheHelper.getInstance().setInitSuc(initResult);
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });
            // This only passes once `onSuccess` has stored the new answer. A failed init leaves
            // the cache empty, and the await times out after ten seconds.
            await("init answer", () -> CoreCacheHelper.getInstance().isInitSuc());
        } finally {
            System.clearProperty("zenvovel.backend.afSwitch");
        }
        MiniGameTracker.onAFEvent("af_off_" + run, map("k", run));
        AppActivity.jsCallJava("touchpersonalchanllenge", "");
        assertFalse(output().contains("[AppsFlyer] trackEvent af_off_" + run));
        assertFalse(output().contains("[AppsFlyer] trackEvent touchpersonalchallenge"));

        // Ad events are not gated by af_switch: AppsFlyer and Zenvovel have adEventSwitch on,
        // ChuangLiang leaves it off.
        MiniGameTracker.onAdEvent("ad_test_" + run, map("k", run));
        // An empty event name must be dropped: its param value may appear neither in the output
        // nor as an empty `event_type` at the backend.
        MiniGameTracker.onAdEvent("", map("k", "empty-" + run));
        assertTrue(output().contains("[AppsFlyer] trackEvent ad_test_" + run + " {k=" + run + "}"));
        assertFalse(output().contains("[Mobgi] customEvent ad_test_" + run));
        assertFalse(output().contains("empty-" + run));
        // Ad events wait in a queue; this real-time event is what carries them to the backend.
        MiniGameTracker.onEnterGame(new EventData());
        await("ad event with the next real-time event", () -> backend().events().subList(mark, backend().events().size())
                .stream().anyMatch(e -> ("ad_test_" + run).equals(e.get("event_type"))));
        List<Map<String, Object>> events = backend().events();
        // Each matching event must carry the name as both type and name, with the params flattened
        // into the event map.
        for (Map<String, Object> e : events.subList(mark, events.size())) {
            if (("ad_test_" + run).equals(e.get("event_type"))) {
                assertEquals("ad_test_" + run, e.get("event_name"));
                assertEquals(run, e.get("k"));
            }
            assertFalse(String.valueOf(e.get("event_type")).isEmpty());
        }
    }

    @Test
    public void rewardVideoCompletionReachesChuangLiangWithItsAdCodes() {
        Host.launchApp();
        // The first four calls pair a network id with a format. The fifth call, with empty params,
        // is expected to fall back to platform 0 and adType 0, the same codes as id 3 with
        // "rewardedvideo".
        MiniGameTracker.onRewardVideoAdWatchComplete(map("a_networkFirmId", 15, "a_topOnAdFormat", "Splash"));
        MiniGameTracker.onRewardVideoAdWatchComplete(map("a_networkFirmId", 8, "a_topOnAdFormat", "Interstitial"));
        MiniGameTracker.onRewardVideoAdWatchComplete(map("a_networkFirmId", 11, "a_topOnAdFormat", "Native"));
        MiniGameTracker.onRewardVideoAdWatchComplete(map("a_networkFirmId", 3, "a_topOnAdFormat", "rewardedvideo"));
        MiniGameTracker.onRewardVideoAdWatchComplete(map());
        String out = output();
        String[] expected = {"platform=1 adType=3", "platform=2 adType=2", "platform=12 adType=5",
                "platform=0 adType=0", "platform=0 adType=0"};
        // Each search starts one character past the previous match. This keeps the matches in call
        // order and makes the two "platform=0 adType=0" entries match two separate lines rather
        // than the same one twice.
        int from = 0;
        for (String codes : expected) {
            from = out.indexOf("[Mobgi] adClickEvent " + codes, from);
            assertTrue(codes + " in\n" + out, from >= 0);
            from++;
        }
        assertTrue(out.contains("[AppsFlyer] trackEvent af_ad_click {}"));
    }
}

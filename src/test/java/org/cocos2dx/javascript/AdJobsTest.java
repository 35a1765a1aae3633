/*
 * Drives the script's ad calls through `AppActivity.jsCallJava` and checks three places: the
 * `JavaCallJs` lines printed back to the script, the tracker lines in the recorded output, and the
 * backend's ad events. The tests cover reward video, interstitial, the native-ad overlay (show,
 * click, close, reload) and helpers asked to show before their ad has loaded. Output and backend
 * events build up during a test or across tests, so checks compare counts against baselines taken
 * first.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.anythink.nativead.api.ATNativeAdView;
import com.kwad.sdk.R;
import com.zenvovel.asdk.adsdk.framework.AdTestBase;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListenerImp;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListenerImp;
import com.zenvovel.asdk.adsdk.topon.InterstitialAdHelper;
import com.zenvovel.asdk.adsdk.topon.RewardVideoAdHelper;

import org.junit.Test;

/** The script's ad jobs: reward video, interstitial and the native ad overlay. */
public class AdJobsTest extends AdTestBase {

    /**
     * The exact text printed when Java calls into the script with this message.
     */
    private static String script(String msg) {
        return "JavaCallJs(\"" + msg + "\")";
    }

    /**
     * Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
     * number of occurrences. For example, "a x a" split on "a" gives three pieces, which means two
     * matches. `Pattern.quote` is needed because the text holds quotes and parentheses.
     */
    private int count(String text) {
        return output().split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    /**
     * Counts backend events of one type for one TopOn placement.
     */
    private static long backendEvents(String type, String placement) {
        return backend().events().stream()
                .filter(e -> type.equals(e.get("event_type")) && placement.equals(e.get("a_topOnPlacementId"))).count();
    }

    @Test
    public void rewardVideoReachesTheScriptAndTheTrackers() {
        Host.launchApp();
        // The tracker must have its token before the baselines are taken and before ads are shown.
        awaitOutput("POST /tracker/report/init -> 0");
        // These are baselines, because backend events from earlier tests stay in the list.
        long views = backendEvents("ad_view", "b_placement_reward_video");
        long completes = backendEvents("ad_complete", "b_placement_reward_video");

        AppActivity.jsCallJava("showrewardvideo", "");
        // Reward completion reaches the script before the ad that loads next.
        awaitOutput(script("rewardvideocomplete"));
        // The next ad loads after close, and its load drops the script's loading view.
        awaitOutput(script("cancelloadingview"));
        String out = output();
        // `(?s)` lets `.` cross line breaks, and `[^}]*` keeps the placement match inside the
        // params of this same `ad_view` line.
        assertTrue(out, out.matches("(?s).*\\[AppsFlyer] trackEvent ad_view \\{[^}]*a_topOnPlacementId=b_placement_reward_video.*"));
        assertTrue(out, out.matches("(?s).*\\[AppsFlyer] trackEvent ad_complete \\{[^}]*a_topOnAdFormat=RewardedVideo.*"));
        assertTrue(out.contains("[AppsFlyer] trackEvent af_ad_view"));

        // Ad events wait in the Zenvovel tracker's queue until a real-time event sends them.
        AppActivity.jsCallJava("entermainscene", "");
        await("ad_view and ad_complete at the tracker backend", () ->
                backendEvents("ad_view", "b_placement_reward_video") > views
                        && backendEvents("ad_complete", "b_placement_reward_video") > completes);
    }

    @Test
    public void interstitialTellsTheScriptItCompleted() {
        // This uses the interstitial already loaded by the launch.
        Host.launchApp();
        AppActivity.jsCallJava("showinterstitial", "");
        awaitOutput(script("interstitialcomplete"));
        String out = output();
        assertTrue(out, out.matches("(?s).*\\[AppsFlyer] trackEvent ad_i_view \\{[^}]*a_topOnPlacementId=b_placement_interstitial.*"));
        assertTrue(out.contains("[AppsFlyer] trackEvent ad_i_complete {"));
    }

    @Test
    public void nativeAdOverlayShowsTheRenderedAdAndCloseLoadsTheNext() {
        AppActivity app = (AppActivity) Host.launchApp();
        // The launch preloads a native ad into the overlay, which exists before the script asks
        // for it.
        await("native ad in the overlay", () -> find(app.getWindow().getDecorView(), ATNativeAdView.class) != null);
        ATNativeAdView first = find(app.getWindow().getDecorView(), ATNativeAdView.class);
        ViewGroup overlay = (ViewGroup) first.getParent();
        // The overlay stays hidden until the script asks to show it.
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        AppActivity.jsCallJava("shownativead", "");
        // Showing is synchronous: the overlay is visible right after the call, with no pumping.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ImageView image = first.findViewById(R.id.ksad_app_icon);
        // The ad's image loads asynchronously into the rendered view, so the test waits for it.
        await("the ad's image in the rendered view", () -> image.getDrawable() != null);
        assertTrue(output().contains("[AppsFlyer] trackEvent ad_feed_view"));
        // The whole rendered view is the click view; a click reaches the trackers with its placement.
        first.getChildAt(0).performClick();
        await("click tracked", () -> output().matches("(?s).*trackEvent ad_feed_download \\{[^}]*a_topOnPlacementId=b_placement_native.*"));

        // The script message name is used as the app expects it.
        AppActivity.jsCallJava("closeativead", "");
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertTrue(output().contains("[AppsFlyer] trackEvent ad_feed_complete"));
        // Closing starts the next load, and the new ad replaces the first at index 0.
        await("next native ad", () -> overlay.getChildAt(0) != first);
        // Exactly one child remains, so the old ad view was removed rather than kept alongside the
        // new one.
        assertEquals(1, overlay.getChildCount());
        assertNotSame(first, find(overlay, ATNativeAdView.class));
    }

    @Test
    public void showingBeforeAnAdIsReadyOnlyStartsALoad() {
        AppActivity app = (AppActivity) Host.launchApp();
        // Lets the launch finish printing before the baselines are taken, so its lines are not
        // counted as new.
        Host.pump(200);
        int rewarded = count(script("rewardvideocomplete"));
        int loadedViews = count(script("cancelloadingview"));
        int interstitials = count(script("interstitialcomplete"));

        // New placements that nothing preloaded, so this first `show` finds no ready ad.
        RewardVideoAdHelper reward = new RewardVideoAdHelper(app, "p_late_reward")
                .setListener(new ARewardVideoAdListenerImp(new RewardVideoListener(app)));
        reward.show(app);
        InterstitialAdHelper interstitial = new InterstitialAdHelper(app, "p_late_interstitial");
        interstitial.show(new AInterstitialListenerImp(new InterstitialListener(app)));
        // The reward load is seen through the printed `cancelloadingview` call.
        await("the started reward video load", () -> count(script("cancelloadingview")) == loadedViews + 1);
        // The pause gives either ad a chance to play by itself after loading; the counts below
        // show neither did.
        Host.pump(300);
        // Loaded, but nothing played by itself.
        assertEquals(rewarded, count(script("rewardvideocomplete")));
        assertEquals(interstitials, count(script("interstitialcomplete")));
        // No tracker line mentions the new placements, so nothing was shown or tracked for them.
        assertFalse(output().contains("a_topOnPlacementId=p_late"));

        // Shown again once ready, each plays once.
        reward.show(app);
        interstitial.show(new AInterstitialListenerImp(new InterstitialListener(app)));
        await("both played", () -> count(script("rewardvideocomplete")) == rewarded + 1
                && count(script("interstitialcomplete")) == interstitials + 1);
    }
}

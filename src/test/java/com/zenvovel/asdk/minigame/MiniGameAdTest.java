/*
 * Checks that MiniGameAd's splash and banner calls reach the container and listener through the
 * current ad plugin, and that with no current ad every ad call is dropped without any callback.
 * recorder() from AdTestBase turns listener calls into strings such as "onAdShow
 * b_placement_splash shown", so the order, placement and show id of each callback can be compared.
 * setCurrentAd swaps the plugin, and the finally block restores the app's own one for later tests.
 */
package com.zenvovel.asdk.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.zenvovel.asdk.adsdk.framework.AdPluginManager;
import com.zenvovel.asdk.adsdk.framework.AdTestBase;
import com.zenvovel.asdk.adsdk.framework.api.DefaultAd;
import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;

import org.cocos2dx.javascript.Host;
import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A game's splash and banner calls, and the ad calls with no ad plugin. */
public class MiniGameAdTest extends AdTestBase {

    /**
     * Adds a FrameLayout filling the activity (-1 is MATCH_PARENT for both sides) so the ad has a
     * view to attach to.
     */
    private static FrameLayout container(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        return container;
    }

    @Test
    public void splashFillsTheContainerThroughSplashAdImpl() {
        Activity activity = Host.launchApp();
        FrameLayout container = container(activity);
        List<String> heard = new ArrayList<>();
        MiniGameAd.showSplashAd(activity, container, recorder(ASplashAdListener.class, heard));
        // The splash runs to dismissal by itself; the full callback list is compared only after
        // that.
        await("splash dismissed", () -> heard.contains("onAdDismiss b_placement_splash shown"));
        // "shown": ShowRunnable gave the show its id before the listener heard it.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShow b_placement_splash shown", "onAdDismiss b_placement_splash shown"), heard);
        // The splash leaves exactly one child in the container.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerJoinsItsContainerOnce() {
        Activity activity = Host.launchApp();
        FrameLayout container = container(activity);
        List<String> heard = new ArrayList<>();
        ABannerListener listener = recorder(ABannerListener.class, heard);
        MiniGameAd.showBannerAd(container, listener);
        // A second call with the same container and listener adds no second banner view.
        MiniGameAd.showBannerAd(container, listener);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof ATBannerView);
        await("banner shown", () -> heard.contains("onBannerShow b_placement_banner shown"));
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("onBannerClicked b_placement_banner shown", heard.get(heard.size() - 1));
    }

    @Test
    public void withoutAnAdPluginCallsAreDroppedAndABadEntryIsSkipped() throws Exception {
        Activity activity = Host.launchApp();
        // setCurrentAd(null) returns the app's current ad, which is kept for the finally block.
        DefaultAd appsAd = setCurrentAd(null);
        try {
            FrameLayout container = container(activity);
            List<String> heard = new ArrayList<>();
            MiniGameAd.showSplashAd(activity, container, recorder(ASplashAdListener.class, heard));
            MiniGameAd.showBannerAd(container, recorder(ABannerListener.class, heard));
            MiniGameAd.showInterstitial(recorder(AInterstitialListener.class, heard));
            MiniGameAd.showRewardVideoAd(activity, recorder(ARewardVideoAdListener.class, heard), "u1", "");
            MiniGameAd.loadNativeAd(activity, 0, recorder(ANativeAdListener.class, heard));
            // Pending work gets a chance to run, so an empty list means no callback arrived late.
            Host.pump(300);
            assertEquals(Collections.emptyList(), heard);
            assertEquals(0, container.getChildCount());

            // An entry naming no ad class is skipped; the next one becomes the current ad.
            AdPluginManager.getInstance().init(new JSONArray("[{\"className\":\"java.lang.String\"},"
                    + "{\"className\":\"com.zenvovel.asdk.adsdk.topon.TopOnAd\",\"splashId\":\"p_after_bad_entry\"}]"));
            MiniGameAd.showSplashAd(activity, container, recorder(ASplashAdListener.class, heard));
            await("splash of the second entry", () -> heard.contains("onAdShow p_after_bad_entry shown"));
        } finally {
            setCurrentAd(appsAd);
        }
    }
}

/*
 * Wraps an app-supplied interstitial listener so that show, click and close callbacks are also
 * reported to the shared tracker singleton before being passed on. Each of these callbacks sends
 * its AdEventType.Interstitial name with the ad info converted to a map, or null when no info is
 * given. Load, load-failure and video callbacks are forwarded unchanged, with no tracker call.
 */
package com.zenvovel.asdk.adsdk.framework.interstitial;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.event.AdEventType;
import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;

public class AInterstitialListenerImp implements AInterstitialListener {

    /**
     * The delegate that receives every callback; it is never null-checked, so a null here throws a
     * NullPointerException only when the first callback arrives.
     */
    private AInterstitialListener aInterstitialListener;

    public AInterstitialListenerImp(AInterstitialListener aInterstitialListener) {
        this.aInterstitialListener = aInterstitialListener;
    }

    @Override
    public void onInterstitialAdLoaded() {
        aInterstitialListener.onInterstitialAdLoaded();
    }

    @Override
    public void onInterstitialAdLoadFail(AAdError adError) {
        aInterstitialListener.onInterstitialAdLoadFail(adError);

    }

    @Override
    public void onInterstitialAdClicked(AAdInfo aAdInfo) {
        // Reporting comes first, so the tracker records the click even if the app callback throws.
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.Interstitial.CLICK, aAdInfo == null ? null : aAdInfo.toMap());
        aInterstitialListener.onInterstitialAdClicked(aAdInfo);
    }

    @Override
    public void onInterstitialAdShow(AAdInfo aAdInfo) {
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.Interstitial.SHOW, aAdInfo == null ? null : aAdInfo.toMap());
        aInterstitialListener.onInterstitialAdShow(aAdInfo);
    }

    @Override
    public void onInterstitialAdClose(AAdInfo aAdInfo) {
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.Interstitial.CLOSE, aAdInfo == null ? null : aAdInfo.toMap());
        aInterstitialListener.onInterstitialAdClose(aAdInfo);
    }

    @Override
    public void onInterstitialAdVideoStart(AAdInfo aAdInfo) {
        aInterstitialListener.onInterstitialAdVideoStart(aAdInfo);

    }

    @Override
    public void onInterstitialAdVideoEnd(AAdInfo aAdInfo) {
        aInterstitialListener.onInterstitialAdVideoEnd(aAdInfo);

    }

    @Override
    public void onInterstitialAdVideoError(AAdError aAdError) {
        aInterstitialListener.onInterstitialAdVideoError(aAdError);

    }
}

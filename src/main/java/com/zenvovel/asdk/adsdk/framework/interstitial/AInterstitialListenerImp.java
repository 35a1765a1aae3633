package com.zenvovel.asdk.adsdk.framework.interstitial;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.event.AdEventType;
import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;

/**
 * Wraps the caller's listener. Show, click and close are reported to the tracker and then
 * forwarded. Every other callback is forwarded unchanged.
 */
public class AInterstitialListenerImp implements AInterstitialListener {

    private AInterstitialListener aInterstitialListener;

    /**
     * The wrapped listener must not be null, because every callback calls it without a check.
     */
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
    public void onInterstitialAdClicked(AAdInfo AAdInfo) {
        // The tracker call runs before forwarding, so the event is recorded even if the caller's
        // callback throws. Null info sends a null map instead of calling toMap.
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.Interstitial.CLICK, AAdInfo == null ? null : AAdInfo.toMap());
        aInterstitialListener.onInterstitialAdClicked(AAdInfo);
    }

    @Override
    public void onInterstitialAdShow(AAdInfo AAdInfo) {
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.Interstitial.SHOW, AAdInfo == null ? null : AAdInfo.toMap());
        aInterstitialListener.onInterstitialAdShow(AAdInfo);
    }

    @Override
    public void onInterstitialAdClose(AAdInfo AAdInfo) {
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.Interstitial.CLOSE, AAdInfo == null ? null : AAdInfo.toMap());
        aInterstitialListener.onInterstitialAdClose(AAdInfo);
    }

    @Override
    public void onInterstitialAdVideoStart(AAdInfo AAdInfo) {
        aInterstitialListener.onInterstitialAdVideoStart(AAdInfo);

    }

    @Override
    public void onInterstitialAdVideoEnd(AAdInfo AAdInfo) {
        aInterstitialListener.onInterstitialAdVideoEnd(AAdInfo);

    }

    @Override
    public void onInterstitialAdVideoError(AAdError aAdError) {
        aInterstitialListener.onInterstitialAdVideoError(aAdError);

    }
}

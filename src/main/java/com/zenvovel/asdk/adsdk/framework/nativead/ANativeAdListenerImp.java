/*
 * Wraps an app's native ad listener and forwards every callback to it unchanged. Only clicks are
 * also reported: before forwarding, onAdClicked sends AdEventType.NativeAd.CLICK to the tracker
 * singleton, together with the ad info as a map, or null when the info is null. Rendering,
 * impression, video and dislike callbacks reach the delegate without a tracker call.
 */
package com.zenvovel.asdk.adsdk.framework.nativead;

import android.view.View;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.event.AdEventType;
import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;

public class ANativeAdListenerImp implements ANativeAdListener {

    /**
     * Never null-checked; a null delegate throws a NullPointerException at the first callback.
     */
    private ANativeAdListener aNativeAdListener;

    public ANativeAdListenerImp(ANativeAdListener aNativeAdListener) {
        this.aNativeAdListener = aNativeAdListener;
    }

    @Override
    public void renderAdView(View finalView, ANativeAd nativeAd) {

        aNativeAdListener.renderAdView(finalView, nativeAd);
    }

    @Override
    public void onAdLoaded(View finalView) {
        aNativeAdListener.onAdLoaded(finalView);
    }

    @Override
    public void onNativeAdLoadedFailed(AAdError adError) {
        aNativeAdListener.onNativeAdLoadedFailed(adError);
    }

    @Override
    public void onAdImpressed(View finalView, AAdInfo adInfo) {
        aNativeAdListener.onAdImpressed(finalView, adInfo);
    }

    @Override
    public void onAdClicked(View finalView, AAdInfo adInfo) {
        // Sent before the delegate runs, so the tracker gets the click even if the app callback
        // throws.
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.NativeAd.CLICK, adInfo == null ? null : adInfo.toMap());
        aNativeAdListener.onAdClicked(finalView, adInfo);
    }

    @Override
    public void onAdVideoStart(View finalView) {
        aNativeAdListener.onAdVideoStart(finalView);
    }

    @Override
    public void onAdVideoEnd(View finalView) {
        aNativeAdListener.onAdVideoEnd(finalView);
    }

    @Override
    public void onAdVideoProgress(View finalView, int currentProgress) {
        aNativeAdListener.onAdVideoProgress(finalView, currentProgress);
    }

    @Override
    public void onAdDislikeButtonClick(View finalView, AAdInfo adInfo) {
        aNativeAdListener.onAdDislikeButtonClick(finalView, adInfo);
    }
}

/*
 * Callbacks an app implements to follow a native ad from loading through rendering, impression,
 * clicks, video playback and dislike; most of them pass the final view the ad was built in, and
 * the impression, click and dislike callbacks also carry ad info.
 */
package com.zenvovel.asdk.adsdk.framework.nativead;

import android.view.View;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public interface ANativeAdListener {
    void renderAdView(View finalView, ANativeAd nativeAd);

    void onAdLoaded(View finalView);

    void onNativeAdLoadedFailed(AAdError adError);

    void onAdImpressed(View finalView, AAdInfo adInfo);

    void onAdClicked(View finalView, AAdInfo adInfo);

    void onAdVideoStart(View finalView);

    void onAdVideoEnd(View finalView);

    void onAdVideoProgress(View finalView, int currentProgress);

    void onAdDislikeButtonClick(View finalView, AAdInfo adInfo);
}

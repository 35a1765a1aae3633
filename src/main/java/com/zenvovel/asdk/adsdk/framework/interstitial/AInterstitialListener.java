package com.zenvovel.asdk.adsdk.framework.interstitial;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

/**
 * Interstitial callbacks. Load and video failures carry an AAdError; all other events after the
 * load carry an AAdInfo.
 */
public interface AInterstitialListener {

    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AAdError adError);

    void onInterstitialAdClicked(AAdInfo aAdInfo);

    void onInterstitialAdShow(AAdInfo aAdInfo);

    void onInterstitialAdClose(AAdInfo aAdInfo);

    void onInterstitialAdVideoStart(AAdInfo aAdInfo);

    void onInterstitialAdVideoEnd(AAdInfo aAdInfo);

    void onInterstitialAdVideoError(AAdError aAdError);
}

/*
 * Declares the ad operations an ISdkPlugin also offers: banner, reward video, interstitial and
 * splash ads are requested through show methods, and native ads through load methods. Every call
 * takes a listener of the matching ad type to receive its outcome.
 */
package com.zenvovel.asdk.adsdk.framework.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;
import com.zenvovel.asdk.plugins.core.api.ISdkPlugin;

import java.util.Map;

public interface IAd extends ISdkPlugin {

    void showBannerAd(ViewGroup viewGroup, ABannerListener aBannerListener);

    void showRewardVideoAd(Activity activity, ARewardVideoAdListener aRewardVideoAdListener, String userId, String userData);

    /**
     * Same as the four-argument form plus a trailing scenario string; the interface leaves the
     * scenario used by the shorter form to each implementation.
     */
    void showRewardVideoAd(Activity activity, ARewardVideoAdListener aRewardVideoAdListener, String userId, String userData, String scenario);

    void showInterstitialAd(AInterstitialListener aInterstitialListener);

    void showInterstitialAd(AInterstitialListener aInterstitialListener, String scene);

    void showSplashAd(Activity activity, ViewGroup container, ASplashAdListener aSplashListener);

    void loadNativeAd(Activity activity, int layout, ANativeAdListener nativeListener);

    /**
     * Extends the three-argument form with a string-keyed map of extra values for the native ad.
     */
    void loadNativeAd(Activity activity, int layout, ANativeAdListener nativeListener, Map<String, Object> data);
}

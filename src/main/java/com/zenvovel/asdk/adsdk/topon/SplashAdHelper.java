/*
 * Wraps one splash ad unit: show builds an ATSplashAd for the stored unit id inside the given
 * container and forwards each SDK callback to the caller's ASplashAdListener. ATAdInfo and AdError
 * values are converted through AAdEntityHelper before they reach the caller. Nothing is kept
 * between calls, so every show call starts a new ad request.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;
import com.zenvovel.asdk.core.log.LogUtils;

/**
 * 闪屏广告
 */
public class SplashAdHelper {
    /**
     * Unit id handed to ATSplashAd; it is set only by the constructor.
     */
    String splashId;

    public SplashAdHelper(String splashId) {
        this.splashId = splashId;
    }

    public void show(final Activity activity, final ViewGroup viewGroup, final ASplashAdListener aSplashAdListener) {
        // The ATSplashAd instance is not stored anywhere; the anonymous listener passed to its
        // constructor is the only link back to the caller.
        new ATSplashAd(activity, viewGroup, splashId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                // The caller's listener may be null. Every callback checks it first, so with a
                // null listener the ad still loads and shows and only the log line runs.
                if (aSplashAdListener != null)
                    aSplashAdListener.onAdLoaded();
                LogUtils.d("onAdLoaded");
            }

            @Override
            public void onNoAdError(AdError adError) {
                if (aSplashAdListener != null)
                    aSplashAdListener.onNoAdError(AAdEntityHelper.getAAdError(adError));
                LogUtils.d("onAdLoaded");
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                if (aSplashAdListener != null)
                    aSplashAdListener.onAdShow(AAdEntityHelper.getAAdInfo(atAdInfo));
                LogUtils.d("onAdShow");
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                if (aSplashAdListener != null)
                    aSplashAdListener.onAdClick(AAdEntityHelper.getAAdInfo(atAdInfo));
                LogUtils.d("onAdClick");
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo) {

                if (aSplashAdListener != null)
                    aSplashAdListener.onAdDismiss(AAdEntityHelper.getAAdInfo(atAdInfo));

                LogUtils.d("onAdDismiss");

            }

            @Override
            public void onAdTick(long millisUtilFinished) {
                // millisUtilFinished is passed through unchanged from the SDK's tick callback.
                if (aSplashAdListener != null)
                    aSplashAdListener.onAdTick(millisUtilFinished);
                LogUtils.d("onAdDismiss,l=" + millisUtilFinished);

            }
        });
    }
}

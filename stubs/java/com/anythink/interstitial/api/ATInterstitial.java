/*
 * Stand-in for the TopOn/AnyThink ad SDK: an interstitial placement. A load fills at once with one
 * ad (onInterstitialAdLoaded on the main thread); show plays it through show, video start, video
 * end and close. The ad is ready from the finished load until it is shown.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.base.CallbackHandler;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.core.common.util.ShowIdUtils;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private TrackingInfo loadedAd;
    private boolean loading;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Every load fills here, so onInterstitialAdLoadFail is never called; the SDK requests its ad
     * sources and can fail.
     */
    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loadedAd = new TrackingInfo(placementId, TrackingInfo.FORMAT_INTERSTITIAL);
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return loadedAd != null;
    }

    public void show(Activity activity) {
        show(activity, "");
    }

    public void show(Activity activity, String scenario) {
        if (loadedAd == null) {
            Log.e("anythink", "interstitial " + placementId + ": no ad ready to show");
            return;
        }
        TrackingInfo ad = loadedAd;
        loadedAd = null;
        ad.setShowId(ShowIdUtils.createShowId(ad.getRequestId(), ad.getUnitId(), System.currentTimeMillis()));
        final ATAdInfo info = new ATAdInfo(ad, scenario);
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ATInterstitialListener l = listener;
                if (l == null) {
                    return;
                }
                l.onInterstitialAdShow(info);
                l.onInterstitialAdVideoStart(info);
                l.onInterstitialAdVideoEnd(info);
                // All four callbacks come at once, with no click; in the SDK they follow the
                // user's viewing and closing.
                l.onInterstitialAdClose(info);
            }
        });
    }
}

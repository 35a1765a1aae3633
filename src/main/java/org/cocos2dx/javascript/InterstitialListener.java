/*
 * Receives interstitial ad callbacks from the ad SDK for an AppActivity. Every callback writes a
 * log line under AppActivity.TAG. Only the end of the ad's video is passed on, by sending
 * "interstitialcomplete" to the JavaScript side through javaCallJs.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;

class InterstitialListener implements AInterstitialListener {
    final AppActivity activity;

    InterstitialListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdClicked(AAdInfo aAdInfo) {
        Log.e(AppActivity.TAG, "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdClose(AAdInfo aAdInfo) {
        // Closing the ad is only logged and sends nothing to the script.
        Log.e(AppActivity.TAG, "onInterstitialAdClose");
    }

    @Override
    public void onInterstitialAdLoadFail(AAdError aAdError) {
        // A load failure is only logged, so the script receives no event for it.
        Log.e(AppActivity.TAG, "onInterstitialAdLoadFail");
    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.e(AppActivity.TAG, "onInterstitialAdLoaded");
    }

    @Override
    public void onInterstitialAdShow(AAdInfo aAdInfo) {
        Log.e(AppActivity.TAG, "onInterstitialAdShow");
    }

    @Override
    public void onInterstitialAdVideoEnd(AAdInfo aAdInfo) {
        Log.e(AppActivity.TAG, "onInterstitialAdVideoEnd");
        // Same string as EventConst.INTERSTITIALCOMPLETE, written out literally.
        this.activity.javaCallJs("interstitialcomplete");
    }
    @Override
    public void onInterstitialAdVideoError(AAdError aAdError) {
        // Video errors are only logged, so the script gets no event on a playback failure.
        Log.e(AppActivity.TAG, "onInterstitialAdVideoError");
    }

    @Override
    public void onInterstitialAdVideoStart(AAdInfo aAdInfo) {
        Log.e(AppActivity.TAG, "onInterstitialAdVideoStart");
    }
}

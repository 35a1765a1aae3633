/*
 * Loads one interstitial for a placement during construction and relays its converted events to
 * the AInterstitialListener from the latest show call. show displays the ad only when one is
 * ready. Otherwise it starts another load and displays nothing, so the caller must call show again
 * after onInterstitialAdLoaded. Each time an ad is shown, a new load begins at once to keep the
 * next ad ready. Events that fire before the first show are only logged, since no listener has
 * been set yet.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.core.log.LogUtils;

public class InterstitialAdHelper {

    private Activity activity;
    private ATInterstitial mInterstitialAd ;
    private String interstitialId;
    /**
     * Replaced on every show call, so all later callbacks, including those from an earlier show,
     * go to the most recent listener.
     */
    private  AInterstitialListener aInterstitialListener;

    public InterstitialAdHelper(Activity activity, String interstitialId) {
        this.activity = activity;
        this.interstitialId = interstitialId;
        initInterstitialAd();
    }

    private void initInterstitialAd(){
        mInterstitialAd = new ATInterstitial(activity, interstitialId);
        // The SDK listener is installed before the first load so that load's result reaches it.
        // Each callback forwards only when a listener is set.
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtils.d("onInterstitialAdLoaded");
                if(aInterstitialListener!=null){
                    aInterstitialListener.onInterstitialAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                LogUtils.d("onInterstitialAdLoadFail");
                if(aInterstitialListener!=null){
                    aInterstitialListener.onInterstitialAdLoadFail(AAdEntityHelper.getAAdError(adError));
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                LogUtils.d("onInterstitialAdClicked");
                if(aInterstitialListener!=null){
                    aInterstitialListener.onInterstitialAdClicked(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                LogUtils.d("onInterstitialAdShow");
                // Starts loading the next ad as soon as this one is shown, before the listener is
                // told, so a following show is more likely to find an ad ready.
                mInterstitialAd.load();
                if(aInterstitialListener!=null){
                    aInterstitialListener.onInterstitialAdShow(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                LogUtils.d("onInterstitialAdClose");
                if(aInterstitialListener!=null){
                    aInterstitialListener.onInterstitialAdClose(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                LogUtils.d("onInterstitialAdVideoStart");
                if(aInterstitialListener!=null){
                    aInterstitialListener.onInterstitialAdVideoStart(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                LogUtils.d("onInterstitialAdVideoEnd");
                if(aInterstitialListener!=null){
                    aInterstitialListener.onInterstitialAdVideoEnd(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                LogUtils.d("adError:" + adError.printStackTrace());
                if(aInterstitialListener!=null){
                    aInterstitialListener.onInterstitialAdVideoError(AAdEntityHelper.getAAdError(adError));
                }
            }
        });
        mInterstitialAd.load();
    }


    /**
     * Stores the listener before checking readiness so that a fallback load still reports to it.
     * Example: show is called before the first load finishes, so isAdReady is false and load runs
     * again. onInterstitialAdLoaded then reaches this listener, but nothing appears until show is
     * called again.
     */
    public void show(AInterstitialListener aInterstitialListener){
        this.aInterstitialListener = aInterstitialListener;
        if (mInterstitialAd == null) {
            LogUtils.e("show,mInterstitialAd is null,return");
        }else if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity);
        }else{
            mInterstitialAd.load();
        }
    }


    /**
     * Works the same as the single-argument show, but passes scenario through to the SDK's show
     * call.
     */
    public void show(AInterstitialListener aInterstitialListener,String scenario){
        this.aInterstitialListener = aInterstitialListener;
        if (mInterstitialAd == null) {
            LogUtils.e("show,mInterstitialAd is null,return");
        }else if (mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(activity,scenario);
        }else{
            mInterstitialAd.load();
        }
    }
}

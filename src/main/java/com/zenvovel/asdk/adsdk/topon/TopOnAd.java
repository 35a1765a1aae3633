/*
 * Adapts the ATSDK ad services to the DefaultAd lifecycle. setParam must run first, because it
 * fills the credentials and unit ids that the later steps read. onApplicationOnCreate then
 * initialises the SDK, and onCreate builds the banner, interstitial and reward-video helpers that
 * the matching show methods use. Splash and native ads instead get a fresh helper on each call.
 * Most overrides finish by calling the DefaultAd version.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;
import com.zenvovel.asdk.adsdk.framework.api.DefaultAd;
import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;

import java.util.Map;

import org.json.JSONObject;

public class TopOnAd extends DefaultAd {

    /**
     * These stay null until setParam runs with a non-null object, which fills them from the JSON
     * keys of the same names.
     */
    private String appId, appKey;
    private String splashId;
    private String bannerId;
    private String rewardVideoId;
    private String interstitialId;
    private String nativeId;

    /**
     * Created in onCreate and bound to that Activity; calling a banner, interstitial or
     * reward-video show before onCreate finds them still null.
     */
    private BannerAdHelper bannerAdHelper;
    private InterstitialAdHelper interstitialAdHelper;
    private RewardVideoAdHelper rewardVideoAdHelper;

    @Override
    public void onApplicationOnCreate(Application application) {
        ATSDK.integrationChecking(application);
        // appId and appKey come from setParam, so that call has to precede this one for the SDK to
        // receive real credentials.
        ATSDK.init(application, appId, appKey);
        // Network debug logging is switched on at every init, whatever the configuration says.
        ATSDK.setNetworkLogDebug(true);
        super.onApplicationOnCreate(application);
    }

    @Override
    public void onCreate(Activity activity) {
        bannerAdHelper = new BannerAdHelper(activity, bannerId);
        interstitialAdHelper = new InterstitialAdHelper(activity, interstitialId);
        rewardVideoAdHelper = new RewardVideoAdHelper(activity, rewardVideoId);
        // Only the reward video is preloaded here. Later showRewardVideoAd calls use this same
        // helper instance.
        rewardVideoAdHelper.load();
        super.onCreate(activity);
    }

    @Override
    public void setParam(JSONObject param) {
        // A null param only logs an error: previously stored ids are kept and DefaultAd.setParam
        // is not called.
        if (param == null) {
            Log.e("TopOnAd", "param is null");
        } else {
            appId = param.optString("appId");
            appKey = param.optString("appKey");
            splashId = param.optString("splashId");
            bannerId = param.optString("bannerId");
            interstitialId = param.optString("interstitialId");
            rewardVideoId = param.optString("rewardVideoId");
            nativeId = param.optString("nativeId");
            super.setParam(param);
        }
    }

    @Override
    public void showSplashAd(Activity activity, ViewGroup viewGroup, ASplashAdListener aSplashAdListener) {
        // A new SplashAdHelper is made on each call, so no splash state survives between calls.
        new SplashAdHelper(splashId).show(activity, viewGroup, aSplashAdListener);
        super.showSplashAd(activity, viewGroup, aSplashAdListener);
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener) {
        interstitialAdHelper.show(aInterstitialListener);
        super.showInterstitialAd(aInterstitialListener);
    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener, String scenario) {
        interstitialAdHelper.show(aInterstitialListener,scenario);
    }

    @Override
    public void showBannerAd(ViewGroup viewGroup, ABannerListener aBannerListener) {
        bannerAdHelper.show(viewGroup, aBannerListener);
        super.showBannerAd(viewGroup, aBannerListener);
    }

    @Override
    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardVideoAdListener, String userId, String userData) {
        // The chain sets the user id, user data and listener before show runs, so these values
        // come from this call.
        rewardVideoAdHelper.setUserData(userId, userData).setListener(rewardVideoAdListener).show(activity);
        super.showRewardVideoAd(activity, rewardVideoAdListener, userId, userData);
    }

    @Override
    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener rewardVideoAdListener, String userId, String userData, String scenario) {
        rewardVideoAdHelper.setUserData(userId, userData).setListener(rewardVideoAdListener).show(activity,scenario);
        super.showRewardVideoAd(activity, rewardVideoAdListener, userId, userData,scenario);
    }

    @Override
    public void loadNativeAd(Activity activity, int layout, ANativeAdListener aNativeAdListener) {
        // Each load builds a new NativeAdHelper with the given layout resource and the nativeId
        // from setParam.
        new NativeAdHelper(activity, layout, nativeId, aNativeAdListener).load();
        super.loadNativeAd(activity, layout, aNativeAdListener);
    }

    @Override
    public void loadNativeAd(Activity activity, int layout, ANativeAdListener aNativeAdListener, Map<String, Object> localMap) {
        // localMap goes only to the helper's load; DefaultAd receives the three-argument call
        // without the map.
        new NativeAdHelper(activity, layout, nativeId, aNativeAdListener).load(localMap);
        super.loadNativeAd(activity, layout, aNativeAdListener);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
    }
}

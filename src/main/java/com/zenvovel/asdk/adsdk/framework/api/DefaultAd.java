/*
 * Gives each ad network plugin a base IAd whose host lifecycle hooks (Activity, Application and
 * attachBaseContext) and whose banner, reward video, interstitial, splash and native calls all
 * return at once. None of the show or load methods touches the listener it is given, so a game
 * calling one that a subclass has not overridden never gets a loaded, failed or closed callback.
 * No fields are kept, so the base class carries no state between calls.
 */
package com.zenvovel.asdk.adsdk.framework.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;
import com.zenvovel.asdk.core.log.LogUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * This is the base class for ads loaded by AdPluginManager. Every callback is a no-op, so
 * subclasses override only the ad types and lifecycle calls they handle.
 */
public abstract class DefaultAd implements IAd {

    @Override
    public void setParam(JSONObject params) {
        // A null config is only logged, and a non-null one is not stored, so a subclass must read
        // and keep what it needs itself.
        if (params == null) {
            LogUtils.e("setParam,param is null return");
        }
    }

    /**
     * This is required by the reflective newInstance() call in AdPluginManager.init.
     */
    public DefaultAd() {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onApplicationOnCreate(Application application) {

    }

    @Override
    public void onAttachBaseContext(Context base) {

    }

    @Override
    public void showBannerAd(ViewGroup viewGroup, ABannerListener aBannerListener) {

    }

    @Override
    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener aRewardVideoAdListener, String userId, String userData) {

    }

    /**
     * This overload does not hand on to the four-argument form, so a subclass that overrides only
     * one of them leaves the other silent.
     */
    @Override
    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener aRewardVideoAdListener, String userId, String userData, String scenario) {

    }

    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener) {

    }

    /**
     * The scene form and the plain form are separate no-ops; override both if the network supports
     * scenes.
     */
    @Override
    public void showInterstitialAd(AInterstitialListener aInterstitialListener, String scene) {

    }

    @Override
    public void showSplashAd(Activity activity, ViewGroup container, ASplashAdListener aSplashListener) {

    }

    @Override
    public void loadNativeAd(Activity activity, int layout, ANativeAdListener nativeListener) {

    }

    /**
     * As with the reward video and interstitial pairs, this form does not delegate to the
     * three-argument loadNativeAd.
     */
    @Override
    public void loadNativeAd(Activity activity, int layout, ANativeAdListener nativeListener, Map<String, Object> data) {

    }
}

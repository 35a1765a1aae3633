/*
 * Loads ad plugins by reflection from a JSON array, fans every app and activity lifecycle callback
 * out to all loaded plugins, and routes ad show and load requests to a single plugin, currentAd.
 * currentAd is the first plugin that loaded without an exception, and later init calls never
 * change it. init, or setParams which calls it, has to run before the lifecycle and ad methods;
 * until then the map is empty and those methods do nothing. One instance exists, reached through
 * getInstance.
 */
package com.zenvovel.asdk.adsdk.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zenvovel.asdk.adsdk.framework.api.DefaultAd;
import com.zenvovel.asdk.adsdk.framework.api.IAd;
import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;
import com.zenvovel.asdk.plugins.core.api.IPluginManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPluginManager implements IPluginManager {

    /**
     * Keyed by class name, so a repeated className replaces the earlier instance in the map;
     * iteration follows HashMap order, not the order of the JSON array.
     */
    private Map<String, DefaultAd> adMap = new HashMap<>();

    /**
     * The plugin that every show and load call goes to; null until an entry loads, and set only
     * once.
     */
    private DefaultAd currentAd;

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private AdPluginManager() {

    }

    public static AdPluginManager getInstance() {
        return AdPluginManagerHolder.instance;
    }


    /**
     * Each entry needs a "className" naming a DefaultAd subclass with a no-arg constructor. A
     * failing entry is printed and skipped, and the remaining entries still load. If setParam
     * throws, the instance is dropped too. Calling this again adds to the map without replacing
     * currentAd.
     */
    public void init(JSONArray param) {
        if (param == null || param.length() < 0) {
            return;
        }

        // Each element is handled in its own try block, so for entries [A, missing-class, B] both
        // A and B load and the missing class only prints a stack trace.
        for (int i = 0; i < param.length(); i++) {
            DefaultAd ad = null;
            String className = null;
            try {
                JSONObject object = param.getJSONObject(i);
                // A missing "className" key throws and the entry is skipped; an empty value leaves
                // ad null and skips it with no exception.
                className = object.getString("className");
                if (!TextUtils.isEmpty(className)) {
                    Class<?> cls = Class.forName(className);
                    // A class that is not a DefaultAd fails the cast with ClassCastException,
                    // which the catch below also handles.
                    ad = (DefaultAd) cls.newInstance();
                    ad.setParam(object);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ad = null;
            }
            if (ad != null && !TextUtils.isEmpty(className)) {
                adMap.put(className, ad);
                // Only the first loaded plugin becomes currentAd; with entries [A, B] requests go
                // to A, while both receive lifecycle calls.
                if (currentAd == null) {
                    currentAd = ad;
                }
            }
        }
    }

    /**
     * IPluginManager entry point; same as init, so calling it again adds plugins rather than
     * replacing them.
     */
    @Override
    public void setParams(JSONArray params) {
        init(params);
    }

    /**
     * Each lifecycle method below forwards the call to every plugin in adMap, in the map's
     * iteration order.
     */
    @Override
    public void onApplicationOnCreate(Application application) {
        for (IAd ad : adMap.values()) {
            ad.onApplicationOnCreate(application);
        }
    }

    @Override
    public void onAttachBaseContext(Context context) {
        for (IAd ad : adMap.values()) {
            ad.onAttachBaseContext(context);
        }
    }

    @Override
    public void onResume(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onStop(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (IAd ad : adMap.values()) {
            ad.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (IAd ad : adMap.values()) {
            ad.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onCreate(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (IAd ad : adMap.values()) {
            ad.onNewIntent(intent);
        }
    }

    @Override
    public void onPause(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onPause(activity);
        }
    }

    @Override
    public void onStart(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        for (IAd ad : adMap.values()) {
            ad.onRestart(activity);
        }
    }

    /**
     * Every ad method below only forwards to currentAd; with no plugin loaded it returns without
     * telling the listener.
     */
    public void showSplashAd(Activity activity, ViewGroup container, ASplashAdListener splashAdListener) {
        if (currentAd != null) {
            currentAd.showSplashAd(activity, container, splashAdListener);
        }
    }

    public void showInterstitial(AInterstitialListener listener) {
        if (currentAd != null) {
            currentAd.showInterstitialAd(listener);
        }
    }

    public void showInterstitial(AInterstitialListener listener, String scenario) {
        if (currentAd != null) {
            currentAd.showInterstitialAd(listener, scenario);
        }
    }

    public void showBannerAd(ViewGroup container, ABannerListener listener) {
        if (currentAd != null) {
            currentAd.showBannerAd(container, listener);
        }
    }

    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener listener, String userId, String userData) {
        if (currentAd != null) {
            currentAd.showRewardVideoAd(activity, listener, userId, userData);
        }
    }

    public void showRewardVideoAd(Activity activity, ARewardVideoAdListener listener, String userId, String userData, String scenario) {
        if (currentAd != null) {
            currentAd.showRewardVideoAd(activity, listener, userId, userData, scenario);
        }
    }

    public void loadNativeAd(Activity activity, int layout, ANativeAdListener listener) {
        if (currentAd != null) {
            currentAd.loadNativeAd(activity, layout, listener);
        }
    }

    /**
     * inner_params is passed straight to the plugin's own loadNativeAd.
     */
    public void loadNativeAd(Activity activity, int layout, ANativeAdListener listener, Map<String, Object> inner_params) {
        if (currentAd != null) {
            currentAd.loadNativeAd(activity, layout, listener, inner_params);
        }
    }

    /**
     * Holder idiom: the instance is created when this class is first initialized, which happens on
     * the first getInstance call.
     */
    private static final class AdPluginManagerHolder {
        private static final AdPluginManager instance = new AdPluginManager();
    }

}

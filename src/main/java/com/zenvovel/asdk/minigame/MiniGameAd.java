package com.zenvovel.asdk.minigame;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenvovel.asdk.adsdk.framework.AdPluginManager;
import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.banner.ABannerListenerImp;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListener;
import com.zenvovel.asdk.adsdk.framework.interstitial.AInterstitialListenerImp;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListenerImp;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListenerImp;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListenerImp;

import java.util.Map;

/**
 * 小游戏广告接口
 *
 */
public class MiniGameAd {

    /**
     * 加载开屏闪屏广告
     *
     * @param activity       当前上下文
     * @param splashAdLayout 开屏广告容器
     * @param adListener     广告监听
     */
    public static void showSplashAd(Activity activity, ViewGroup splashAdLayout, ASplashAdListener adListener) {
        // The game's listener is wrapped in ASplashAdListenerImp before it reaches
        // AdPluginManager. Every method here follows this pattern with the wrapper matching its ad
        // type.
        AdPluginManager.getInstance().showSplashAd(activity, splashAdLayout, new ASplashAdListenerImp(adListener));
    }


    /**
     * 展示插屏广告
     *
     * @param adListener 广告监听
     */
    public static void showInterstitial(AInterstitialListener adListener) {
        AdPluginManager.getInstance().showInterstitial(new AInterstitialListenerImp(adListener));
    }

    /**
     * 展示插屏广告
     *
     * @param adListener 广告监听
     * @param sceneId    场景id
     */
    public static void showInterstitial(AInterstitialListener adListener, String sceneId) {
        // Same as the one-argument form, plus a scene id passed on to AdPluginManager.
        AdPluginManager.getInstance().showInterstitial(new AInterstitialListenerImp(adListener), sceneId);
    }

    /**
     * 显示横幅Banner广告
     *
     * @param bannerAdLayout 广告容器
     * @param adListener     广告监听
     */
    public static void showBannerAd(ViewGroup bannerAdLayout, ABannerListener adListener) {
        // Unlike splash, reward video and native ads, banner takes no Activity, only the container
        // to fill.
        AdPluginManager.getInstance().showBannerAd(bannerAdLayout, new ABannerListenerImp(adListener));
    }

    /**
     * 显示激励视频广告
     *
     * @param activity
     * @param adListener
     * @param userId       用户id
     * @param customerInfo 自定义信息
     */
    public static void showRewardVideoAd(Activity activity, ARewardVideoAdListener adListener, String userId, String customerInfo) {
        // userId and customerInfo go to AdPluginManager as given. Nothing here checks them for
        // null or empty.
        AdPluginManager.getInstance().showRewardVideoAd(activity, new ARewardVideoAdListenerImp(adListener), userId, customerInfo);
    }

    /**
     * 显示激励视频广告
     *
     * @param activity
     * @param adListener
     * @param userId       用户id
     * @param customerInfo 自定义信息
     * @param sceneId      场景id
     */
    public static void showRewardVideoAd(Activity activity, ARewardVideoAdListener adListener, String userId, String customerInfo, String sceneId) {
        // Same as the four-argument form, plus a scene id passed on to AdPluginManager.
        AdPluginManager.getInstance().showRewardVideoAd(activity, new ARewardVideoAdListenerImp(adListener), userId, customerInfo, sceneId);
    }

    /**
     * 加载原生广告
     *
     * @param activity
     * @param nativeAdLayout 原生广告布局ID
     * @param adListener
     */
    public static void loadNativeAd(Activity activity, int nativeAdLayout, ANativeAdListener adListener) {
        // The layout is passed as a resource id, not a view. The listener is wrapped in
        // ANativeAdListenerImp.
        AdPluginManager.getInstance().loadNativeAd(activity, nativeAdLayout, new ANativeAdListenerImp(adListener));
    }

    /**
     * 重载方法，加载原生广告
     *
     * @param activity
     * @param nativeAdLayout     原生广告布局ID
     * @param adListener
     * @param localExtrasNatives 本地附加参数
     */
    public static void loadNativeAd(Activity activity, int nativeAdLayout, ANativeAdListener adListener, Map<String, Object> localExtrasNatives) {
        // Same as the three-argument form, with localExtrasNatives forwarded alongside the wrapped
        // listener.
        AdPluginManager.getInstance().loadNativeAd(activity, nativeAdLayout, new ANativeAdListenerImp(adListener), localExtrasNatives);
    }

}

/*
 * Static entry points for game analytics; each method passes its event data, user info, name or
 * map straight to the TrackerPluginManager singleton, with no checks or changes. Role, progress,
 * resource, payment and custom events take an EventData object, SDK account events take
 * SdkUserInfo, and ad events take a map, some also a name. Because nothing is validated here, a
 * null argument reaches the tracker manager as null.
 */
package com.zenvovel.asdk.minigame;

import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkUserInfo;

import java.util.Map;

/**
 * 游戏数据埋点
 *
 */
public class MiniGameTracker {

    /**
     * 角色注册埋点
     */
    public static void onGameRegistration(EventData eventData){
        TrackerPluginManager.getInstance().onGameRegistration(eventData);
    }

    /**
     * 角色登录埋点
     */
    public static void onEnterGame(EventData eventData){
        TrackerPluginManager.getInstance().onEnterGame(eventData);
    }

    /**
     * 角色升级埋点
     */
    public static void onLevelUp(EventData eventData){
        TrackerPluginManager.getInstance().onLevelUp(eventData);
    }

    /**
     * 新手引导完成埋点
     */
    public static void onTutorialCompleted(EventData eventData){
        TrackerPluginManager.getInstance().onTutorialCompleted(eventData);
    }

    /**
     * 成就解锁埋点
     */
    public static void onAchievementUnlock(EventData eventData){
        TrackerPluginManager.getInstance().onAchievementUnlock(eventData);
    }

    /**
     * 资源变化埋点
     */
    public static void onResourceChange(EventData eventData){
        TrackerPluginManager.getInstance().onResourceChange(eventData);
    }

    /**
     * 支付成功埋点
     */
    public static void onPaySuccess(EventData eventData){
        TrackerPluginManager.getInstance().onPaySuccess(eventData);
    }

    /**
     * 支付请求埋点
     */
    public static void onPayRequest(EventData eventData){
        TrackerPluginManager.getInstance().onPayRequest(eventData);
    }

    /**
     * 带参数属性的自定义事件埋点
     */
    public static void onEvent(EventData eventData){
        TrackerPluginManager.getInstance().onEvent(eventData);
    }

    /**
     * SDK用户注册埋点
     */
    public static void onSdkRegistration(SdkUserInfo sdkUserInfo){
        // Unlike the role events above, SDK account events take an SdkUserInfo object instead of
        // EventData.
        TrackerPluginManager.getInstance().onSdkRegistration(sdkUserInfo);
    }

    /**
     * SDK用户登陆埋点
     */
    public static void onSdkLogin(SdkUserInfo sdkUserInfo){
        TrackerPluginManager.getInstance().onSdkLogin(sdkUserInfo);
    }

    /**
     * AF自定义事件上报
     */
    public static void onAFEvent(String eventName, Map<String, Object> values){
        // eventName and values are passed through as given.
        TrackerPluginManager.getInstance().onAFEvent(eventName,values);
    }

    /**
     * 投放广告埋点接口，由游戏层发起
     */
    public static void onAdEvent(String eventName, Map<String, Object> params){
        // The name and parameter map are built by the game and forwarded as given; no keys are
        // added or checked here.
        TrackerPluginManager.getInstance().onAdEvent(eventName,params);
    }

    /**
     * 激励视频广告观看开始埋点，由游戏层发起
     */
    public static void onRewardVideoAdShow(Map<String, Object> params){
        // Paired with onRewardVideoAdWatchComplete: this marks the start of a viewing and that one
        // the completion, each with a map the game builds.
        TrackerPluginManager.getInstance().onRewardVideoAdShow(params);
    }

    /**
     * 激励视频广告观看完成埋点，由游戏层发起
     */
    public static void onRewardVideoAdWatchComplete(Map<String, Object> params){
        // A start reported without a matching completion is still forwarded; nothing here checks
        // that both calls were made.
        TrackerPluginManager.getInstance().onRewardVideoAdWatchComplete(params);
    }

}

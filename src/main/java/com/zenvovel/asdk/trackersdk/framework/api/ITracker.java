/*
 * Declares the account, gameplay, payment and ad callbacks a tracker receives. setParam and the
 * Activity and Application lifecycle methods come through ISdkPlugin. TrackerPluginManager calls
 * each method with the arguments it got from its own caller.
 */
package com.zenvovel.asdk.trackersdk.framework.api;

import com.zenvovel.asdk.plugins.core.api.ISdkPlugin;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkUserInfo;

import java.util.Map;

public interface ITracker extends ISdkPlugin {

    void onSdkRegistration(SdkUserInfo sdkUserInfo);

    void onSdkLogin(SdkUserInfo sdkUserInfo);

    void onGameRegistration(EventData eventData);

    void onLogoutSuccess(SdkUserInfo sdkUserInfo);

    void onEnterGame(EventData eventData);

    void onLevelUp(EventData eventData);

    void onTutorialCompleted(EventData eventData);

    void onAchievementUnlock(EventData eventData);

    void onPayRequest(EventData eventData);

    void onPaySuccess(EventData eventData);

    void onResourceChange(EventData eventData);

    void onEvent(EventData eventData);

    void onExit();

    /**
     * The manager skips this call for all trackers when its global AF switch in CoreCacheHelper is
     * off.
     */
    void onAFEvent(String eventName, Map<String, Object> map);

    void onAdEvent(String eventName, Map<String, Object> map);

    void onRewardVideoAdShow(Map<String, Object> map);

    void onRewardVideoAdWatchComplete(Map<String, Object> map);
}

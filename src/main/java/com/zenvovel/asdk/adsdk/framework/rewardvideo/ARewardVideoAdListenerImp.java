/*
 * Wraps an app's rewarded video listener, forwarding each callback to it and adding tracker
 * reports for play start, play end and click. Play start and play end each make two tracker calls
 * before the delegate is called: a generic named event and a dedicated rewarded-video method.
 * Click makes only the generic call. Load, failure, reward and close callbacks pass through
 * unchanged.
 */
package com.zenvovel.asdk.adsdk.framework.rewardvideo;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.event.AdEventType;
import com.zenvovel.asdk.trackersdk.framework.TrackerPluginManager;

public class ARewardVideoAdListenerImp implements ARewardVideoAdListener {

    private ARewardVideoAdListener aRewardVideoAdListener;

    public ARewardVideoAdListenerImp(ARewardVideoAdListener aRewardVideoAdListener) {
        this.aRewardVideoAdListener = aRewardVideoAdListener;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        aRewardVideoAdListener.onRewardedVideoAdLoaded();
    }

    @Override
    public void onRewardedVideoAdFailed(AAdError adError) {
        aRewardVideoAdListener.onRewardedVideoAdFailed(adError);
    }

    @Override
    public void onRewardedVideoAdPlayStart(AAdInfo aAdInfo) {
        // toMap is called once for each tracker call, so two separate maps are built here; a null
        // info gives null to both calls.
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.RewardVideoAd.PLAY_START, aAdInfo == null ? null : aAdInfo.toMap());
        TrackerPluginManager.getInstance().onRewardVideoAdShow(aAdInfo == null ? null : aAdInfo.toMap());
        aRewardVideoAdListener.onRewardedVideoAdPlayStart(aAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayEnd(AAdInfo aAdInfo) {
        // Watch completion is tied to the play-end callback; onReward below sends nothing to the
        // tracker.
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.RewardVideoAd.PLAY_END, aAdInfo == null ? null : aAdInfo.toMap());
        TrackerPluginManager.getInstance().onRewardVideoAdWatchComplete(aAdInfo == null ? null : aAdInfo.toMap());
        aRewardVideoAdListener.onRewardedVideoAdPlayEnd(aAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AAdError adError, AAdInfo aAdInfo) {
        aRewardVideoAdListener.onRewardedVideoAdPlayFailed(adError, aAdInfo);
    }

    @Override
    public void onReward(AAdInfo aAdInfo) {
        aRewardVideoAdListener.onReward(aAdInfo);
    }

    @Override
    public void onRewardedVideoAdClosed(AAdInfo aAdInfo) {
        aRewardVideoAdListener.onRewardedVideoAdClosed(aAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(AAdInfo aAdInfo) {
        TrackerPluginManager.getInstance().onAdEvent(AdEventType.RewardVideoAd.PLAY_CLICK, aAdInfo == null ? null : aAdInfo.toMap());
        aRewardVideoAdListener.onRewardedVideoAdPlayClicked(aAdInfo);
    }
}

/*
 * Receives rewarded video callbacks from the ad SDK for an AppActivity. The callbacks log, and two
 * of them also notify the JavaScript side through javaCallJs: a finished load sends
 * "cancelloadingview" and the end of playback sends "rewardvideocomplete".
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;

class RewardVideoListener implements ARewardVideoAdListener {
    final AppActivity activity;

    RewardVideoListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReward(AAdInfo aAdInfo) {
        // The reward callback only logs; the script's completion signal is the play-end event
        // below, not this one.
        Log.e(AppActivity.TAG, "onReward:userDada=" + aAdInfo);
    }

    @Override
    public void onRewardedVideoAdClosed(AAdInfo aAdInfo) {
        Log.e(AppActivity.TAG, "onRewardedVideoAdClosed");
    }

    @Override
    public void onRewardedVideoAdFailed(AAdError aAdError) {
        // A null error is not logged at all.
        if (aAdError != null) {
            Log.e(AppActivity.TAG, "onRewardedVideoAdFailed," + aAdError.toString());
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e(AppActivity.TAG, "onRewardedVideoAdLoaded");
        // Same value as EventConst.CANCELLOADINGVIEW, sent once an ad has loaded.
        this.activity.javaCallJs("cancelloadingview");
    }

    @Override
    public void onRewardedVideoAdPlayClicked(AAdInfo aAdInfo) {
        Log.e(AppActivity.TAG, "onRewardedVideoAdPlayClicked");
    }

    @Override
    public void onRewardedVideoAdPlayEnd(AAdInfo aAdInfo) {
        Log.e(AppActivity.TAG, "onRewardedVideoAdPlayEnd");
        // Same value as EventConst.REWARDVIDEOCOMPLETE, written out literally.
        this.activity.javaCallJs("rewardvideocomplete");
    }

    //视频错误回调
    @Override
    public void onRewardedVideoAdPlayFailed(AAdError aAdError, AAdInfo aAdInfo) {
        // Playback failures are only logged, so the script gets no event for them.
        Log.e(AppActivity.TAG, "onRewardedVideoAdPlayFailed");
    }

    @Override
    public void onRewardedVideoAdPlayStart(AAdInfo aAdInfo) {
        Log.e(AppActivity.TAG, "onRewardedVideoAdPlayStart");
    }
}

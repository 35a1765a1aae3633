package com.zenvovel.asdk.adsdk.framework.rewardvideo;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

/**
 * Reward video callbacks. A shown ad reports play start, play end, reward and close in that
 * order; failures carry an AAdError.
 */
public interface ARewardVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AAdError adError);

    void onRewardedVideoAdPlayStart(AAdInfo aAdInfo);

    void onRewardedVideoAdPlayEnd(AAdInfo aAdInfo);

    void onRewardedVideoAdPlayFailed(AAdError adError, AAdInfo aAdInfo);

    void onReward(AAdInfo aAdInfo);

    void onRewardedVideoAdClosed(AAdInfo aAdInfo);

    void onRewardedVideoAdPlayClicked(AAdInfo aAdInfo);
}

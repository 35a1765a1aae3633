/*
 * Wraps one rewarded video ad for a placement and relays its converted events to an
 * ARewardVideoAdListener. Nothing loads during construction. Callers chain setUserData and
 * setListener, then call load. show plays the ad if one is ready and otherwise starts a load.
 * After every close a new load begins, so the next show can find an ad ready.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.zenvovel.asdk.adsdk.framework.rewardvideo.ARewardVideoAdListener;

public class RewardVideoAdHelper {

    private ATRewardVideoAd mRewardVideoAd;


    public RewardVideoAdHelper(Activity activity, String placementId) {
        mRewardVideoAd = new ATRewardVideoAd(activity, placementId);
    }

    /**
     * Returns this so calls can be chained. The id and data are handed straight to the SDK ad
     * object.
     */
    public RewardVideoAdHelper setUserData(String userId,String userData){
        if(mRewardVideoAd != null){
            mRewardVideoAd.setUserData(userId,userData);
        }
        return this;
    }

    /**
     * Replaces any earlier listener on the SDK ad. Set it before load so the load result is
     * reported. A null listener is allowed because each callback checks it, but then no event
     * reaches anyone.
     */
    public RewardVideoAdHelper setListener(final ARewardVideoAdListener rewardVideoAdListener){
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if(rewardVideoAdListener!=null){
                    rewardVideoAdListener.onRewardedVideoAdLoaded();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                if(rewardVideoAdListener!=null){
                    rewardVideoAdListener.onRewardedVideoAdFailed(AAdEntityHelper.getAAdError(adError));
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                if(rewardVideoAdListener!=null){
                    rewardVideoAdListener.onRewardedVideoAdPlayStart(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                if(rewardVideoAdListener!=null){
                    rewardVideoAdListener.onRewardedVideoAdPlayEnd(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                if(rewardVideoAdListener!=null){
                    rewardVideoAdListener.onRewardedVideoAdPlayFailed(AAdEntityHelper.getAAdError(adError),AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                if(rewardVideoAdListener!=null){
                    rewardVideoAdListener.onRewardedVideoAdClosed(AAdEntityHelper.getAAdInfo(entity));
                }
                // Reloads after the close callback, so the listener runs first and the next ad
                // starts loading right away.
                if(mRewardVideoAd!=null){
                    mRewardVideoAd.load();
                }
            }

            @Override
            public void onReward(ATAdInfo entity) {
                if(rewardVideoAdListener!=null){
                    rewardVideoAdListener.onReward(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                if(rewardVideoAdListener!=null){
                    rewardVideoAdListener.onRewardedVideoAdPlayClicked(AAdEntityHelper.getAAdInfo(entity));
                }

            }
        });
        return this;
    }


    public  void load(){
        mRewardVideoAd.load();
    }

    public void show(Activity activity){
        // Forwards an empty scenario string to the two-argument show.
        show( activity,"");
    }
    public void show(Activity activity,String scenario){
        // When no ad is ready, this starts a load and returns without showing. The caller then
        // gets onRewardedVideoAdLoaded and must call show again. Example: show right after
        // construction with no earlier load finds isAdReady false, so load begins.
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(activity,scenario);
        }else {
            load();
        }
    }
}

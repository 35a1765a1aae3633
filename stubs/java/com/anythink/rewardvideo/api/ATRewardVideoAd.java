/*
 * Stand-in for the TopOn/AnyThink ad SDK: a reward video placement. A load fills at once with one
 * ad (onRewardedVideoAdLoaded on the main thread); show plays it through play start, play end,
 * reward and close. The ad is ready from the finished load until it is shown.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.base.CallbackHandler;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.core.common.util.ShowIdUtils;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private TrackingInfo loadedAd;
    private boolean loading;
    private String userId;
    private String userData;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * The user and data the reward is granted for (sent with the reward, here logged).
     */
    public void setUserData(String userId, String userData) {
        this.userId = userId;
        this.userData = userData;
    }

    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loadedAd = new TrackingInfo(placementId, TrackingInfo.FORMAT_REWARDED_VIDEO);
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isAdReady() {
        return loadedAd != null;
    }

    public void show(Activity activity, String scenario) {
        if (loadedAd == null) {
            Log.e("anythink", "reward video " + placementId + ": no ad ready to show");
            return;
        }
        TrackingInfo ad = loadedAd;
        loadedAd = null;
        ad.setShowId(ShowIdUtils.createShowId(ad.getRequestId(), ad.getUnitId(), System.currentTimeMillis()));
        final ATAdInfo info = new ATAdInfo(ad, scenario);
        final String rewardFor = "userId=" + userId + ", userData=" + userData;
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ATRewardVideoListener l = listener;
                if (l == null) {
                    return;
                }
                l.onRewardedVideoAdPlayStart(info);
                l.onRewardedVideoAdPlayEnd(info);
                Log.i("anythink", "reward " + info.getShowId() + " for " + rewardFor);
                l.onReward(info);
                l.onRewardedVideoAdClosed(info);
            }
        });
    }
}

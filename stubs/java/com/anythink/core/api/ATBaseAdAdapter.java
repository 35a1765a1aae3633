/*
 * Stand-in for the TopOn/AnyThink ad SDK: base of the ad network adapters that a loader loads.
 * An adapter holds one ad and the tracking info of its request.
 */
package com.anythink.core.api;

import android.content.Context;

import com.anythink.core.common.entity.TrackingInfo;

public abstract class ATBaseAdAdapter {

    /**
     * How an adapter tells its loader that the load finished.
     */
    public interface LoadListener {
        void onAdLoaded();

        void onAdLoadError(AdError adError);
    }

    protected TrackingInfo trackingInfo;

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public abstract void loadAd(Context context, String placementId, LoadListener loadListener);
}

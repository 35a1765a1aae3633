package com.anythink.splashad.internal;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.capping.CapManager;
import com.anythink.core.capping.PacingManager;
import com.anythink.core.common.base.log.LogConstants;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.core.common.track.EventReporter;
import com.anythink.core.common.util.ShowIdUtils;
import com.anythink.core.common.util.ShowRecordUtils;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

/**
 * Records a splash impression and notifies the listener.
 */
final class ShowRunnable implements Runnable {
    final SplashAdImpl splashAd;
    final CustomSplashAdapter adapter;

    ShowRunnable(SplashAdImpl splashAd, CustomSplashAdapter customSplashAdapter) {
        this.splashAd = splashAd;
        this.adapter = customSplashAdapter;
    }

    @Override
    public final void run() {
        TrackingInfo trackingInfo = null;

        if (this.adapter != null) {
            trackingInfo = this.adapter.getTrackingInfo();
            // One timestamp feeds both the show id and the reported event, so the two match.
            long currentTime = System.currentTimeMillis();
            // The show id is set before the record is saved and the event reported, so both carry
            // it. Without tracking info there is nothing to record or report.
            if (trackingInfo != null) {
                trackingInfo.setShowId(ShowIdUtils.createShowId(trackingInfo.getRequestId(), trackingInfo.getUnitId(), currentTime));
                ShowRecordUtils.saveShowRecord(splashAd.context, trackingInfo);
                EventReporter.getInstance(splashAd.context).reportWithTime(4, trackingInfo, currentTime);
            }
            this.adapter.log(LogConstants.ACTION_SHOW, LogConstants.STATUS_SUCCESS, "");

            if (trackingInfo != null) {
                // The placement's extraInfo is set only after the report and log calls.
                trackingInfo.extraInfo = splashAd.extraInfo;
            }
        }

        // Read once: dismiss or release may clear the listener meanwhile.
        ATSplashAdListener listener = splashAd.listener;
        if (listener != null) {
            listener.onAdShow(ATAdInfo.fromAdapter(this.adapter));
        }


        // Cap and pacing counts are recorded only when an adapter supplied tracking info. With a
        // null adapter, onAdShow still fires but nothing is counted.
        if (trackingInfo != null) {
            CapManager.getInstance(splashAd.context).recordShow(trackingInfo.getFormat(), splashAd.placementId, trackingInfo.getUnitId());
            PacingManager.getInstance().recordPlacementShow(splashAd.placementId);
            PacingManager.getInstance().recordUnitShow(splashAd.placementId, trackingInfo.getUnitId());
        }

    }
}

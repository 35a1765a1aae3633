/*
 * Stand-in for the TopOn/AnyThink ad SDK: the tracking record of one ad request (placement,
 * request id, ad source unit, format) and of its current show.
 */
package com.anythink.core.common.entity;

import java.util.Map;
import java.util.UUID;

public class TrackingInfo {
    public static final int FORMAT_NATIVE = 0;
    public static final int FORMAT_REWARDED_VIDEO = 1;
    public static final int FORMAT_BANNER = 2;
    public static final int FORMAT_INTERSTITIAL = 3;
    public static final int FORMAT_SPLASH = 4;

    public Map<String, Object> extraInfo;

    private final String placementId;
    private final int format;
    private final String requestId = UUID.randomUUID().toString();
    private String showId;

    public TrackingInfo(String placementId, int format) {
        this.placementId = placementId;
        this.format = format;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * The stand-in has one ad source per placement, so its unit id is derived from the placement.
     */
    public String getUnitId() {
        return placementId + "_unit";
    }

    public int getFormat() {
        return format;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    @Override
    public String toString() {
        return "TrackingInfo{placement=" + placementId + ", format=" + format + ", requestId=" + requestId
                + ", showId=" + showId + "}";
    }
}

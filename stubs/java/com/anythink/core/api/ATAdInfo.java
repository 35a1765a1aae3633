/*
 * Stand-in for the TopOn/AnyThink ad SDK: what the SDK tells about one ad (placement, format, ad
 * source, show id, scenario). The stand-in has one ad network and no bidding, so revenue and
 * ecpm values are zero.
 */
package com.anythink.core.api;

import com.anythink.core.common.entity.TrackingInfo;

public class ATAdInfo {

    /**
     * Network firm id of the stand-in's one ad network (28, Kuaishou in TopOn's numbering).
     */
    public static final int NETWORK_FIRM_ID = 28;

    private final int networkFirmId;
    private final String adsourceId;
    private final String showId;
    private final String topOnPlacementId;
    private final String topOnAdFormat;
    private final String scenarioId;

    public ATAdInfo(TrackingInfo trackingInfo, String scenarioId) {
        this.networkFirmId = trackingInfo == null ? 0 : NETWORK_FIRM_ID;
        this.adsourceId = trackingInfo == null ? "" : trackingInfo.getUnitId();
        this.showId = trackingInfo == null || trackingInfo.getShowId() == null ? "" : trackingInfo.getShowId();
        this.topOnPlacementId = trackingInfo == null ? "" : trackingInfo.getPlacementId();
        this.topOnAdFormat = trackingInfo == null ? "" : formatName(trackingInfo.getFormat());
        this.scenarioId = scenarioId == null ? "" : scenarioId;
    }

    /**
     * Info of the ad an adapter holds; an empty info for a null adapter.
     */
    public static ATAdInfo fromAdapter(ATBaseAdAdapter adapter) {
        return new ATAdInfo(adapter == null ? null : adapter.getTrackingInfo(), "");
    }

    private static String formatName(int format) {
        switch (format) {
            case TrackingInfo.FORMAT_NATIVE:
                return "Native";
            case TrackingInfo.FORMAT_REWARDED_VIDEO:
                return "RewardedVideo";
            case TrackingInfo.FORMAT_BANNER:
                return "Banner";
            case TrackingInfo.FORMAT_INTERSTITIAL:
                return "Interstitial";
            case TrackingInfo.FORMAT_SPLASH:
                return "Splash";
            default:
                return "";
        }
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public int getAdsourceIndex() {
        return 0;
    }

    public double getEcpm() {
        return 0;
    }

    public int isHeaderBiddingAdsource() {
        return 0;
    }

    public String getShowId() {
        return showId;
    }

    public double getPublisherRevenue() {
        return 0;
    }

    /**
     * The currency is fixed at CNY here, while the SDK reports the currency set for the app's
     * account.
     */
    public String getCurrency() {
        return "CNY";
    }

    /**
     * The country is fixed at CN here; the SDK reports the user's country code.
     */
    public String getCountry() {
        return "CN";
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getTopOnAdFormat() {
        return topOnAdFormat;
    }

    /**
     * This is fixed at exact here; in the SDK the precision depends on how the ad source's price
     * was set.
     */
    public String getEcpmPrecision() {
        return "exact";
    }

    public String getAdNetworkType() {
        return "Network";
    }

    public String getNetworkPlacementId() {
        return adsourceId;
    }

    public int getEcpmLevel() {
        return 0;
    }

    public int getSegmentId() {
        return 0;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public String getScenarioRewardName() {
        return "";
    }

    public int getScenarioRewardNumber() {
        return 0;
    }

    public String getSubChannel() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getCustomRule() {
        return "";
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + topOnPlacementId + ", format=" + topOnAdFormat + ", adsource="
                + adsourceId + ", showId=" + showId + ", scenario=" + scenarioId + "}";
    }
}

/*
 * Converts the com.anythink SDK's ad info and error objects into this SDK's own AAdInfo and
 * AAdError, so the listeners in this package receive their own types. Both methods are static and
 * keep no state. The banner, interstitial, native and reward video helpers call them inside each
 * SDK callback, just before forwarding to their listener.
 */
package com.zenvovel.asdk.adsdk.topon;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public class AAdEntityHelper {

    /**
     * Copies each field one-to-one through AAdInfo.Builder. A null input gives null rather than an
     * empty AAdInfo, so callers pass null straight through to their listener.
     */
    public static AAdInfo getAAdInfo(ATAdInfo atAdInfo) {
        if(atAdInfo == null){
            return null;
        }
        return new AAdInfo.Builder()
                .networkFirmId(atAdInfo.getNetworkFirmId())
                .adSourceId(atAdInfo.getAdsourceId())
                .adSourceIndex(atAdInfo.getAdsourceIndex())
                .ecpm(atAdInfo.getEcpm())
                .headerBiddingAdSource(atAdInfo.isHeaderBiddingAdsource())
                .showId(atAdInfo.getShowId())
                .publisherRevenue(atAdInfo.getPublisherRevenue())
                .currency(atAdInfo.getCurrency())
                .country(atAdInfo.getCountry())
                .topOnPlacementId(atAdInfo.getTopOnPlacementId())
                .topOnAdFormat(atAdInfo.getTopOnAdFormat())
                .ecpmPrecision(atAdInfo.getEcpmPrecision())
                .adNetworkType(atAdInfo.getAdNetworkType())
                .networkPlacementId(atAdInfo.getNetworkPlacementId())
                .ecpmLevel(atAdInfo.getEcpmLevel())
                .segmentId(atAdInfo.getSegmentId())
                .scenarioId(atAdInfo.getScenarioId())
                .scenarioRewardName(atAdInfo.getScenarioRewardName())
                .scenarioRewardNumber(atAdInfo.getScenarioRewardNumber())
                .subChannel(atAdInfo.getSubChannel())
                .channel(atAdInfo.getChannel())
                .customRule(atAdInfo.getCustomRule())
                .build();
    }

    /**
     * Maps the SDK's code and description, plus the mediated network's own platform code and
     * message, into one AAdError. Null in gives null out.
     */
    public static AAdError getAAdError(AdError adError) {
        if(adError == null){
            return null;
        }
        return new AAdError.Builder()
                .code(adError.getCode())
                .msg(adError.getDesc())
                .platformCode(adError.getPlatformCode())
                .platformMsg(adError.getPlatformMSG())
                .build();
    }

}

/*
 * Carries the details of one ad event, such as price, revenue, currency, country, placement and
 * scenario reward values, as a record that is read-only once built. A caller sets whichever fields
 * it has on the nested Builder and calls build(). Readers use the getters, toString for a readable
 * dump, or toMap for a flat string-keyed map. Builder holds the same 22 fields, and the private
 * constructor copies them across one for one. Adding a field therefore means touching the field
 * list, constructor, toMap, toString, getters and Builder together.
 */
package com.zenvovel.asdk.adsdk.framework.entity;

import java.util.HashMap;
import java.util.Map;

public class AAdInfo {
    /**
     * Left at 0 when the builder never sets it, like every int field here, so 0 cannot be told
     * apart from an unset value.
     */
    private int networkFirmId;
    private String adSourceId;
    private int adSourceIndex;
    private double ecpm;//广告价格
    private int headerBiddingAdSource;
    private String showId;//广告的唯一标识
    private double publisherRevenue;//广告利润
    private String currency;//货币单位
    private String country;//广告位置国家
    private String topOnPlacementId;//topOn广告位ID
    private String topOnAdFormat;//topOn返回的广告类型
    private String ecpmPrecision;//ecpm的准确度
    private String adNetworkType;//广告类型返回渠道
    /**
     * Unset String fields such as this one stay null and reach toMap as null values.
     */
    private String networkPlacementId;
    private int ecpmLevel;
    private int segmentId;//用户分组ID
    private String scenarioId;
    private String scenarioRewardName;//场景奖励名称
    private int scenarioRewardNumber;//场景奖励数量
    private String subChannel;//子渠道信息
    private String channel;
    private String customRule;//自定义法则

    /**
     * Copies all 22 builder fields in declaration order. A field left out here would keep its Java
     * default even when the builder set it.
     */
    private AAdInfo(Builder builder) {
        networkFirmId = builder.networkFirmId;
        adSourceId = builder.adSourceId;
        adSourceIndex = builder.adSourceIndex;
        ecpm = builder.ecpm;
        headerBiddingAdSource = builder.headerBiddingAdSource;
        showId = builder.showId;
        publisherRevenue = builder.publisherRevenue;
        currency = builder.currency;
        country = builder.country;
        topOnPlacementId = builder.topOnPlacementId;
        topOnAdFormat = builder.topOnAdFormat;
        ecpmPrecision = builder.ecpmPrecision;
        adNetworkType = builder.adNetworkType;
        networkPlacementId = builder.networkPlacementId;
        ecpmLevel = builder.ecpmLevel;
        segmentId = builder.segmentId;
        scenarioId = builder.scenarioId;
        scenarioRewardName = builder.scenarioRewardName;
        scenarioRewardNumber = builder.scenarioRewardNumber;
        subChannel = builder.subChannel;
        channel = builder.channel;
        customRule = builder.customRule;
    }

    /**
     * Builds a new HashMap on every call, so callers may change the result without touching this
     * object. Each key is the field name with an 'a_' prefix. All 22 keys are always present, null
     * values included, since HashMap accepts them.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        // Int fields go in as boxed Integer values, not strings, so readers of the map must expect
        // mixed value types.
        result.put("a_networkFirmId", networkFirmId);
        result.put("a_adSourceId", adSourceId);
        result.put("a_adSourceIndex", adSourceIndex);
        // The double is turned into text by string concatenation, using Java's Double.toString
        // form. For example, 0.75 becomes "0.75", an unset ecpm becomes "0.0", and 12345678.0
        // becomes "1.2345678E7", so consumers must be able to parse scientific notation.
        result.put("a_ecpm", ecpm + "");
        result.put("a_headerBiddingAdSource", headerBiddingAdSource);
        result.put("a_showId", showId);
        // Same text conversion as ecpm, so a revenue of 0.002 is stored as "0.002" and one of
        // 0.0001 as "1.0E-4".
        result.put("a_publisherRevenue", publisherRevenue + "");
        result.put("a_currency", currency);
        result.put("a_country", country);
        result.put("a_topOnPlacementId", topOnPlacementId);
        result.put("a_topOnAdFormat", topOnAdFormat);
        result.put("a_ecpmPrecision", ecpmPrecision);
        result.put("a_adNetworkType", adNetworkType);
        result.put("a_networkPlacementId", networkPlacementId);
        // ecpmLevel and segmentId stay boxed ints, unlike ecpm and publisherRevenue, which become
        // text.
        result.put("a_ecpmLevel", ecpmLevel);
        result.put("a_segmentId", segmentId);
        result.put("a_scenarioId", scenarioId);
        result.put("a_scenarioRewardName", scenarioRewardName);
        result.put("a_scenarioRewardNumber", scenarioRewardNumber);
        result.put("a_subChannel", subChannel);
        result.put("a_channel", channel);
        result.put("a_customRule", customRule);
        return result;
    }

    /**
     * Getters return fields exactly as stored; none of them converts a value or substitutes a
     * default.
     */
    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public int getAdSourceIndex() {
        return adSourceIndex;
    }

    /**
     * Returns the raw double, whereas toMap hands out the same value as a String.
     */
    public double getEcpm() {
        return ecpm;
    }

    public int getHeaderBiddingAdSource() {
        return headerBiddingAdSource;
    }

    public String getShowId() {
        return showId;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCountry() {
        return country;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getTopOnAdFormat() {
        return topOnAdFormat;
    }

    public String getEcpmPrecision() {
        return ecpmPrecision;
    }

    public String getAdNetworkType() {
        return adNetworkType;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public int getEcpmLevel() {
        return ecpmLevel;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public String getScenarioId() {
        return scenarioId;
    }

    public String getScenarioRewardName() {
        return scenarioRewardName;
    }

    public int getScenarioRewardNumber() {
        return scenarioRewardNumber;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomRule() {
        return customRule;
    }

    /**
     * Gives a one-line dump of all 22 fields for logs; null Strings appear as the text null.
     */
    @Override
    public String toString() {
        return "AAdInfo{" +
                "networkFirmId=" + networkFirmId +
                ", adSourceId='" + adSourceId + '\'' +
                ", adSourceIndex=" + adSourceIndex +
                ", ecpm=" + ecpm +
                ", headerBiddingAdSource=" + headerBiddingAdSource +
                ", showId=" + showId +
                ", publisherRevenue=" + publisherRevenue +
                ", currency='" + currency + '\'' +
                ", country='" + country + '\'' +
                ", topOnPlacementId='" + topOnPlacementId + '\'' +
                ", topOnAdFormat='" + topOnAdFormat + '\'' +
                ", ecpmPrecision='" + ecpmPrecision + '\'' +
                ", adNetworkType='" + adNetworkType + '\'' +
                ", networkPlacementId='" + networkPlacementId + '\'' +
                ", ecpmLevel=" + ecpmLevel +
                ", segmentId=" + segmentId +
                ", scenarioId='" + scenarioId + '\'' +
                ", scenarioRewardName='" + scenarioRewardName + '\'' +
                ", scenarioRewardNumber='" + scenarioRewardNumber + '\'' +
                ", subChannel='" + subChannel + '\'' +
                ", channel='" + channel + '\'' +
                ", customRule='" + customRule + '\'' +
                '}';
    }

    /**
     * Mutable, chainable holder for the same 22 fields. Each setter stores its argument without
     * checks and returns this, so calls can be strung together, for example new
     * Builder().ecpm(1.5).currency(c).build().
     */
    public static final class Builder {
        /**
         * Defaults are 0 for ints, 0.0 for doubles and null for Strings until a setter runs;
         * setting the same field twice keeps the last value.
         */
        private int networkFirmId;
        private String adSourceId;
        private int adSourceIndex;
        private double ecpm;
        private int headerBiddingAdSource;
        private String showId;
        private double publisherRevenue;
        private String currency;
        private String country;
        private String topOnPlacementId;
        private String topOnAdFormat;
        private String ecpmPrecision;
        private String adNetworkType;
        private String networkPlacementId;
        private int ecpmLevel;
        private int segmentId;
        private String scenarioId;
        private String scenarioRewardName;
        private int scenarioRewardNumber;
        private String subChannel;
        private String channel;
        private String customRule;

        public Builder() {
        }

        /**
         * Setters may be called in any order and any number of times before build().
         */
        public Builder networkFirmId(int val) {
            networkFirmId = val;
            return this;
        }

        public Builder adSourceId(String val) {
            adSourceId = val;
            return this;
        }

        public Builder adSourceIndex(int val) {
            adSourceIndex = val;
            return this;
        }

        /**
         * Any double is accepted, including negative, NaN or infinite values; toMap would pass NaN
         * on as the text "NaN".
         */
        public Builder ecpm(double val) {
            ecpm = val;
            return this;
        }

        public Builder headerBiddingAdSource(int val) {
            headerBiddingAdSource = val;
            return this;
        }

        public Builder showId(String val) {
            showId = val;
            return this;
        }

        public Builder publisherRevenue(double val) {
            publisherRevenue = val;
            return this;
        }

        public Builder currency(String val) {
            currency = val;
            return this;
        }

        public Builder country(String val) {
            country = val;
            return this;
        }

        public Builder topOnPlacementId(String val) {
            topOnPlacementId = val;
            return this;
        }

        public Builder topOnAdFormat(String val) {
            topOnAdFormat = val;
            return this;
        }

        public Builder ecpmPrecision(String val) {
            ecpmPrecision = val;
            return this;
        }

        public Builder adNetworkType(String val) {
            adNetworkType = val;
            return this;
        }

        public Builder networkPlacementId(String val) {
            networkPlacementId = val;
            return this;
        }

        public Builder ecpmLevel(int val) {
            ecpmLevel = val;
            return this;
        }

        public Builder segmentId(int val) {
            segmentId = val;
            return this;
        }

        public Builder scenarioId(String val) {
            scenarioId = val;
            return this;
        }

        public Builder scenarioRewardName(String val) {
            scenarioRewardName = val;
            return this;
        }

        /**
         * Stored as an int with no range enforced, so a negative count is kept as given.
         */
        public Builder scenarioRewardNumber(int val) {
            scenarioRewardNumber = val;
            return this;
        }

        public Builder subChannel(String val) {
            subChannel = val;
            return this;
        }

        public Builder channel(String val) {
            channel = val;
            return this;
        }

        public Builder customRule(String val) {
            customRule = val;
            return this;
        }

        /**
         * Each call makes a new AAdInfo from the builder's current values, so one builder can
         * produce several objects, and later setter calls do not alter ones already built.
         */
        public AAdInfo build() {
            return new AAdInfo(this);
        }
    }
}

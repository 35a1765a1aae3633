package com.zenvovel.asdk.trackersdk.framework.common;

/**
 * 自定义广告参数key
 */
public class AAdParamKey {
    /**
     * 渠道
     */
    public static final String CHANNEL = "a_channel";
    /**
     * 子渠道
     */
    public static final String SUB_CHANNEL = "a_subChannel";
    /**
     * 广告来源平台Id
     */
    public static final String NETWORK_FIRM_ID = "a_networkFirmId";
    /**
     * 广告来源平台广告位Id
     */
    public static final String NETWORK_PLACEMENT_ID = "a_networkPlacementId";
    /**
     * 广告格式
     */
    public static final String TOP_ON_AD_FORMAT = "a_topOnAdFormat";
    /**
     * 广告位Id
     */
    public static final String TOP_ON_PLACEMENT_ID = "a_topOnPlacementId";
    /**
     * 预估ecpm
     */
    public static final String ECPM = "a_ecpm";
    /**
     * ecpm准确性类型
     */
    public static final String ECPM_PRECISION = "a_ecpmPrecision";
    /**
     * 广告来源Id
     */
    public static final String AD_SOURCE_ID = "a_adSourceId";
    /**
     * 展示Id
     */
    public static final String SHOW_ID = "a_showId";
    /**
     * 分层ID
     */
    public static final String SEGMENT_ID = "a_segmentId";
    /**
     * 国家编码
     */
    public static final String COUNTRY = "a_country";
    /**
     * 广告源优先级索引
     */
    public static final String AD_SOURCE_INDEX = "a_adSourceIndex";
    /**
     * ecpm级别
     */
    public static final String ECPM_LEVEL = "a_ecpmLevel";
    /**
     * ecpm折算币种
     */
    public static final String CURRENCY = "a_currency";
    /**
     * 广告网络类型
     */
    public static final String AD_NETWORK_TYPE = "a_adNetworkType";
    /**
     * 媒体激励规则
     */
    public static final String CUSTOM_RULE = "a_customRule";
    /**
     * 开发者收益
     */
    public static final String PUBLISHER_REVENUE = "a_publisherRevenue";
    /**
     * 头部竞价广告源
     */
    public static final String HEADER_BIDDING_AD_SOURCE = "a_headerBiddingAdSource";
    /**
     * 场景Id
     */
    public static final String SCENARIO_ID = "a_scenarioId";
    /**
     * 广告场景激励对应道具名称
     */
    public static final String SCENARIO_REWARD_NAME = "a_scenarioRewardName";
    /**
     * 广告场景激励对应道具数量
     */
    public static final String SCENARIO_REWARD_NUMBER = "a_scenarioRewardNumber";

}

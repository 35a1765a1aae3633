/*
 * Defines the log tag strings for each SDK layer and for its trackers, so that every component
 * writes its log lines under a fixed, distinct tag.
 */
package com.zenvovel.asdk.core.log;

public class ATag {

    /**
     * CommonLib的tag
     */
    public static final String COMMON_LIB = "A.CommonLib";

    /**
     * sdkframework提供的TAG
     */
    public static final String FRAMEWORK = "A.Framework";

    /**
     * channelsdk的tag
     */
    public static final String CHANNEL_SDK = "A.ChannelSDK";

    /**
     * ZenvovelSDK的tag
     */
    public static final String ZENVOVEL_SDK = "A.ZenvovelSDK";

    /**
     * channelsdk内的tracker的tag
     */
    public static final String CHANNEL_TRACKER = "A.ChannelTracker";

    /**
     * ZenvovelSDK内的tracker的tag
     */
    public static final String ZENVOVEL_TRACKER = "A.ZenvovelTracker";

}

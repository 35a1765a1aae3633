/*
 * Groups the string event names that the ad listener wrappers send to the tracker, with one nested
 * holder for each ad format: rewarded video, interstitial and native.
 */
package com.zenvovel.asdk.adsdk.framework.event;

public class AdEventType {
    public final static class RewardVideoAd {
        public static final String PLAY_START = "ad_view";
        public static final String PLAY_END = "ad_complete";
        public static final String PLAY_CLICK = "ad_download";
    }

    /**
     * SHOW, CLOSE and CLICK are each reported from the matching interstitial listener callback.
     */
    public final static class Interstitial {
        public static final String SHOW = "ad_i_view";
        public static final String CLOSE = "ad_i_complete";
        public static final String CLICK = "ad_i_download";
    }

    public final static class NativeAd {
        public static final String SHOW = "ad_feed_view";
        public static final String CLOSE = "ad_feed_complete";
        public static final String CLICK = "ad_feed_download";
    }
}

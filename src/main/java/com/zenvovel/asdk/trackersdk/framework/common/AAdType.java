/*
 * String names for five ad formats; a comparison matches only these exact, case-sensitive values.
 */
package com.zenvovel.asdk.trackersdk.framework.common;

public class AAdType {

    //插屏
    public static final String INTERSTITIAL = "Interstitial";
    //开屏
    public static final String SPLASH = "Splash";
    //banner
    public static final String BANNER = "Banner";
    //Rewarded video ad
    public static final String REWARD_VIDEO = "RewardedVideo";
    //原生
    public static final String NATIVE = "Native";
}

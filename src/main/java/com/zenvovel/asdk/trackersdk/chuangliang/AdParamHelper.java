/*
 * Turns ad data from the mediation layer into the numeric codes the tracking side uses. One method
 * maps a network firm id to a platform code, and the other maps an ad format string to an ad-type
 * code. Both are static and package-private. Both fall back to code 0 for anything they do not
 * recognize, so a caller always gets one of the listed codes.
 */
package com.zenvovel.asdk.trackersdk.chuangliang;

import com.zenvovel.asdk.trackersdk.framework.common.AAdPlatformType;
import com.zenvovel.asdk.trackersdk.framework.common.AAdType;

/**
 * 将 TopOn 的广告平台id（AAdPlatformType）与广告格式（AAdType）转换为创量（AdsTrackManager）的编码
 */
class AdParamHelper {
    //创量广告平台编码
    private static final int CL_PLATFORM_OTHER = 0;
    /**
     * These values are returned as they stand. Each AAdPlatformType case below maps to exactly one
     * of them, and 0 is kept for the default.
     */
    private static final int CL_PLATFORM_TOU_TIAO = 1;
    private static final int CL_PLATFORM_GDT = 2;
    private static final int CL_PLATFORM_KUAI_SHOU = 3;
    private static final int CL_PLATFORM_BAI_DU = 4;
    private static final int CL_PLATFORM_SIGMOB = 5;
    private static final int CL_PLATFORM_MINTEGRAL = 6;
    private static final int CL_PLATFORM_ADMOB = 7;
    private static final int CL_PLATFORM_FACEBOOK = 8;
    private static final int CL_PLATFORM_UNITY_ADS = 9;
    private static final int CL_PLATFORM_VUNGLE = 10;
    private static final int CL_PLATFORM_APPLOVIN = 11;
    private static final int CL_PLATFORM_IRONSOURCE = 12;

    //创量广告类型编码
    private static final int CL_AD_TYPE_OTHER = 0;
    /**
     * Ad-type codes run from 1 to 5, and 0 is reserved for formats that match none of the AAdType
     * constants.
     */
    private static final int CL_AD_TYPE_REWARD_VIDEO = 1;
    private static final int CL_AD_TYPE_INTERSTITIAL = 2;
    private static final int CL_AD_TYPE_SPLASH = 3;
    private static final int CL_AD_TYPE_BANNER = 4;
    private static final int CL_AD_TYPE_NATIVE = 5;

    /**
     * Platforms without their own code (and unknown ids, e.g. 0 when the key is missing) give
     * CL_PLATFORM_OTHER.
     */
    static int getClAdPlatform(int networkFirmId) {
        // Case labels must be compile-time constants, so the AAdPlatformType fields used here are
        // constant ints, and two of them with the same value would fail to compile. For example,
        // an id equal to AAdPlatformType.GDT yields 2, while an id matching no constant falls to
        // the default and yields 0.
        switch (networkFirmId) {
            case AAdPlatformType.TOU_TIAO:
                return CL_PLATFORM_TOU_TIAO;
            case AAdPlatformType.GDT:
                return CL_PLATFORM_GDT;
            case AAdPlatformType.KUAI_SHOU:
                return CL_PLATFORM_KUAI_SHOU;
            case AAdPlatformType.BAI_DU:
                return CL_PLATFORM_BAI_DU;
            case AAdPlatformType.SIGMOB:
                return CL_PLATFORM_SIGMOB;
            case AAdPlatformType.MINTEGRAL:
                return CL_PLATFORM_MINTEGRAL;
            case AAdPlatformType.ADMOB:
                return CL_PLATFORM_ADMOB;
            case AAdPlatformType.FACEBOOK:
                return CL_PLATFORM_FACEBOOK;
            case AAdPlatformType.UNITY_ADS:
                return CL_PLATFORM_UNITY_ADS;
            case AAdPlatformType.VUNGLE:
                return CL_PLATFORM_VUNGLE;
            case AAdPlatformType.APPLOVIN:
                return CL_PLATFORM_APPLOVIN;
            case AAdPlatformType.IRONSOURCE:
                return CL_PLATFORM_IRONSOURCE;
            default:
                return CL_PLATFORM_OTHER;
        }
    }

    /**
     * The format is compared case-sensitively with AAdType; null or unknown gives CL_AD_TYPE_OTHER.
     */
    static int getClAdType(String topOnAdFormat) {
        // Calling equals on the constant rather than on the argument lets a null format fall
        // through every branch to 0 instead of throwing. For example, a value equal to
        // AAdType.SPLASH returns 3.
        if (AAdType.REWARD_VIDEO.equals(topOnAdFormat)) {
            return CL_AD_TYPE_REWARD_VIDEO;
        } else if (AAdType.INTERSTITIAL.equals(topOnAdFormat)) {
            return CL_AD_TYPE_INTERSTITIAL;
        } else if (AAdType.SPLASH.equals(topOnAdFormat)) {
            return CL_AD_TYPE_SPLASH;
        } else if (AAdType.BANNER.equals(topOnAdFormat)) {
            return CL_AD_TYPE_BANNER;
        } else if (AAdType.NATIVE.equals(topOnAdFormat)) {
            return CL_AD_TYPE_NATIVE;
        }
        return CL_AD_TYPE_OTHER;
    }
}

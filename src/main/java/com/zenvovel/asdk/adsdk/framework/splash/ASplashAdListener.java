package com.zenvovel.asdk.adsdk.framework.splash;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

/**
 * Splash ad lifecycle callbacks. A load reports onAdLoaded or onNoAdError, and onAdTick passes the
 * remaining show time on each countdown tick.
 */
public interface ASplashAdListener {

    /**
     * Callback when an Ad is loaded
     */
    void onAdLoaded();

    /**
     * Callback when no Ad could be shown.
     *
     * @param adError error object about this ad load error. See more info at {@link AAdError}
     */
    void onNoAdError(AAdError adError);

    /**
     * Callback when an Ad is show.
     *
     * @param entity detailed ad information. See more info at {@link AAdInfo}
     */
    void onAdShow(AAdInfo entity);

    /**
     * Callback when an Ad is clicked.
     *
     * @param entity detailed ad information. See more info at {@link AAdInfo}
     */
    void onAdClick(AAdInfo entity);

    /**
     * Callback when an Ad is dismiss.
     *
     * @param entity detailed ad information. See more info at {@link AAdInfo}
     */
    void onAdDismiss(AAdInfo entity);

    /**
     * Callback on each countdown tick while the Ad is shown.
     *
     * @param millisUtilFinished remaining show time
     */
    void onAdTick(long millisUtilFinished);
}

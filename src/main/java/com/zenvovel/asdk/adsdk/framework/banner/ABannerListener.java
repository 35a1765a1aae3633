/*
 * Declares seven banner callbacks: the two failure events carry an AAdError, onBannerLoaded
 * carries nothing, and click, show, close and auto-refresh success carry an AAdInfo.
 */
package com.zenvovel.asdk.adsdk.framework.banner;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public interface ABannerListener {
    public void onBannerLoaded();

    public void onBannerFailed(AAdError aAdError);

    public void onBannerClicked(AAdInfo aAdInfo);

    public void onBannerShow(AAdInfo aAdInfo);

    public void onBannerClose(AAdInfo aAdInfo);

    public void onBannerAutoRefreshed(AAdInfo aAdInfo);

    public void onBannerAutoRefreshFail(AAdError aAdError);
}

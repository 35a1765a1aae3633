/*
 * Wraps another ABannerListener and forwards each of the seven callbacks to it unchanged, passing
 * the same argument. A subclass that overrides one callback still has the rest passed through.
 */
package com.zenvovel.asdk.adsdk.framework.banner;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public class ABannerListenerImp implements ABannerListener {

    /**
     * Set once in the constructor with no null check, so a null here makes every forwarded
     * callback throw NullPointerException.
     */
    private ABannerListener aBannerListener;

    public ABannerListenerImp(ABannerListener aBannerListener) {
        this.aBannerListener = aBannerListener;
    }

    @Override
    public void onBannerLoaded() {
        aBannerListener.onBannerLoaded();
    }

    @Override
    public void onBannerFailed(AAdError aAdError) {
        aBannerListener.onBannerFailed(aAdError);
    }

    @Override
    public void onBannerClicked(AAdInfo aAdInfo) {
        aBannerListener.onBannerClicked(aAdInfo);
    }

    @Override
    public void onBannerShow(AAdInfo aAdInfo) {
        aBannerListener.onBannerShow(aAdInfo);
    }

    @Override
    public void onBannerClose(AAdInfo aAdInfo) {
        aBannerListener.onBannerClose(aAdInfo);
    }

    @Override
    public void onBannerAutoRefreshed(AAdInfo aAdInfo) {
        aBannerListener.onBannerAutoRefreshed(aAdInfo);
    }

    @Override
    public void onBannerAutoRefreshFail(AAdError aAdError) {
        aBannerListener.onBannerAutoRefreshFail(aAdError);
    }
}

/*
 * Wraps another ASplashAdListener and forwards each of the six splash callbacks to it with the
 * same arguments, adding no logic of its own, so it can be handed out wherever the interface is
 * expected.
 */
package com.zenvovel.asdk.adsdk.framework.splash;

import com.zenvovel.asdk.adsdk.framework.entity.AAdError;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

public class ASplashAdListenerImp implements ASplashAdListener{

    /**
     * The delegate is set once in the constructor and called by every callback without a null
     * check, so a null delegate makes the first callback throw a NullPointerException.
     */
    private ASplashAdListener aSplashAdListener;


    public ASplashAdListenerImp(ASplashAdListener aSplashAdListener) {
        this.aSplashAdListener = aSplashAdListener;
    }

    @Override
    public void onAdLoaded() {
        aSplashAdListener.onAdLoaded();
    }

    @Override
    public void onNoAdError(AAdError adError) {
        aSplashAdListener.onNoAdError(adError);
    }

    @Override
    public void onAdShow(AAdInfo entity) {
        aSplashAdListener.onAdShow(entity);
    }

    @Override
    public void onAdClick(AAdInfo entity) {
        aSplashAdListener.onAdClick(entity);
    }

    @Override
    public void onAdDismiss(AAdInfo entity) {
        aSplashAdListener.onAdDismiss(entity);
    }

    @Override
    public void onAdTick(long millisUtilFinished) {
        aSplashAdListener.onAdTick(millisUtilFinished);
    }
}

/*
 * Requests a native ad for a placement. When the ad arrives, it is rendered into a new
 * ATNativeAdView with the caller's layout through NativeAdRender, and the view is handed to the
 * ANativeAdListener. Construction only sets up the request; nothing is fetched until load is
 * called. Every callback calls the listener without a null check, so a listener is required. Each
 * successful load builds a fresh view and renderer.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.core.log.LogUtils;

import java.util.Map;

public class NativeAdHelper {

    /**
     * The anonymous network listener reads this field when onNativeAdLoaded fires, and by then the
     * constructor has assigned it.
     */
    ATNative atNative;
    public NativeAdHelper(final Activity activity, final int layout, String nativeId, final ANativeAdListener aNativeAdListener){
        atNative = new ATNative(activity,nativeId,new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogUtils.d("onNativeAdLoaded");
                final NativeAd nativeAd = atNative.getNativeAd();
                // When getNativeAd gives null, a new request is made and the listener hears
                // nothing for this load.
                if (nativeAd == null) {
                    atNative.makeAdRequest();
                    LogUtils.d("renderAdView,nativeAd == null,return" );
                }else{
                    ATNativeAdView atNativeAdView = new ATNativeAdView(activity);
                    NativeAdRender nativeAdRender = new NativeAdRender(activity,layout,aNativeAdListener);
                    // The order matters. renderAdView fills the view through NativeAdRender, which
                    // also records the click target. prepare then reads that list, so it must come
                    // after rendering. onAdLoaded runs after both, so the listener receives a
                    // filled view that is ready for clicks.
                    nativeAd.renderAdView(atNativeAdView, nativeAdRender);
                    nativeAd.prepare(atNativeAdView, nativeAdRender.getClickView(), null);
                    aNativeAdListener.onAdLoaded(atNativeAdView);

                    // Impression, click and video events are forwarded with their ad view, and ad
                    // info is converted to AAdInfo on the way.
                    nativeAd.setNativeEventListener(new ATNativeEventListener() {
                        @Override
                        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            LogUtils.d("onAdImpressed:");
                            aNativeAdListener.onAdImpressed(atNativeAdView,AAdEntityHelper.getAAdInfo(atAdInfo));
                        }

                        @Override
                        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                            LogUtils.d("onAdClicked");
                            aNativeAdListener.onAdClicked(atNativeAdView,AAdEntityHelper.getAAdInfo(atAdInfo));
                        }

                        @Override
                        public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                            LogUtils.d("onAdVideoStart");
                            aNativeAdListener.onAdVideoStart(atNativeAdView);
                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                            aNativeAdListener.onAdVideoEnd(atNativeAdView);
                            LogUtils.d("onAdVideoEnd");
                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                            LogUtils.d("onAdVideoProgress");
                            aNativeAdListener.onAdVideoProgress(atNativeAdView,progress);
                        }
                    });
                }

            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtils.d("onNativeAdLoadFail");
                adError.printStackTrace();
                aNativeAdListener.onNativeAdLoadedFailed(AAdEntityHelper.getAAdError(adError));
            }
        });
    }

    public void load(){
        atNative.makeAdRequest();
    }

    /**
     * Attaches the local extras map before the request, so the request made next carries it.
     */
    public void load(Map<String,Object> localMap){
        atNative.setLocalExtra(localMap);
        atNative.makeAdRequest();
    }
}

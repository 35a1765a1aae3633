/*
 * Creates one banner view for a unit id and starts loading it during construction. Its events are
 * relayed, in converted form, to an ABannerListener that is supplied later through show. show
 * attaches the view to a parent container, and close detaches it. A close event from the banner
 * itself calls close automatically. Events that fire before show has stored a listener are only
 * logged.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.core.log.LogUtils;

public class  BannerAdHelper {

    private Activity activity;
    private String bannerId;
    private ABannerListener aBannerListener;
    /**
     * Created once in initBanner and never replaced, so show and close always act on the same
     * view.
     */
    private ATBannerView mBannerView;

    /**
     * Loading starts here, so the ad may already have loaded or failed by the time show is called.
     */
    public BannerAdHelper(Activity activity, String bannerId) {
        this.bannerId = bannerId;
        this.activity = activity;
        initBanner();
    }

    private void initBanner(){
        mBannerView = new ATBannerView(activity);
        mBannerView.setUnitId(bannerId);
        // The listener is attached before loadAd so no early event is missed. Each callback logs
        // the event, then forwards a converted copy only if a listener has been set.
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                LogUtils.d("onBannerLoaded");
                if(aBannerListener!=null){
                    aBannerListener.onBannerLoaded();
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                LogUtils.d("onBannerFailed,"+adError.getCode()+",msg"+adError.getDesc());
                if(aBannerListener!=null){
                    aBannerListener.onBannerFailed(AAdEntityHelper.getAAdError(adError));
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                LogUtils.d("onBannerClicked");
                if(aBannerListener!=null){
                    aBannerListener.onBannerClicked(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                LogUtils.d("onBannerShow");
                if(aBannerListener!=null){
                    aBannerListener.onBannerShow(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                LogUtils.d("onBannerClose");
                if(aBannerListener!=null){
                    aBannerListener.onBannerClose(AAdEntityHelper.getAAdInfo(entity));
                }
                // Detaches the view after notifying the listener, so the view is still in its
                // parent while onBannerClose runs.
                close();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                LogUtils.d("onBannerAutoRefreshed");
                if(aBannerListener!=null){
                    aBannerListener.onBannerAutoRefreshed(AAdEntityHelper.getAAdInfo(entity));
                }
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                LogUtils.d("onBannerAutoRefreshFail");
                if(aBannerListener!=null){
                    aBannerListener.onBannerAutoRefreshFail(AAdEntityHelper.getAAdError(adError));
                }
            }
        });
        mBannerView.loadAd();
    }

    public void show(ViewGroup parentView, ABannerListener aBannerListener) {
        LogUtils.d("show");
        this.aBannerListener = aBannerListener;
        // Adds the view only when it is not already a child of parentView. A null parentView just
        // records the listener. If the view still sits in a different container, call close first,
        // because Android's addView rejects a child that already has a parent.
        if(mBannerView.getParent()!= parentView  && parentView!=null){
            parentView.addView(mBannerView);
        }
    }


    public void close(){
        LogUtils.d("close");
        if(mBannerView!=null){
            // The parent is looked up at call time, so close works for whichever container show
            // used, and does nothing when the view is not attached.
            ViewGroup parent = (ViewGroup) mBannerView.getParent();
            if(parent!=null){
                parent.removeView(mBannerView);
            }
        }
    }
}

/*
 * Implements the SDK's native renderer. It inflates the caller's layout once and reuses it, copies
 * the SDK ad's fields into an ANativeAd, and lets the ANativeAdListener bind them into the view.
 * It also records the rendered view as the click target, which NativeAdHelper passes to prepare.
 */
package com.zenvovel.asdk.adsdk.topon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAd;
import com.zenvovel.asdk.adsdk.framework.nativead.ANativeAdListener;
import com.zenvovel.asdk.core.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRender implements ATNativeAdRenderer<CustomNativeAd> {

    private Context mContext;
    private int layout;
    /**
     * Inflated lazily on the first createView and then kept, so repeated createView calls return
     * the same view.
     */
    private View mDevelopView;
    private List<View> mClickView = new ArrayList<>();
    private ANativeAdListener aNativeAdListener;
    public NativeAdRender(Context context,int layout,ANativeAdListener aNativeAdListener){
        this.mContext = context;
        this.layout = layout;
        this.aNativeAdListener = aNativeAdListener;
    }

    @Override
    public View createView(Context context, int networkType) {
        if(mDevelopView == null ){
            // With a null root, the layout's own root layout parameters are not applied. The view
            // takes its parameters from whatever container it is later added to.
            mDevelopView = LayoutInflater.from(context).inflate(layout,null);
        }
        // Detaches a reused view from any earlier parent, since Android refuses to add a view that
        // already has one.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        ANativeAd aNativeAd = new ANativeAd();
        aNativeAd.setIconImageUrl(ad.getIconImageUrl());
        aNativeAd.setAdChoiceIconUrl(ad.getAdChoiceIconUrl());
        aNativeAd.setAdIconView(ad.getAdIconView());
        aNativeAd.setAdMediaView(ad.getAdMediaView());
        aNativeAd.setMainImageUrl(ad.getMainImageUrl());
        aNativeAd.setTitle(ad.getTitle());
        aNativeAd.setDescriptionText(ad.getDescriptionText());
        aNativeAd.setCallToActionText(ad.getCallToActionText());
        aNativeAd.setAdFrom(ad.getAdFrom());
        aNativeAd.setAdLogo(ad.getAdLogo());
        aNativeAd.setImageUrlList(ad.getImageUrlList());
        aNativeAd.setStarRating(ad.getStarRating());
        aNativeAd.setNativeExpress(ad.isNativeExpress());

        LogUtils.d("CustomNativeAd->aNativeAd:"+aNativeAd.toString());


        // Cleared first so the list holds exactly one entry, the latest rendered view, even when
        // rendering repeats. This makes the whole ad view the click area.
        mClickView.clear();
        mClickView.add(view);


        // Called last so the listener receives a fully populated ANativeAd.
        aNativeAdListener.renderAdView(view,aNativeAd);
    }

    public List<View> getClickView() {
        return mClickView;
    }



}

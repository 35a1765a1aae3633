/*
 * Stand-in for the TopOn/AnyThink ad SDK: base of the format loaders (SplashAdImpl). A load runs
 * one adapter, the stand-in's only ad source, and reports the result to the subclass.
 */
package com.anythink.core.common;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;

import java.util.Map;

public abstract class BaseAdLoader {
    public Context context;
    public String placementId;
    public Map<String, Object> extraInfo;

    public BaseAdLoader(Context context) {
        this.context = context;
    }

    /**
     * Loads the placement through the adapter: the subclass prepares the adapter first, then
     * hears onLoadSuccess or, after onAdapterLoadFailed, onLoadFailed.
     */
    public void startLoadAd(String placementId, Map<String, Object> extraInfo, final ATBaseAdAdapter adapter) {
        this.placementId = placementId;
        this.extraInfo = extraInfo;
        onLoadStart();
        prepareAdapter(adapter);
        adapter.loadAd(context, placementId, new ATBaseAdAdapter.LoadListener() {
            @Override
            public void onAdLoaded() {
                onLoadSuccess();
            }

            @Override
            public void onAdLoadError(AdError adError) {
                onAdapterLoadFailed(adapter, adError);
                onLoadFailed(adError);
            }
        });
    }

    protected void onAdapterLoadFailed(ATBaseAdAdapter adapter, AdError adError) {
        Log.e("anythink", "adapter load failed, placement " + placementId + ": " + adError.getDesc());
    }

    public abstract void onLoadStart();

    public abstract void prepareAdapter(ATBaseAdAdapter adapter);

    public abstract void onLoadSuccess();

    public abstract void onLoadFailed(AdError adError);

    public abstract void release();
}

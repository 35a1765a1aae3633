/*
 * Stand-in for the TopOn/AnyThink ad SDK: base of the splash network adapters. It holds the
 * container the ad is shown in and the listener its impressions go to.
 */
package com.anythink.splashad.unitgroup.api;

import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    protected ViewGroup mContainer;
    protected CustomSplashEventListener mImpressionListener;

    public void initAdContainer(ViewGroup container) {
        mContainer = container;
    }

    public void initSplashImpressionListener(CustomSplashEventListener listener) {
        mImpressionListener = listener;
    }

    public void cleanImpressionListener() {
        mImpressionListener = null;
    }

    public void log(String action, String status, String extra) {
        Log.i("anythink", "splash " + action + " " + status + " " + extra + " " + trackingInfo);
    }

    public abstract void destory();
}

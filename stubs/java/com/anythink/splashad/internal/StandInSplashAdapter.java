/*
 * Stand-in for the TopOn/AnyThink ad SDK: the one splash ad network. A load fills at once; the ad
 * (a plain coloured view) is then put in the container on the main thread, reports its show and
 * then its dismiss. The view stays in the container: the app hides the container on dismiss.
 */
package com.anythink.splashad.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.common.base.CallbackHandler;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

final class StandInSplashAdapter extends CustomSplashAdapter {
    private View splashView;

    @Override
    public void loadAd(Context context, String placementId, LoadListener loadListener) {
        trackingInfo = new TrackingInfo(placementId, TrackingInfo.FORMAT_SPLASH);
        TextView view = new TextView(context);
        view.setText("Splash AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(28);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(33, 66, 140));
        splashView = view;
        loadListener.onAdLoaded();
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
    }

    private void show() {
        if (mContainer == null || splashView == null) {
            Log.e("anythink", "splash: no container to show in");
            return;
        }
        mContainer.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mImpressionListener != null) {
            mImpressionListener.onSplashAdShow();
        }
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (mImpressionListener != null) {
                    mImpressionListener.onSplashAdDismiss();
                }
            }
        });
    }

    @Override
    public void destory() {
        mContainer = null;
        splashView = null;
    }
}

/*
 * Stand-in for the TopOn/AnyThink ad SDK: a banner placement as a view. loadAd fills it at once
 * (on the main thread) with one ad, a plain coloured strip; the banner reports its show once it is
 * loaded and attached to a window, and a click on it reports a click.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.base.CallbackHandler;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.core.common.util.ShowIdUtils;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private TrackingInfo loadedAd;
    private boolean loading;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setUnitId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                // The ad is made locally here with no network request, unlike the real AnyThink
                // SDK, which fetches banner ads from its ad servers.
                loadedAd = new TrackingInfo(placementId, TrackingInfo.FORMAT_BANNER);
                shown = false;
                removeAllViews();
                addView(createAdView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (listener != null) {
                    listener.onBannerLoaded();
                }
                reportShow();
            }
        });
    }

    private View createAdView() {
        TextView view = new TextView(getContext());
        view.setText("Banner AD");
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setBackgroundColor(Color.rgb(46, 125, 50));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && loadedAd != null) {
                    listener.onBannerClicked(new ATAdInfo(loadedAd, ""));
                }
            }
        });
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                reportShow();
            }
        });
    }

    private void reportShow() {
        if (shown || loadedAd == null || !isAttachedToWindow()) {
            return;
        }
        shown = true;
        loadedAd.setShowId(ShowIdUtils.createShowId(loadedAd.getRequestId(), loadedAd.getUnitId(), System.currentTimeMillis()));
        if (listener != null) {
            listener.onBannerShow(new ATAdInfo(loadedAd, ""));
        }
    }
}

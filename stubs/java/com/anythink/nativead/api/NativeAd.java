/*
 * Stand-in for the TopOn/AnyThink ad SDK: one loaded native ad. It is rendered by the app's
 * renderer into an ATNativeAdView; once prepared, a click on a click view reports a click and the
 * view's first attachment to a window reports the impression.
 */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.base.CallbackHandler;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.core.common.util.ShowIdUtils;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final TrackingInfo trackingInfo;
    private final CustomNativeAd customNativeAd;
    private ATNativeEventListener eventListener;
    private boolean impressed;

    NativeAd(TrackingInfo trackingInfo, CustomNativeAd customNativeAd) {
        this.trackingInfo = trackingInfo;
        this.customNativeAd = customNativeAd;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        // The renderer always gets firm id 28, whatever ad source the SDK would have filled.
        View adView = renderer.createView(view.getContext(), ATAdInfo.NETWORK_FIRM_ID);
        view.removeAllViews();
        view.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        renderer.renderAdView(adView, customNativeAd);
    }

    /**
     * adChoiceLayoutParams would place the network's ad-choice badge; the stand-in has none.
     */
    public void prepare(final ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams adChoiceLayoutParams) {
        if (clickViews != null) {
            for (View clickView : clickViews) {
                // Any click listener the app set on a click view is replaced, and a click only
                // sends the callback; the SDK also opens the ad's landing page.
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onAdClicked(view, new ATAdInfo(trackingInfo, ""));
                        }
                    }
                });
            }
        }
        if (view.isAttachedToWindow()) {
            postImpression(view);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                postImpression(view);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    private void postImpression(final ATNativeAdView view) {
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (impressed) {
                    return;
                }
                impressed = true;
                trackingInfo.setShowId(ShowIdUtils.createShowId(trackingInfo.getRequestId(), trackingInfo.getUnitId(), System.currentTimeMillis()));
                if (eventListener != null) {
                    eventListener.onAdImpressed(view, new ATAdInfo(trackingInfo, ""));
                }
            }
        });
    }
}

/*
 * Connects a splash ad adapter to the app's ATSplashAdListener and guards the order of its
 * callbacks. prepareAdapter gives each CustomSplashAdapter the container set by setContainer and
 * an AdEventListener bound to that adapter, whose show, click and dismiss events run reportShow,
 * reportClick and reportDismiss. Load results arrive through onLoadSuccess and onLoadFailed and
 * are posted via CallbackHandler. The listener, container and two flags are shared by these paths
 * and by ShowRunnable; release or the first dismiss shuts later callbacks off.
 */
package com.anythink.splashad.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;
import com.anythink.core.common.BaseAdLoader;
import com.anythink.core.common.base.CallbackHandler;
import com.anythink.core.common.base.log.LogConstants;
import com.anythink.core.common.entity.TrackingInfo;
import com.anythink.core.common.track.EventReporter;
import com.anythink.core.common.util.task.TaskRunner;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.anythink.splashad.unitgroup.api.CustomSplashEventListener;

/**
 * Splash implement class
 */
public final class SplashAdImpl extends BaseAdLoader {
    /**
     * Package-visible so ShowRunnable can read it; cleared on dismiss, on load failure and on
     * release, after which no callback reaches the app.
     */
    ATSplashAdListener listener;
    private ViewGroup container;
    /**
     * Set only by release; once true, reportShow, reportClick and reportDismiss return without
     * doing anything.
     */
    boolean isDestroyed;
    /**
     * Set by the first dismiss or by release, so onAdDismiss and adapter.destory run at most once.
     */
    boolean dismissed;

    /**
     * The impression record, reporting and onAdShow callback all happen in ShowRunnable, which is
     * handed to TaskRunner rather than run here.
     */
    private void reportShow(CustomSplashAdapter customSplashAdapter) {
        if (!isDestroyed) {
            TaskRunner.getInstance().execute(new ShowRunnable(this, customSplashAdapter));
        }
    }

    /**
     * Reports event type 6 with the adapter's tracking info and logs the click, then tells the
     * listener; with a null adapter only the listener is told.
     */
    public final void reportClick(CustomSplashAdapter customSplashAdapter) {
        if (isDestroyed) {
            return;
        }
        if (customSplashAdapter != null) {
            TrackingInfo trackingInfo = customSplashAdapter.getTrackingInfo();
            EventReporter.getInstance(context).report(6, trackingInfo);
            customSplashAdapter.log(LogConstants.ACTION_CLICK, LogConstants.STATUS_SUCCESS, "");
        }

        if (listener != null) {
            listener.onAdClick(ATAdInfo.fromAdapter(customSplashAdapter));
        }

    }

    /**
     * dismissed is set before any callback, so a second dismiss from inside onAdDismiss returns at
     * once. The listener is cleared after it is told, and the adapter is destroyed last, after the
     * app has heard of the dismiss.
     */
    public final void reportDismiss(CustomSplashAdapter customSplashAdapter) {
        if (isDestroyed) {
            return;
        }
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (customSplashAdapter != null && customSplashAdapter.getTrackingInfo() != null) {
            customSplashAdapter.log(LogConstants.ACTION_DISMISS, LogConstants.STATUS_SUCCESS, ""); //log dismiss
        }
        container = null;

        if (listener != null) {
            listener.onAdDismiss(ATAdInfo.fromAdapter(customSplashAdapter));
        }
        listener = null;
        if (customSplashAdapter != null) {
            customSplashAdapter.destory();
        }
    }

    protected SplashAdImpl(Context context) {
        super(context);
    }

    /**
     * Clearing the impression listener stops the AdEventListener installed in prepareAdapter from
     * forwarding events of an adapter that failed to load.
     */
    @Override
    protected final void onAdapterLoadFailed(ATBaseAdAdapter adapter, AdError adError) {
        super.onAdapterLoadFailed(adapter, adError);

        if (adapter instanceof CustomSplashAdapter) {
            ((CustomSplashAdapter) adapter).cleanImpressionListener();
        }
    }

    /**
     * The container is only handed on in prepareAdapter, so the reference is dropped once loading
     * succeeds.
     */
    @Override
    public final void onLoadSuccess() {
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
                container = null;
            }
        });
    }

    /**
     * On failure the container is hidden (INVISIBLE keeps its layout space) and both listener and
     * container are cleared, so no further callback reaches the app.
     */
    @Override
    public final void onLoadFailed(final AdError adError) {
        CallbackHandler.getInstance().post(new Runnable() {
            @Override
            public final void run() {
                if (SplashAdImpl.this.listener != null) {
                    SplashAdImpl.this.listener.onNoAdError(adError);
                }
                if (SplashAdImpl.this.container != null) {
                    SplashAdImpl.this.container.setVisibility(View.INVISIBLE);
                }
                container = null;
                SplashAdImpl.this.listener = null;
            }
        });

    }

    /**
     * Adapters that are not a CustomSplashAdapter are left untouched. setContainer must run before
     * this, or the adapter receives a null container.
     */
    @Override
    public final void prepareAdapter(ATBaseAdAdapter adapter) {
        if (adapter instanceof CustomSplashAdapter) {
            ((CustomSplashAdapter) adapter).initAdContainer(container);
            ((CustomSplashAdapter) adapter).initSplashImpressionListener(new AdEventListener((CustomSplashAdapter) adapter));
        }
    }

    @Override
    public final void onLoadStart() {

    }

    @Override
    public final void release() {
        this.isDestroyed = true;
        this.dismissed = true;
        this.listener = null;
        this.container = null;
    }

    // Same as reportDismiss, but without the destroyed check.
    private void handleDismiss(CustomSplashAdapter adapter) {
        if (!this.dismissed) {
            this.dismissed = true;
            if (adapter != null && adapter.getTrackingInfo() != null) {
                adapter.log(LogConstants.ACTION_DISMISS, LogConstants.STATUS_SUCCESS, "");
            }

            this.container = null;
            if (this.listener != null) {
                this.listener.onAdDismiss(ATAdInfo.fromAdapter(adapter));
            }

            this.listener = null;
            if (adapter != null) {
                adapter.destory();
            }

        }
    }

    private void setListener(ATSplashAdListener splashAdListener) {
        this.listener = splashAdListener;
    }

    public final void setContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    private final class AdEventListener implements CustomSplashEventListener {
        CustomSplashAdapter adapter;

        public AdEventListener(CustomSplashAdapter customSplashAdapter) {
            this.adapter = customSplashAdapter;
        }

        @Override
        public final void onSplashAdShow() {
            SplashAdImpl.this.reportShow(this.adapter);
        }

        @Override
        public final void onSplashAdClicked() {
            SplashAdImpl.this.reportClick(this.adapter);
        }

        /**
         * reportDismiss may have returned early (destroyed or already dismissed), so the
         * impression listener and the app listener are cleared here regardless.
         */
        @Override
        public final void onSplashAdDismiss() {
            SplashAdImpl.this.reportDismiss(this.adapter);
            if (this.adapter != null) {
                this.adapter.cleanImpressionListener();
            }
            SplashAdImpl.this.listener = null;
        }
    }
}

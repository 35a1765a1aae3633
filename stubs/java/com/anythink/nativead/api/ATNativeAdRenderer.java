/*
 * Stand-in for the TopOn/AnyThink ad SDK: the app's renderer of a native ad: it makes the ad's
 * view and binds the ad's content into it.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}

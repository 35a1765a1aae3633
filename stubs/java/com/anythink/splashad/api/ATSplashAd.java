/*
 * Stand-in for the TopOn/AnyThink ad SDK: a splash ad. Creating one loads the placement through
 * the app's com.anythink.splashad.internal.SplashAdImpl and shows the ad in the container.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.splashad.internal.SplashAdStarter;

public class ATSplashAd {

    public ATSplashAd(Activity activity, ViewGroup container, String placementId, ATSplashAdListener listener) {
        SplashAdStarter.start(activity, container, placementId, listener);
    }
}

/*
 * Stand-in for the TopOn/AnyThink ad SDK: starts a splash load through the app's SplashAdImpl
 * (same package, as its constructor is protected): container and listener first, then the load
 * through the stand-in's splash adapter.
 */
package com.anythink.splashad.internal;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAdListener;

import java.util.HashMap;

public final class SplashAdStarter {

    public static void start(Activity activity, ViewGroup container, String placementId, ATSplashAdListener listener) {
        SplashAdImpl splashAd = new SplashAdImpl(activity);
        splashAd.setContainer(container);
        splashAd.listener = listener;
        splashAd.startLoadAd(placementId, new HashMap<String, Object>(), new StandInSplashAdapter());
    }
}

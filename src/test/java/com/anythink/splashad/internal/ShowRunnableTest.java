/*
 * Checks that a splash ad's show still reaches the game's listener when the network adapter fires
 * its impression callback before any tracking info exists. The test sets a recording proxy as the
 * listener and lets SplashAdImpl prepare a bare adapter. It then triggers the adapter's show
 * callback and drains the main looper, so posted work runs before the assertion.
 */
package com.anythink.splashad.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;

import org.cocos2dx.javascript.AppTestBase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A splash network adapter that reports its show before it has tracking info. */
public class ShowRunnableTest extends AppTestBase {

    @Test
    public void aShowWithoutTrackingInfoStillReachesTheListener() {
        SplashAdImpl splashAd = new SplashAdImpl(RuntimeEnvironment.getApplication());
        List<String> heard = new CopyOnWriteArrayList<>();
        // Every listener call is recorded by name in call order, so the test sees exactly which
        // callbacks fire.
        splashAd.listener = (ATSplashAdListener) Proxy.newProxyInstance(ATSplashAdListener.class.getClassLoader(),
                new Class<?>[]{ATSplashAdListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return null;
                });
        UntrackedAdapter adapter = new UntrackedAdapter();
        // Must run before show, which calls mImpressionListener.
        splashAd.prepareAdapter(adapter);
        adapter.show();
        // Delivery to the listener may be posted to the main thread, so idling the Robolectric
        // looper runs it before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one callback, onAdShow, must arrive; none at all, or any extra, fails the test.
        assertEquals(Collections.singletonList("onAdShow"), heard);
    }

    private static final class UntrackedAdapter extends CustomSplashAdapter {
        @Override
        public void loadAd(Context context, String placementId, LoadListener loadListener) {
        }

        @Override
        public void destory() {
        }

        void show() {
            // Fires the show callback while no tracking info has been set on the adapter.
            mImpressionListener.onSplashAdShow();
        }
    }
}

/*
 * Stand-in for the TopOn/AnyThink ad SDK: delivers SDK callbacks on the main (UI) thread, in the
 * order they were posted.
 */
package com.anythink.core.common.base;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler {
    private static final CallbackHandler INSTANCE = new CallbackHandler();

    public static CallbackHandler getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

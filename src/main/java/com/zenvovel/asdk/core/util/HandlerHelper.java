/*
 * Singleton giving out a Handler on the main looper and a Handler on one background HandlerThread.
 * Both stay null until init runs, and a repeated init rebuilds only the main handler.
 */
package com.zenvovel.asdk.core.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerHelper {

    Handler mainHandler;
    Handler threadHandler;

    private HandlerHelper() {
    }

    public void init(){
        mainHandler=new Handler(Looper.getMainLooper());
        // Both the tracker and the SDK start call init; one worker thread serves them.
        if (threadHandler == null) {
            HandlerThread handlerThread = new HandlerThread("HandlerHelper");
            handlerThread.start();
            threadHandler=new Handler(handlerThread.getLooper());
        }
    }

    /**
     * The holder class delays construction until the first call, and class initialization makes
     * that construction happen once.
     */
    public static HandlerHelper getInstance() {
        return HandlerHelperHolder.instance;
    }

    private static final class HandlerHelperHolder {
        private static final HandlerHelper instance = new HandlerHelper();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Handler getThreadHandler() {
        return threadHandler;
    }
}

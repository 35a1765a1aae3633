/*
 * Shows toasts from any thread by posting them to a Handler on the main Looper. init must run
 * first to store the application Context and create the Handler, and calls made before that are
 * logged and dropped.
 */
package com.zenvovel.asdk.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenvovel.asdk.core.log.LogUtils;

/**
 * Toast工具：任意线程调用，Toast都在主线程显示。
 */
public class ToastHelper {

    private static Context appContext;
    private static Handler mainHandler;

    /**
     * 初始化，保存Application Context，可重复调用。
     */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        // The Handler is created once and kept across repeated init calls. A null context still
        // creates it, but toasts stay blocked until some Context is stored.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 在主线程显示Toast
     *
     * @param text     内容
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void updateTextOnMainThread(final String text, final int duration) {
        if (appContext == null || mainHandler == null) {
            LogUtils.e("ToastHelper is not initialized,text:" + text);
            return;
        }
        // The toast is always posted, even from the main thread, so it shows after the current
        // message has run.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, duration).show();
            }
        });
    }
}

/*
 * A thin wrapper over android.util.Log with one shared tag and one global switch for d and i
 * output.
 */
package com.zenvovel.asdk.core.log;

import android.util.Log;

/**
 * SDK日志工具：所有输出都使用 ATag.COMMON_LIB 这个tag。
 * d/i 只在打开调试开关(setDebug(true))后输出，e 总是输出。
 */
public class LogUtils {

    private static final String TAG = ATag.COMMON_LIB;

    /**
     * LOG开关，默认关闭；由配置里的 logDebug 通过 setDebug 打开。
     */
    private static volatile boolean debug = false;

    /**
     * This writes the volatile flag, so a change made on one thread applies to later d and i calls
     * on any thread.
     */
    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static void d(String msg) {
        if (debug) {
            // String.valueOf logs a null message as the text "null" instead of passing null to
            // Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

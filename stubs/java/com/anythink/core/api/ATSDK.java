/*
 * Stand-in for the TopOn/AnyThink ad SDK: SDK set-up. There is no ad network here; init only
 * keeps the app id and key, and the stand-in ad classes fill every load at once with one ad.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {

    static final String TAG = "anythink";

    private static String appId;
    private static String appKey;
    private static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        Log.i(TAG, "init: appId=" + appId + ", networkLogDebug=" + networkLogDebug);
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integrationChecking: stand-in SDK, no network adapters to check");
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}

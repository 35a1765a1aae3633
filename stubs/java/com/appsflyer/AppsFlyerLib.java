/*
 * Stand-in for the AppsFlyer attribution SDK (com.appsflyer.AppsFlyerLib): no attribution service
 * is reached. Every call is printed as "[AppsFlyer] <call> <values>" so the events the app sends
 * can be seen, and startTracking answers the conversion listener given to init with an organic
 * attribution (is_first_launch true only for the first start in this process).
 */
package com.appsflyer;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private String customerUserId;
    private String oaid;
    private AppsFlyerConversionListener conversionListener;
    private boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setDebugLog(boolean debug) {
        log("setDebugLog " + debug);
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
        log("setCustomerUserId " + id);
    }

    public void init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        log("init devKey=" + key);
    }

    public void setOaidData(String oaid) {
        this.oaid = oaid;
        log("setOaidData " + oaid);
    }

    public void startTracking(Context context) {
        log("startTracking devKey=" + devKey + " customerUserId=" + customerUserId + " oaid=" + oaid);
        boolean firstLaunch = !started;
        started = true;
        if (conversionListener != null) {
            Map<String, Object> conversionData = new HashMap<>();
            conversionData.put("af_status", "Organic");
            conversionData.put("is_first_launch", firstLaunch);
            conversionData.put("install_time", String.valueOf(System.currentTimeMillis()));
            log("onConversionDataSuccess " + conversionData);
            conversionListener.onConversionDataSuccess(conversionData);
        }
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        log("trackEvent " + eventName + " " + (eventValues == null ? "{}" : eventValues)
                + (started ? "" : " (tracking not started)"));
    }

    private static void log(String msg) {
        System.out.println("[AppsFlyer] " + msg);
    }
}

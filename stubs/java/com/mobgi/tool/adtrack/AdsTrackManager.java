/*
 * Stand-in for the Mobgi / ChuangLiang ad-tracking SDK (com.mobgi.tool.adtrack.AdsTrackManager):
 * no attribution service is reached. Every call is printed as "[Mobgi] <call> <values>" so the
 * channel, login, purchase, custom and ad events the app sends can be seen.
 */
package com.mobgi.tool.adtrack;

import android.app.Activity;
import android.app.Application;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Unlike the SDK, each method only prints its call and arguments; nothing is stored or sent.
 */
public class AdsTrackManager {
    private static final AdsTrackManager INSTANCE = new AdsTrackManager();

    private AdsTrackManager() {
    }

    public static AdsTrackManager getInstance() {
        return INSTANCE;
    }

    public static void onApplicationOnCreate(Application application, Object arg1, Object arg2, Object arg3) {
        log("onApplicationOnCreate " + (application == null ? null : application.getPackageName()));
    }

    public void setChannel(String channelId, Activity activity) {
        log("setChannel " + channelId);
    }

    public void init(Activity activity, String appKey) {
        log("init appKey=" + appKey);
    }

    public void login(String userId, String type, boolean success) {
        log("login userId=" + userId + " type=" + type + " success=" + success);
    }

    public void customEvent(String eventName, HashMap<String, Object> extras) {
        log("customEvent " + eventName + " " + extras);
    }

    public void purchase(String orderId, float amount, boolean success) {
        log("purchase orderId=" + orderId + " amount=" + amount + " success=" + success);
    }

    public void adClickEvent(int platform, int adType) {
        log("adClickEvent platform=" + platform + " adType=" + adType);
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onDestory() {
        log("onDestory");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    private static void log(String msg) {
        System.out.println("[Mobgi] " + msg);
    }
}

/*
 * Stand-in for the TopOn/AnyThink ad SDK: an ad load or show error (SDK code and description,
 * plus the ad network's own code and message).
 */
package com.anythink.core.api;

import android.util.Log;

public class AdError {
    private final String code;
    private final String desc;
    private final String platformCode;
    private final String platformMSG;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    /**
     * Logs the full error and returns the same text.
     */
    public String printStackTrace() {
        String text = "code:[ " + code + " ]desc:[ " + desc + " ]platformCode:[ " + platformCode
                + " ]platformMSG:[ " + platformMSG + " ]";
        Log.e(ATSDK.TAG, text);
        return text;
    }
}

/*
 * Stand-in for WeChat OpenSDK: creates the IWXAPI handle. WeChat itself can't be had, so the
 * handle is a WXAPIStandIn that plays an installed WeChat.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXAPIStandIn(context, appId);
    }
}

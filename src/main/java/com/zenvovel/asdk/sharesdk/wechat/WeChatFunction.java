/*
 * Plugin that connects WeChat to the function framework. setParam reads appId from the JSON config
 * and copies it into WeChatHelper. onCreate then builds the API with that id, registers the app
 * with WeChat and re-registers whenever WeChat broadcasts a refresh, and has WeChatHelper add its
 * share and bind items. share and bindAccount hand off to WeChatHelper before calling super, and
 * onDestroy removes the receiver. setParam has to run before onCreate, since onCreate reads appId.
 */
package com.zenvovel.asdk.sharesdk.wechat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenvovel.asdk.functionsdk.framework.api.DefaultFunction;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * @des 微信
 */

public class WeChatFunction extends DefaultFunction {

    private String appId;
    private IWXAPI api;
    private BroadcastReceiver broadcastReceiver;

    @Override
    public void setParam(JSONObject param) {
        appId = param.optString("appId");
        WeChatHelper.setAppId(appId);
        super.setParam(param);
    }

    @Override
    public void onCreate(Activity activity) {
        // The true third argument turns on the signature check.
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        // 将该app注册到微信
        api.registerApp(appId);
        // Kept in a field so that onDestroy can unregister this same receiver instance.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(appId);
            }
        };
        activity.registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Passes the registered api, which the share and bind callbacks then capture.
        WeChatHelper.init(activity, api);
    }

    @Override
    public void share(ShareInfo info) {
        WeChatHelper.share(info, api);
        super.share(info);
    }

    @Override
    public void bindAccount(GridItem item) {
        WeChatHelper.bindAccount(item, api);
        super.bindAccount(item);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (broadcastReceiver != null) {
            activity.unregisterReceiver(broadcastReceiver);
            // Clearing the field makes a repeated onDestroy skip unregisterReceiver, which would
            // otherwise throw for a receiver that is no longer registered.
            broadcastReceiver = null;
        }
        super.onDestroy(activity);
    }
}

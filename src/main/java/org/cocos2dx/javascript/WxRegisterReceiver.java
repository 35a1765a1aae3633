/*
 * Broadcast receiver that registers the app with the WeChat API held by the activity each time it
 * receives an intent.
 */
package org.cocos2dx.javascript;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WxRegisterReceiver extends BroadcastReceiver {
    final AppActivity activity;

    WxRegisterReceiver(AppActivity activity) {this.activity = activity;}

    @Override
    public void onReceive(Context context, Intent intent) {
        this.activity.api.registerApp("YOUR_WECHAT_APP_ID");
    }
}

/*
 * Timer task that sends a WeChat authorization request through the activity's api unless loginFlag
 * is already set. In both branches it then cancels the activity's loginTimer and itself, so it
 * runs at most once per timer.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.TimerTask;

class WxLoginTimerTask extends TimerTask {
    final AppActivity activity;

    WxLoginTimerTask(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!this.activity.loginFlag) {
            Log.d("wxLogin", "wxLoginwxLoginwxLoginwxLoginwxLoginwxLoginwxLoginwxLoginwxLogin!!!! ");
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks for access to the user's profile, not just the
            // openid.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            this.activity.api.sendReq(req);
            Log.d("loginEvent", "try to login");
            activity.loginTimer.cancel();
            cancel();
        } else {
            this.activity.loginTimer.cancel();
            cancel();
            Log.d("loginEvent", "cancel timer");
        }
    }
}

/*
 * Receives the result of an account-binding request from the SDK. A failure is only logged. A
 * success marks the activity as logged in, stores the openid on it and hands a joined user record
 * to the JavaScript side through wxLoginInfoToJs.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;

class BindAccountResultListener implements BindAccountListener {
    final AppActivity activity;

    BindAccountResultListener(AppActivity activity) {this.activity = activity;}

    @Override
    public void onFail(int scene, int code, String msg) {
        Log.e(AppActivity.TAG, "绑定账号失败："+"scene"+scene+",code:"+code+",msg"+msg);
    }

    @Override
    public void onSuccess(AccountInfo accountInfo) {
        Log.e(AppActivity.TAG,"绑定账号成功："+accountInfo.toString());
        // WxLoginTimerTask reads this flag: once it is true, the timer cancels without sending a
        // WeChat auth request.
        activity.loginFlag = true;
        String openid = accountInfo.getOpenid();
        // Fields are joined with "||". For example, openid "o1", nickname "Ann", avatar "a.png"
        // and user id "7" give "o1||Ann||a.png||7".
        String wxLoginInfoToJs = openid + "||" + accountInfo.getNickname() + "||" + accountInfo.getAvatar() + "||" + accountInfo.getUserId();
        activity.user_openId = openid;
        activity.wxLoginInfoToJs(wxLoginInfoToJs);
    }
}

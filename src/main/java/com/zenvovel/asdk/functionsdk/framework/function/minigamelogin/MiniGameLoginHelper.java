/*
 * Runs the mini-game login request and chains follow-up work onto its result. Each entry point
 * wraps its listener in MiniGameLoginImp, which saves a non-null result before forwarding it. On
 * success, the entry point starts the game box request, starts the account binding request, or
 * reports success for withdrawal. On failure, it reports the fixed game box error pair, except
 * binding, which forwards the original code.
 */
package com.zenvovel.asdk.functionsdk.framework.function.minigamelogin;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.BindAccountHelper;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.GameBoxHelper;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener.MiniGameLoginImp;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener.MiniGameLoginListener;
import com.zenvovel.asdk.plugins.core.net.PluginCodeSet;
import com.zenvovel.asdk.plugins.core.net.PluginNetHelper;

/**
 * 用户登录帮助类
 */
public class MiniGameLoginHelper {


    /**
     * Every entry point goes through here, so a successful result is saved before the given
     * listener runs; a null result is only logged, and neither callback fires.
     */
    public static void request(MiniGameLoginListener listener) {
        MiniGameLoginListener miniGameLoginImp = new MiniGameLoginImp(listener);
        PluginNetHelper.minGameLogin(miniGameLoginImp);
    }

    /**
     * 小游戏登录-用户登录 请求类>游戏盒子
     */
    public static void miniGameLoginRequestForGameBox(FunctionNetCallBack callBack) {
        LogUtils.d("miniGameLoginRequestForGameBox");
        request(new MiniGameLoginListener() {
            @Override
            public void onSuccess(MiniGameLoginResult miniGameLoginResult) {
                // The game box request starts only after login succeeds, and the same callBack
                // receives its outcome.
                GameBoxHelper.gameBoxRequest(callBack);
            }

            @Override
            public void onFail(int reasonCode, String msg) {
                // The login's own reason code and message are dropped in favour of the fixed game
                // box login-failure pair.
                callBack.onFail(PluginCodeSet.GameBox.MINI_GAME_LOGIN_FAIL_ERROR, PluginCodeSet.GameBox.MSG_MINI_GAME_LOGIN_FAIL_ERROR);
            }
        });
    }

    /**
     * 小游戏登录-用户登录 请求类>绑定 账户
     */
    public static void miniGameLoginRequestForBindAccount(BindAccountInfo bindAccountInfo, BindAccountRequestListener listener) {
        LogUtils.d("miniGameLoginRequestForBindAccount");
        request(new MiniGameLoginListener() {
            @Override
            public void onSuccess(MiniGameLoginResult miniGameLoginResult) {
                LogUtils.d("onSuccess,to request");
                BindAccountHelper.request(bindAccountInfo, listener);
            }

            @Override
            public void onFail(int reasonCode, String msg) {
                // Unlike the other entry points, this one forwards the login's reason code and
                // message unchanged, tagged with the social channel from the bind request.
                listener.onFail(bindAccountInfo.getSocial_channel(), reasonCode, msg);
            }
        });
    }

    /**
     * 小游戏登录-用户登录 请求类>提现 页面
     */
    public static void miniGameLoginRequestForWithdrawal(FunctionNetCallBack callBack) {
        LogUtils.d("miniGameLoginRequestForWithdrawal");
        request(new MiniGameLoginListener() {
            @Override
            public void onSuccess(MiniGameLoginResult miniGameLoginResult) {
                callBack.onSuccess();
            }

            @Override
            public void onFail(int reasonCode, String msg) {
                // Withdrawal reuses the game box failure constants, so callers see the same code
                // for either flow.
                callBack.onFail(PluginCodeSet.GameBox.MINI_GAME_LOGIN_FAIL_ERROR, PluginCodeSet.GameBox.MSG_MINI_GAME_LOGIN_FAIL_ERROR);
            }
        });
    }

}

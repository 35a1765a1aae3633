/*
 * Runs the core init request as the first step of three feature flows: game box, account binding
 * and withdrawal. Each method calls CoreNetControl.init. On a non-null result, it stores that
 * result through CoreCacheHelper.setInitSuc before starting the next step. Game box and withdrawal
 * go on to the matching BaseConfigHelper config request. Binding skips config and goes straight to
 * mini-game login. A null result counts as a failure in each flow.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config;

import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.net.CoreNetControl;
import com.zenvovel.asdk.core.net.init.InitCallback;
import com.zenvovel.asdk.core.net.init.InitResult;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.MiniGameLoginHelper;
import com.zenvovel.asdk.plugins.core.net.PluginCodeSet;

public class InitHelper {

    public static void initRequestForGameBox(FunctionNetCallBack functionNetCallBack) {
        LogUtils.e("initRequestForGameBox");
        CoreNetControl.init(new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                if (initResult == null) {
                    LogUtils.e("initResult is null,ret");
                    functionNetCallBack.onFail(PluginCodeSet.GameBox.INIT_FAIL_ERROR, PluginCodeSet.GameBox.INIT_FAIL_ERROR_MSG);
                } else {
                    // The init result is cached before the config request starts, so the next step
                    // runs with init already recorded.
                    CoreCacheHelper.getInstance().setInitSuc(initResult);
                    BaseConfigHelper.miniGameConfigForGameBoxRequest(functionNetCallBack);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Any init failure is reported with the fixed game box init code. The received
                // code and message are dropped.
                functionNetCallBack.onFail(PluginCodeSet.GameBox.INIT_FAIL_ERROR, PluginCodeSet.GameBox.INIT_FAIL_ERROR_MSG);
            }
        });
    }

    /**
     * Both failure branches report the social channel from bindAccountInfo as the scene, so the
     * listener can tell which channel failed.
     */
    public static void initRequestForBindAccount(BindAccountInfo bindAccountInfo, BindAccountRequestListener bindAccountRequestListener) {
        LogUtils.e("initRequestForBindAccount");
        CoreNetControl.init(new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                if (initResult == null) {
                    LogUtils.e("initResult is null,ret");
                    // A null result uses the generic init-result-null code, not a bind-specific
                    // one.
                    bindAccountRequestListener.onFail(bindAccountInfo.getSocial_channel(), PluginCodeSet.Init.INIT_RESULT_NULL_ERROR, PluginCodeSet.Init.MSG_INIT_RESULT_NULL);
                } else {
                    CoreCacheHelper.getInstance().setInitSuc(initResult);
                    // Binding needs no config step; the flow goes from init straight to mini-game
                    // login with the same listener.
                    MiniGameLoginHelper.miniGameLoginRequestForBindAccount(bindAccountInfo, bindAccountRequestListener);

                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Unlike the other two flows, the init error code and message pass through here
                // unchanged.
                bindAccountRequestListener.onFail(bindAccountInfo.getSocial_channel(), code, msg);
            }
        });
    }

    public static void initRequestForWithdrawal(FunctionNetCallBack functionNetCallBack) {
        LogUtils.e("initRequestForWithdrawal");
        CoreNetControl.init(new InitCallback() {
            @Override
            public void onSuccess(InitResult initResult) {
                if (initResult == null) {
                    LogUtils.e("initResult is null,ret");
                    functionNetCallBack.onFail(PluginCodeSet.Withdrawal.INIT_FAIL_ERROR, PluginCodeSet.Withdrawal.INIT_FAIL_ERROR_MSG);

                } else {
                    CoreCacheHelper.getInstance().setInitSuc(initResult);
                    BaseConfigHelper.miniGameConfigForWithdrawalRequest(functionNetCallBack);

                }
            }

            @Override
            public void onFail(int code, String msg) {
                // As in the game box flow, the received error is replaced by the fixed withdrawal
                // init failure code.
                functionNetCallBack.onFail(PluginCodeSet.Withdrawal.INIT_FAIL_ERROR, PluginCodeSet.Withdrawal.INIT_FAIL_ERROR_MSG);
            }
        });
    }
}

/*
 * Fetches the mini-game config, then decides for the game box or for withdrawal whether to go on
 * to mini-game login, report success, or fail. request wraps the caller's listener in
 * BaseConfigImp, so the result is saved to FunctionCacheHelper before any decision runs. The game
 * box method decides from the returned result, while the withdrawal method reads cached flags.
 * Each path either answers the FunctionNetCallBack directly or hands it on to MiniGameLoginHelper.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;
import com.zenvovel.asdk.functionsdk.framework.function.config.listener.BaseConfigImp;
import com.zenvovel.asdk.functionsdk.framework.function.config.listener.BaseConfigListener;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.MiniGameLoginHelper;
import com.zenvovel.asdk.plugins.core.net.PluginCodeSet;
import com.zenvovel.asdk.plugins.core.net.PluginNetHelper;

public class BaseConfigHelper {
    /**
     * The fetch goes through BaseConfigImp, which passes the result to
     * FunctionCacheHelper.saveMiniGameConfigData before calling the given listener.
     */
    public static void request(BaseConfigListener baseConfigListener) {
        BaseConfigImp baseConfigImp = new BaseConfigImp(baseConfigListener);
        PluginNetHelper.getMiniGameConfig(baseConfigImp);
    }

    public static void miniGameConfigForGameBoxRequest(FunctionNetCallBack functionNetCallBack) {
        request(new BaseConfigListener() {
            @Override
            public void onSuccess(BaseConfigResult baseConfigResult) {
                LogUtils.d(baseConfigResult.toString());
                // Decided from the freshly returned result, not the cache. If show_box is true,
                // the callback is handed to mini-game login. If it is false, the caller fails at
                // once with the not-open code.
                if (baseConfigResult.isShow_box()) {
                    MiniGameLoginHelper.miniGameLoginRequestForGameBox(functionNetCallBack);
                } else {
                    functionNetCallBack.onFail(PluginCodeSet.GameBox.FUNCTION_NOT_OPEN_ERROR, PluginCodeSet.GameBox.MSG_FUNCTION_NOT_OPEN_ERROR);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // The received error code and message are dropped, and the caller sees only the
                // fixed game box config failure code.
                functionNetCallBack.onFail(PluginCodeSet.GameBox.CONFIG_FAIL_ERROR, PluginCodeSet.GameBox.CONFIG_FAIL_ERROR_MSG);
            }
        });
    }


    public static void miniGameConfigForWithdrawalRequest(FunctionNetCallBack functionNetCallBack) {
        request(new BaseConfigListener() {
            @Override
            public void onSuccess(BaseConfigResult baseConfigResult) {
                LogUtils.d(baseConfigResult.toString());
                // Reads the flag from FunctionCacheHelper rather than from baseConfigResult.
                // BaseConfigImp has already passed this result to saveMiniGameConfigData by the
                // time this runs.
                if (FunctionCacheHelper.getInstance().isShowWithdraw()) {
                    // If an earlier mini-game login succeeded, the withdrawal proceeds at once
                    // without another login request.
                    if (FunctionCacheHelper.getInstance().isMiniGameLoginSuc()) {
                        functionNetCallBack.onSuccess();
                    } else {
                        MiniGameLoginHelper.miniGameLoginRequestForWithdrawal(functionNetCallBack);
                    }

                } else {
                    // A disabled feature and a failed config fetch use different codes (-1258 and
                    // -1257), so the caller can tell them apart.
                    functionNetCallBack.onFail(PluginCodeSet.Withdrawal.FUNCTION_NOT_OPEN_ERROR, PluginCodeSet.Withdrawal.FUNCTION_NOT_OPEN_ERROR_MSG);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Withdrawal config failures are likewise collapsed into one fixed code and
                // message.
                functionNetCallBack.onFail(PluginCodeSet.Withdrawal.CONFIG_FAIL_ERROR, PluginCodeSet.Withdrawal.CONFIG_FAIL_ERROR_MSG);
            }
        });
    }

}

package com.zenvovel.asdk.functionsdk.framework.function.withdraw;

import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.config.BaseConfigHelper;
import com.zenvovel.asdk.functionsdk.framework.function.config.InitHelper;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.MiniGameLoginHelper;
import com.zenvovel.asdk.plugins.core.net.PluginCodeSet;

/**
 * 提现帮助类
 */
public class WithdrawalHelper {

    /**
     * Checks run in order: init, mini game config, withdraw switch, mini game login. The first
     * unmet step sends its own request with the same callback. onSuccess fires directly only when
     * all pass. With the switch off, the call fails with -1258 and no request is sent.
     */
    public static void showWithdrawal(FunctionNetCallBack functionNetCallBack){
        if (CoreCacheHelper.getInstance().isInitSuc()){
            if (FunctionCacheHelper.getInstance().isMiniGameConfigSuc()){
                if (FunctionCacheHelper.getInstance().isShowWithdraw()){
                    if (FunctionCacheHelper.getInstance().isMiniGameLoginSuc()){
                        functionNetCallBack.onSuccess();
                    }else {
                        MiniGameLoginHelper.miniGameLoginRequestForWithdrawal(functionNetCallBack);
                    }
                }else {
                    functionNetCallBack.onFail(PluginCodeSet.Withdrawal.FUNCTION_NOT_OPEN_ERROR, "\u529f\u80fd\u672a\u5f00\u653e\uff0c\u656c\u8bf7\u671f\u5f85");
                }

            }else {
                BaseConfigHelper.miniGameConfigForWithdrawalRequest(functionNetCallBack);
            }
        }else {
            InitHelper.initRequestForWithdrawal(functionNetCallBack);
        }
    }
}

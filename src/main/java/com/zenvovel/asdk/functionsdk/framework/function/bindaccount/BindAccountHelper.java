/*
 * Starts an account-binding network request, but only once initialization and mini-game login have
 * both succeeded. When either has not succeeded, that step's request is sent instead and receives
 * the same bind info and listener. Only when both have succeeded is the bind request itself sent.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount;

import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestImp;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.config.InitHelper;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.MiniGameLoginHelper;
import com.zenvovel.asdk.plugins.core.net.PluginNetHelper;

public class BindAccountHelper {

    public static void request(final BindAccountInfo bindAccountInfo,
                               final BindAccountRequestListener bindAccountRequestListener) {
        // Wraps the caller's listener in BindAccountRequestImp, which is the object the network
        // layer calls back.
        BindAccountRequestImp bindAccountRequestImp = new BindAccountRequestImp(bindAccountRequestListener);
        PluginNetHelper.bindAccount(bindAccountInfo, bindAccountRequestImp);
    }

    public static void bindAccount(final BindAccountInfo bindAccountInfo,
                                   final BindAccountRequestListener bindAccountRequestListener) {

        // Order matters here: initialization is checked before mini-game login, and each missing
        // step returns without sending the bind request from this method.
        if (!CoreCacheHelper.getInstance().isInitSuc()) {
            InitHelper.initRequestForBindAccount(bindAccountInfo, bindAccountRequestListener);
            return;
        }

        if (!FunctionCacheHelper.getInstance().isMiniGameLoginSuc()) {
            MiniGameLoginHelper.miniGameLoginRequestForBindAccount(bindAccountInfo, bindAccountRequestListener);
            return;
        }

        request(bindAccountInfo, bindAccountRequestListener);
    }
}

/*
 * Prepares the game box by running only the steps not yet done: init, config, mini-game login,
 * then the box URL request. showGameBox checks cached state in that order and starts at the first
 * missing step. The helpers it calls each hand the callback on to their next step. gameBoxRequest
 * fetches the URL through GameBoxRequestImp and, on success, caches it in FunctionCacheHelper.
 */
package com.zenvovel.asdk.functionsdk.framework.function.gamebox;

import android.text.TextUtils;

import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.config.BaseConfigHelper;
import com.zenvovel.asdk.functionsdk.framework.function.config.InitHelper;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity.GameBoxResult;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.listener.GameBoxRequestImp;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.listener.GameBoxRequestListener;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.MiniGameLoginHelper;
import com.zenvovel.asdk.plugins.core.net.PluginCodeSet;
import com.zenvovel.asdk.plugins.core.net.PluginNetHelper;

public class GameBoxHelper {

    /**
     * Example: init and config are cached, show_box is on, and login has not succeeded, so only
     * the mini-game login request runs. With show_box off, the caller gets the not-open failure
     * without any network call.
     */
    public static void showGameBox(FunctionNetCallBack functionNetCallBack) {
        if (CoreCacheHelper.getInstance().isInitSuc()) {
            if (FunctionCacheHelper.getInstance().isMiniGameConfigSuc()) {
                if (FunctionCacheHelper.getInstance().isShowBox()) {
                    if (FunctionCacheHelper.getInstance().isMiniGameLoginSuc()) {
                        // A cached game box result lets a repeat call succeed without another
                        // request.
                        if (FunctionCacheHelper.getInstance().isGameBoxSuc()) {
                            functionNetCallBack.onSuccess();
                        } else {
                            gameBoxRequest(functionNetCallBack);
                        }
                    } else {
                        MiniGameLoginHelper.miniGameLoginRequestForGameBox(functionNetCallBack);
                    }
                } else {
                    functionNetCallBack.onFail(PluginCodeSet.GameBox.FUNCTION_NOT_OPEN_ERROR, PluginCodeSet.GameBox.MSG_FUNCTION_NOT_OPEN_ERROR);
                }
            } else {
                BaseConfigHelper.miniGameConfigForGameBoxRequest(functionNetCallBack);
            }
        } else {
            InitHelper.initRequestForGameBox(functionNetCallBack);
        }
    }


    public static void gameBoxRequest(FunctionNetCallBack functionNetCallBack) {
        request(new GameBoxRequestListener() {
                    @Override
                    public void onSuccess(final GameBoxResult gameBoxResult) {
                        // A null result and an empty URL are reported with the same empty-URL
                        // code, which differs from the request-failure code below.
                        if (gameBoxResult == null || TextUtils.isEmpty(gameBoxResult.getBox_url())) {
                            functionNetCallBack.onFail(PluginCodeSet.GameBox.EMPTY_URL_ERROR, PluginCodeSet.GameBox.MSG_EMPTY_URL_ERROR);

                        } else {
                            // The URL is cached before onSuccess because the callback carries no
                            // data, so the caller must read the URL from FunctionCacheHelper
                            // afterwards.
                            FunctionCacheHelper.getInstance().setGameBoxUrl(gameBoxResult.getBox_url());
                            functionNetCallBack.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        // The received error is replaced by the fixed box URL failure code and
                        // message.
                        functionNetCallBack.onFail(PluginCodeSet.GameBox.BOX_URL_ERROR, PluginCodeSet.GameBox.MSG_BOX_URL_ERROR);

                    }
                }
        );
    }


    /**
     * Every box request is made through gameBoxRequest, whose listener is wrapped here by
     * GameBoxRequestImp before the network call.
     */
    private static void request(GameBoxRequestListener gameBoxRequestListener) {
        GameBoxRequestImp gameBoxRequestImp = new GameBoxRequestImp(gameBoxRequestListener);
        PluginNetHelper.getGameBox(gameBoxRequestImp);
    }


}

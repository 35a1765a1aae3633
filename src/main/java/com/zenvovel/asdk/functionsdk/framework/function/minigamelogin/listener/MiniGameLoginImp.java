/*
 * Decorates a mini-game login listener: a successful result is logged and saved through
 * FunctionCacheHelper before the wrapped listener receives it, and failures are forwarded
 * unchanged.
 */
package com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;

/**
 * 小游戏登录 用户登录 联网请求接口实现
 */
public class MiniGameLoginImp implements MiniGameLoginListener {

    private MiniGameLoginListener miniGameLoginListener;

    public MiniGameLoginImp(MiniGameLoginListener listener) {
        this.miniGameLoginListener = listener;
    }

    @Override
    public void onSuccess(MiniGameLoginResult miniGameLoginResult) {

        // A null result stops here after an error log, so the wrapped listener receives neither
        // onSuccess nor onFail for it.
        if (miniGameLoginResult == null) {
            LogUtils.e("miniGameLoginResult is null,return");
            return;
        }
        LogUtils.d(miniGameLoginResult.toString());
        FunctionCacheHelper.getInstance().saveMiniGameLoginData(miniGameLoginResult);

        miniGameLoginListener.onSuccess(miniGameLoginResult);
    }

    @Override
    public void onFail(int reasonCode, String msg) {
        miniGameLoginListener.onFail(reasonCode, msg);
    }
}

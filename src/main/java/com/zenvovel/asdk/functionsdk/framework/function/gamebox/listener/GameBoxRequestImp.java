/*
 * Wraps a caller's game box listener so that a successful result is cached through
 * FunctionCacheHelper before the caller sees it, while failures pass through unchanged.
 */
package com.zenvovel.asdk.functionsdk.framework.function.gamebox.listener;

import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity.GameBoxResult;

public class GameBoxRequestImp implements GameBoxRequestListener {

    private GameBoxRequestListener gameBoxRequestListener;

    public GameBoxRequestImp(GameBoxRequestListener listener) {
        this.gameBoxRequestListener = listener;
    }

    @Override
    public void onSuccess(GameBoxResult gameBoxResult) {

        //缓存游戏盒子数据
        FunctionCacheHelper.getInstance().saveGameBoxData(gameBoxResult);

        // Caching happens before forwarding; the listener given to the constructor must be
        // non-null, or this call throws.
        gameBoxRequestListener.onSuccess(gameBoxResult);
    }

    @Override
    public void onFail(int code, String message) {
        gameBoxRequestListener.onFail(code, message);
    }

}

/*
 * Callback for a game box request: onSuccess receives the result, and onFail receives a numeric
 * code and a message.
 */
package com.zenvovel.asdk.functionsdk.framework.function.gamebox.listener;

import com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity.GameBoxResult;

public interface GameBoxRequestListener {

    void onSuccess(GameBoxResult result);

    void onFail(int code, String message);

}

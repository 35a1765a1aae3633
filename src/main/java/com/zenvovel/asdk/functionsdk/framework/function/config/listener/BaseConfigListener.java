/*
 * Callback for the mini-game config request: the parsed result on success, or an error code and
 * message on failure.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config.listener;

import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;

public interface BaseConfigListener {
    void onSuccess(BaseConfigResult baseConfigResult);

    void onFail(int errorCode, String msg);
}

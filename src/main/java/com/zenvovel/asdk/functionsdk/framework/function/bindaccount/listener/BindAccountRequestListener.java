/*
 * Callback for a bind-account request, where both outcomes carry a scene. InitHelper passes the
 * social channel as that scene.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener;

import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.BindAccountResult;

public interface BindAccountRequestListener {
    void onSuccess(int scene, BindAccountResult bindAccountResult);

    void onFail(int scene, int code, String msg);
}
